/*
 * Pages through a caller-supplied list of prebuilt warehouse fragments, each shown under the title
 * at the same position.
 */
package com.cyravan.maiwo.adapter.pager

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.cyravan.maiwo.ui.fragment.MyWarehouseFragment

class WarehousePagerAdapter(fm: FragmentManager,
                            val titles:Array<String>,
                            var fragments:MutableList<MyWarehouseFragment>): FragmentPagerAdapter(fm) {
    /**
     * The count comes from titles, so fragments must hold at least as many entries as titles, or
     * getItem throws for the missing positions.
     */
    override fun getCount(): Int {
        return titles.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
