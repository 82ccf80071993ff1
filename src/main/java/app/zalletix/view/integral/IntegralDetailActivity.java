/*
 * Hosts two tabs of points records under a toolbar whose title comes from a string resource.
 * setupViewPager creates one IntegralDetailFragment for point type 1 and one for type 0, and the
 * inner adapter serves them in that order with labels from the titles array. The TabLayout takes
 * its tabs from the pager. Page visits are reported to the stats service on resume and pause.
 */
package app.zalletix.view.integral;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.base.BaseActivity;

import butterknife.Bind;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;

public class IntegralDetailActivity extends BaseActivity {
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.integral_detail_pager)
    ViewPager mViewPager;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * getCount returns this array's length, so it must hold exactly one title per entry in
     * fragments, two here.
     */
    private String[] titles = {"", ""};


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void setupToolbar() {
        getToolbarHelper().initToolbar(toolbar, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_details;
    }


    @Override
    protected void initView() {
        setToolbarTitle(toolbar, getString(R.string.integral_detail_title));
        setupToolbar();
        setupViewPager();
    }

    public void setupViewPager() {
        // Tab order follows this list: type 1 first, then type 0.
        fragments.add(IntegralDetailFragment.newInstance(1));
        fragments.add(IntegralDetailFragment.newInstance(0));
        mViewPager.setAdapter(new DetailPagerAdapter(getSupportFragmentManager()));
        // Called after setAdapter so the tabs are built from the adapter's count and titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause bracket each period the screen is in front.
        StatService.onPageStart(this, "");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "");
    }

    private class DetailPagerAdapter extends FragmentPagerAdapter {

        DetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }
}
