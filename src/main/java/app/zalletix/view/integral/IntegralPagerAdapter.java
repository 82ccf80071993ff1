/*
 * Serves a fixed list of fragments to a ViewPager by position, and swaps in any fragment the
 * fragment manager already holds so the list always points at the instances actually on screen.
 */
package app.zalletix.view.integral;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * The points home's pager: its two exchange list pages, in the order given.
 */
public class IntegralPagerAdapter extends FragmentPagerAdapter {

    /**
     * The caller's list itself, not a copy: instantiateItem writes into it, so the caller sees the
     * replacements too.
     */
    private final List<Fragment> fragments;

    public IntegralPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the fragment manager has no fragment for that
        // position yet, for example on first show.
        return fragments.get(position);
    }

    /** A page the system restored replaces its new instance in the list, so the list holds the pages shown. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // The list must support set; an unmodifiable list throws UnsupportedOperationException
        // here on the first page shown.
        fragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        // The page count follows the list size; set never changes the size.
        return fragments.size();
    }
}
