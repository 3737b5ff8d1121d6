/*
 * Two kinds of pages share one title array and one list of TextViews. The first page is a
 * BusinessInfoCarSourceExpandFragment and every later page is a MyCarVideoLikeListFragment. Each
 * fragment is built from its title and given the same TextView list, so all pages work on one
 * shared set of views.
 */
package com.cyravan.maiwo.adapter.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.TextView;

import com.cyravan.maiwo.ui.fragment.BusinessInfoCarSourceExpandFragment;
import com.cyravan.maiwo.ui.fragment.MyCarVideoLikeListFragment;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {
    String[] titles;
    ArrayList<TextView> textViews;
    public TabPagerAdapter(FragmentManager fm,String[] titles,ArrayList<TextView> textViews) {
        super(fm);
        this.titles = titles;
        this.textViews = textViews;
    }

    @Override
    public Fragment getItem(int position) {
        // Only position 0 gets the car-source fragment; every other position gets the video list,
        // whatever its title.
        if (position ==0){
            BusinessInfoCarSourceExpandFragment fragment = BusinessInfoCarSourceExpandFragment.newInstance(titles[position]);
            fragment.setCountViews(textViews);
            return fragment;
        }else {
            MyCarVideoLikeListFragment fragment = MyCarVideoLikeListFragment.newInstance(titles[position]);
            // The same list object goes to every page, not a copy per page.
            fragment.setTabCountViews(textViews);
            return fragment;
        }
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
