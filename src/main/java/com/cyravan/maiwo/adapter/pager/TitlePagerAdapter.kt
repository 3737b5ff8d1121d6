/*
 * Supplies a ViewPager with one history fragment per title. The page count and page titles both
 * come from the titles array, and getItem builds a new fragment from the title at that position.
 */
package com.cyravan.maiwo.adapter.pager

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.cyravan.maiwo.ui.fragment.WareHouseHistoryFragment

class TitlePagerAdapter(fm: FragmentManager,val titles:Array<String>): FragmentPagerAdapter(fm) {


    override fun getCount(): Int {
        return titles.size
    }

    override fun getItem(position: Int): Fragment {
        return WareHouseHistoryFragment.newInstance(titles[position])
    }

    override fun getPageTitle(position: Int): CharSequence? {

        return titles[position]
    }
}
