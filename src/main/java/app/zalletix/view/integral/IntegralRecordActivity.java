/*
 * Shows the points-exchange record screen: a toolbar and a tab bar over a ViewPager with two
 * IntegralRecordFragment pages, type 0 and type 1. initView sets the title and toolbar, then
 * initFragments fills the list the pager adapter reads from and links the tabs to the pager.
 * onResume and onPause bracket each visit for the two analytics services under the same page name.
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
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class IntegralRecordActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.integral_detail_pager)
    ViewPager mViewPager;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles, one per page. getCount uses this length while getItem reads fragments, so both
     * must hold the same number of entries.
     */
    private String[] titles = new String[]{"积分兑换", "积分+金额兑换"};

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
        setToolbarTitle(toolbar, getString(R.string.integral_record_title));
        setupToolbar();
        initFragments();
    }

    public void initFragments() {
        fragments.add(IntegralRecordFragment.newInstance(0));
        fragments.add(IntegralRecordFragment.newInstance(1));
        mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        // setupWithViewPager comes after setAdapter, so the tabs are built from the adapter's page
        // titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);//统计时长
        StatService.onPageStart(this, "积分兑换记录页面");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPageEnd(this, "积分兑换记录页面");
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm) {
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
