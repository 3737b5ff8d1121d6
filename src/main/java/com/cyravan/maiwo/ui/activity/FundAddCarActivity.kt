/*
 * Hosts two FundAddCarFragment pages in a ViewPager under a two-tab header. Tab clicks and page
 * swipes both go through setCurrentTab, which keeps the highlighted tab and its indicator in step
 * with the visible page. Cars already added arrive as the ADDED_LIST extra. onCreate copies them
 * into addedCar before initEvent builds the pages, and the fragments can read them through
 * getAddedCar.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View

import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.pager.FundPagerAdapter
import com.cyravan.maiwo.bean.CarInfo
import com.cyravan.maiwo.helper.setLeftBack
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.fragment.FundAddCarFragment

import kotlinx.android.synthetic.main.acitivity_fund_add_car.*

class FundAddCarActivity : BaseActivity(), ViewPager.OnPageChangeListener {


    companion object {
        /**
         * Intent key for a Serializable List of CarInfo; onCreate requires it to be present and of
         * that type.
         */
        const val ADDED_LIST = "added_list"
    }

    private val mFragmentList = mutableListOf<Fragment>()

    private val addedCar = ArrayList<CarInfo>()

    // Only 0 and 1 are meaningful; any other value deselects both tabs and hides both indicators.
    private fun setCurrentTab(position: Int) {
        tv_tab1.isSelected = (position == 0)
        tv_tab2.isSelected = (position == 1)
        view_tab1.visibility = if (position == 0) View.VISIBLE else View.GONE
        view_tab2.visibility = if (position == 1) View.VISIBLE else View.GONE
    }


    /**
     * 初始化监听器
     */
    private fun initEvent() {
        setLeftBack(this)
        rl_tab1.setOnClickListener {
            setCurrentTab(0)
            // If the page changes, onPageSelected also fires and repeats setCurrentTab, which has
            // the same effect.
            viewPager.currentItem = 0
        }

        rl_tab2.setOnClickListener {
            setCurrentTab(1)
            viewPager.currentItem = 1
        }

        // The order of these adds sets the page order: the fragment built with 0 is page 0.
        mFragmentList.add(FundAddCarFragment.newInstance(0))
        mFragmentList.add(FundAddCarFragment.newInstance(1))

        val pagerAdapter = FundPagerAdapter(supportFragmentManager,mFragmentList)
        viewPager.adapter = pagerAdapter
        viewPager.currentItem = 0
        viewPager.addOnPageChangeListener(this)

        setCurrentTab(0)

    }

    // Returns the activity's own list, so changes made to addedCar are visible to callers.
    fun getAddedCar(): List<CarInfo> {
        return addedCar
    }

    override fun getLayoutId(): Int {
        return R.layout.acitivity_fund_add_car
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val addList = intent.getSerializableExtra(ADDED_LIST) as List<CarInfo>

        if (addList.isNotEmpty()) {
            addedCar.addAll(addList)
        }

        initEvent()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    // Keeps the tab header in step when the user swipes between pages.
    override fun onPageSelected(position: Int) {
        setCurrentTab(position)
    }
}
