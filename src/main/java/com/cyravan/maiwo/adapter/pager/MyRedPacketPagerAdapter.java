/*
 * Pages MyRedPacketFragment instances built from the titles array, each fragment created from its
 * title, which also labels the tab.
 */
package com.cyravan.maiwo.adapter.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyravan.maiwo.ui.fragment.MyRedPacketFragment;

public class MyRedPacketPagerAdapter extends FragmentPagerAdapter {

    String[] titles;
    public MyRedPacketPagerAdapter(FragmentManager fm,String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = MyRedPacketFragment
                .newInstance(titles[position]);
        return fragment;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        // Fixed at one page whatever the titles array holds, so only titles[0] is ever requested.
        return 1;
    }
}
