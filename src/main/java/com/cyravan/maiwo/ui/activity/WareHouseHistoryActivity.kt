/*
 * Shows a history screen with three tabs: pending review, approved and rejected. It uses a
 * ViewPager fed by TitlePagerAdapter with those titles, linked to a TabLayout. It opens on the
 * first tab, and the back icon finishes the activity.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.widget.ImageView
import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.pager.TitlePagerAdapter
import com.cyravan.maiwo.ui.base.BaseActivity

class WareHouseHistoryActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_ware_house_history
    }

    private fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        val fragmentManager = supportFragmentManager
        val titles = arrayOf("待审核",  "已通过","已驳回")
        val titlePagerAdapter = TitlePagerAdapter(fragmentManager, titles)
        findViewById<ViewPager>(R.id.viewPager).adapter = titlePagerAdapter
        findViewById<ViewPager>(R.id.viewPager).currentItem = 0
        // With three pages, a limit of 2 keeps every page alive from any position, so switching
        // tabs never rebuilds a page.
        findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = 2
        // Tab labels come from the adapter's page titles, and selecting a tab moves the pager.
        findViewById<TabLayout>(R.id.mTabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.viewPager))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
}
