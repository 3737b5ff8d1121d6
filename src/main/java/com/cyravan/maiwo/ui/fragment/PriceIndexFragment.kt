/*
 * Builds a tabbed quote home screen. Once the activity is created, tab titles are read from a
 * string array. They drive a pager adapter whose page count equals the number of titles, and the
 * tab strip is bound to that pager so each tab shows its own page.
 */
package com.cyravan.maiwo.ui.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyravan.maiwo.R
import kotlinx.android.synthetic.main.fragment_price_index.*

/**
 * 报价首页
 */
class PriceIndexFragment : Fragment() {
    private lateinit var tabTitles: Array<String>

    private fun initTabs() {
        tabTitles = resources.getStringArray(R.array.tab_price_index)
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        mViewPager.adapter =
            PriceIndexPagerAdapter(childFragmentManager, tabTitles)
        mTabLayout.setupWithViewPager(mViewPager)
    }

    class PriceIndexPagerAdapter(
        fm: FragmentManager,
        var titles: Array<String>
    ) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int = titles.size

        /**
         * Page 0 is a dedicated fragment, and every other index gets a fresh
         * PriceIndexTabFragment.
         */
        override fun getItem(position: Int): Fragment {
            if (position == 0) {
                return UserCarSourcePriceFragment.newInstance(2)
            } else {
                return PriceIndexTabFragment()
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initTabs()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_price_index, container, false)
    }

}
