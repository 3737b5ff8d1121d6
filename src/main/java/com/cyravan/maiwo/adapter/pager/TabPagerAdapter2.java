/*
 * Creates one MySellOrBuyCarExpandFragment per title and uses the titles as tab labels; every page
 * is built with the same isMySell flag.
 */
package com.cyravan.maiwo.adapter.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyravan.maiwo.ui.fragment.MySellOrBuyCarExpandFragment;

public class TabPagerAdapter2 extends FragmentPagerAdapter {
    String[] titles;
    /**
     * Set once in the constructor and passed unchanged to every page.
     */
    private boolean isMySell = false;
    public TabPagerAdapter2(FragmentManager fm, String[] titles,boolean isMySell) {
        super(fm);
        this.titles = titles;
        this.isMySell = isMySell;
    }

    @Override
    public Fragment getItem(int position) {
        MySellOrBuyCarExpandFragment fragment = MySellOrBuyCarExpandFragment
                .newInstance(titles[position],isMySell);
        return fragment;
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
