/*
 * Supplies the activity's ViewPager with one StoreHotNewsFragment page per news type and uses each
 * type's title as the tab label. setTypes swaps the list and notifies the pager. Because every
 * page reports POSITION_NONE, the pager rebuilds all pages for the new types instead of keeping
 * the old ones.
 */
package app.zalletix.view.homepage.storehotnews.reconstruction;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import app.zalletix.model.javabean.homepage.StoreHotNewsType;

import java.util.ArrayList;
import java.util.List;

public class StoreHotNewsPagerAdapter extends FragmentStatePagerAdapter {
    private List<StoreHotNewsType.StoreHotNewsItemType> mTypes = new ArrayList<>();

    public StoreHotNewsPagerAdapter(FragmentManager fm, List<StoreHotNewsType.StoreHotNewsItemType> types) {
        super(fm);
        // Keeps the caller's list object itself, so the caller's later edits to it show up as
        // pages after the next notify.
        mTypes = types;
    }

    public List<StoreHotNewsType.StoreHotNewsItemType> getTypes() {
        return mTypes;
    }

    public void setTypes(List<StoreHotNewsType.StoreHotNewsItemType> types) {
        this.mTypes = types;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages built for the old types are dropped and rebuilt after setTypes.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        StoreHotNewsType.StoreHotNewsItemType newsItemType = mTypes.get(position);
        return StoreHotNewsFragment.newInstance(newsItemType.getNewsTypeId(), newsItemType.getNewsTypeTitle());
    }

    @Override
    public int getCount() {
        return mTypes.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTypes.get(position).getNewsTypeTitle();
    }
}
