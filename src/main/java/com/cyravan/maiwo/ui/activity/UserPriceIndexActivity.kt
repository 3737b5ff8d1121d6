/*
 * Hosts a tabbed price index screen: a ViewPager whose pages and tab labels come from the
 * tab_price_index string array. It is linked to the TabLayout, so tapping a tab switches the page.
 * The first page is a car source price fragment, and every later position gets a
 * UserPriceIndexFragment.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import butterknife.OnClick
import com.cyravan.maiwo.R
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.fragment.UserCarSourcePriceFragment
import com.cyravan.maiwo.ui.fragment.UserPriceIndexFragment
import kotlinx.android.synthetic.main.activity_user_price_index.*

/**
 * 用户指数
 */
class UserPriceIndexActivity : BaseActivity() {

    private lateinit var tabTitles: Array<String>

    private fun initViews() {
        tabTitles = resources.getStringArray(R.array.tab_price_index)

        val adapter = PagerAdapter(supportFragmentManager, tabTitles)
        mViewPager.adapter = adapter
        mTabLayout.setupWithViewPager(mViewPager)
        back.setOnClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_price_index
    }


    @OnClick(R.id.back)
    fun onViewClicked() {
        finish()
    }

    class PagerAdapter(fm: FragmentManager, var titles: Array<String>) : FragmentPagerAdapter(fm) {

        /**
         * There is one page per title, so adding a string to the array adds a tab that shows a
         * UserPriceIndexFragment.
         */
        override fun getCount() = titles.size

        /**
         * Position 0 passes 1 to newInstance, and any other position builds a new
         * UserPriceIndexFragment.
         */
        override fun getItem(position: Int) = if (position == 0) UserCarSourcePriceFragment.newInstance(1) else UserPriceIndexFragment()

        override fun getPageTitle(position: Int): CharSequence? = titles[position]
    }


}
