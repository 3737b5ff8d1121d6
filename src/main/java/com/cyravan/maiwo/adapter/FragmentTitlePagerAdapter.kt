/*
 * Feeds a pager one MyCarFragment per title, passing that title into the fragment and reusing it
 * as the tab label, so the page count always equals the size of titles.
 */
package com.cyravan.maiwo.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.cyravan.maiwo.ui.fragment.MyCarFragment

class FragmentTitlePagerAdapter(fm: FragmentManager, val titles: ArrayList<String>) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return titles.size
    }

    override fun getItem(i: Int): Fragment {
        return when (i) {
            0->MyCarFragment.newInstance(titles[i])
            else -> {
                MyCarFragment.newInstance(titles[i])
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
