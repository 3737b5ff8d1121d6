/*
 * Gives one ReportPriceFragment per title, with the page index passed as a string and the same
 * guide price on every page. The page count and page titles both come from the titles array.
 */
package com.cyravan.maiwo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyravan.maiwo.ui.fragment.ReportPriceFragment;

/**
 * 报价的分页：每个标题一页报价，页码作为 tabIndex，连同指导价交给 ReportPriceFragment
 */
public class ReportPricePagerAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private String guidePrice;

    public ReportPricePagerAdapter(FragmentManager fm, String[] titles, String guidePrice) {
        super(fm);
        this.titles = titles;
        this.guidePrice = guidePrice;
    }

    @Override
    public Fragment getItem(int position) {
        // The position is passed as its decimal string, so page 0 gets "0", and every page gets
        // the same guidePrice.
        return ReportPriceFragment.newInstance(String.valueOf(position), guidePrice);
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
