/*
 * Hosts two tabbed pages of group-buy lists, each page a GroupBuyFragments instance. mTitles sets
 * the page count, the argument passed to each page's fragment and each tab's label, so adding a
 * title adds a page. The ViewPager gets its adapter before the TabLayout is bound to it.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.widget.TextView
import com.cyravan.maiwo.R
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.fragment.GroupBuyFragments
import kotlinx.android.synthetic.main.activity_my_group_buy.*

class MyGroupBuyActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_my_group_buy

    // Index order is tab order. Each title is also passed to the fragment it labels.
    private var mTitles = arrayOf("我发起的", "我参与的")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.title).text = "我的拼板"
        initView()
    }

    private fun initView() {
        mViewPager.adapter = MyPagerAdapter(supportFragmentManager)
        mTabLayout.setupWithViewPager(mViewPager)
        back.setOnClickListener { finish() }
    }

    inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {

            return mTitles.size
        }

        /**
         * FragmentPagerAdapter calls this only when no fragment exists yet for the position.
         */
        override fun getItem(position: Int): Fragment =
            GroupBuyFragments.newInstance(mTitles[position])

        //ViewPager与TabLayout绑定后，这里获取到PageTitle就是Tab的Text
        override fun getPageTitle(position: Int): CharSequence? {
            return mTitles[position]
        }
    }
}
