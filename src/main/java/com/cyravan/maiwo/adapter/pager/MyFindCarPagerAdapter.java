/*
 * Pages one MyFindCarListFragment per title; each fragment is built from its title, which also
 * labels the tab.
 */
package com.cyravan.maiwo.adapter.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyravan.maiwo.ui.fragment.MyFindCarListFragment;

public class MyFindCarPagerAdapter extends FragmentPagerAdapter {
    String[] titles;
    public MyFindCarPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {

            // FragmentPagerAdapter reuses fragments already held by the FragmentManager, so a new
            // instance is built only the first time a position is shown.
            return MyFindCarListFragment
                    .newInstance(titles[position]);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
