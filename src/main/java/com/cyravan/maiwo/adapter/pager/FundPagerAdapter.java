/*
 * Serves a caller-built list of fragments as pager pages, one page per entry, in list order.
 */
package com.cyravan.maiwo.adapter.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FundPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();

    public FundPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The empty list from the field initializer is replaced by the caller's list, which is
        // used as given.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        return fragments.size();
    }
}
