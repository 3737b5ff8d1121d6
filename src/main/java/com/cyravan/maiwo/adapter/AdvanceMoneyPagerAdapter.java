/*
 * Builds a ViewPager's pages from the titles array, with one AdvanceMoneyMainFragment per entry.
 * The same entry is passed to the fragment and also used as the tab title, so page count,
 * fragments and titles all follow the array's order and length.
 */
package com.cyravan.maiwo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.cyravan.maiwo.ui.fragment.AdvanceMoneyMainFragment;

public class AdvanceMoneyPagerAdapter extends FragmentPagerAdapter {

    String[] titles;

    public AdvanceMoneyPagerAdapter(FragmentManager fm,String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position. With
        // titles {a, b, c}, position 2 builds a fragment for "c".
        return AdvanceMoneyMainFragment.newInstance(titles[position]);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
