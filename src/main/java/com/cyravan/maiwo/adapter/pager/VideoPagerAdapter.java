/*
 * Each page is a MyCarVideoLikeListFragment built from its title. Every page is given the same
 * TextView list from the constructor. The titles serve as tab labels and also set the page count.
 */
package com.cyravan.maiwo.adapter.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.TextView;

import com.cyravan.maiwo.ui.fragment.MyCarVideoLikeListFragment;

import java.util.ArrayList;

public class VideoPagerAdapter extends FragmentPagerAdapter {

    String[] titles;
    ArrayList<TextView> textViews;
    public VideoPagerAdapter(FragmentManager fm,String[] titles,ArrayList<TextView> textViews) {
        super(fm);
        this.textViews = textViews;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        MyCarVideoLikeListFragment fragment = MyCarVideoLikeListFragment.newInstance(titles[position]);
        // The shared list itself is passed rather than a per-page copy, so every fragment receives
        // the same views.
        fragment.setTabCountViews(textViews);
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
