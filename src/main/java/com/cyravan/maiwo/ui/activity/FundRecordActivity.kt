/*
 * Hosts fund record pages in a ViewPager under two tabs and keeps the tab highlight and the page
 * in step in both directions. A tab click marks that tab and moves the pager, and a swipe reaches
 * onPageSelected, which marks the matching tab.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.pager.FundPagerAdapter
import com.cyravan.maiwo.helper.setLeftBack
import com.cyravan.maiwo.helper.setToolBarTitle
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.fragment.FundRecordFragment
import kotlinx.android.synthetic.main.acitivity_fund_record.*

class FundRecordActivity : BaseActivity(), ViewPager.OnPageChangeListener {
    private val mFragmentList = mutableListOf<Fragment>()
    // Index 0 selects the left tab and 1 the right one; any other index leaves both tabs
    // unselected.
    private fun setCurrent(i: Int) {
        tab_left.isSelected = i == 0
        tab_right.isSelected = i == 1
    }

    private fun initEvent() {
        setToolBarTitle(this, "")
        setLeftBack(this)
        tab_left.setOnClickListener {
            setCurrent(0)
            viewPager.currentItem = 0
        }
        tab_right.setOnClickListener {
            setCurrent(1)
            viewPager.currentItem = 1
        }
        // The fragment goes into the list before the adapter is built from it, so the pager has a
        // page to show.
        mFragmentList.add(FundRecordFragment())
        viewPager.adapter = FundPagerAdapter(supportFragmentManager,mFragmentList)
        viewPager.currentItem = 0
        viewPager.addOnPageChangeListener(this)
        // Sets the initial tab state directly rather than waiting for a page-change callback.
        setCurrent(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initEvent()
    }

    override fun getLayoutId(): Int {
        return R.layout.acitivity_fund_record
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Keeps the tabs in step when the user swipes instead of tapping.
        setCurrent(position)
    }
}
