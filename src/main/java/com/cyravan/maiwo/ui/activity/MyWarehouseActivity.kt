/*
 * Hosts three MyWarehouseFragment pages in a ViewPager linked to a tab layout, and routes the
 * action button's popup menu to whichever page is showing. initFragment builds the fragment list
 * in the same order as titles and hands both to WarehousePagerAdapter, so the pager index also
 * indexes fragments. One menu item opens a BottomOptionsDialog whose result refreshes the current
 * fragment; the other opens the verify or pick screen. Both branches choose what to do by
 * viewPager.currentItem. onPageSelected hides the action button while page 0 is shown.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.View
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.pager.WarehousePagerAdapter
import com.cyravan.maiwo.bean.util.SelectOption
import com.cyravan.maiwo.helper.setLeftBack
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.dialog.BottomOptionsDialog
import com.cyravan.maiwo.ui.fragment.MyWarehouseFragment
import com.cyravan.maiwo.ui.view.MenuPopupWindow
import kotlinx.android.synthetic.main.activity_my_warehouse.*

class MyWarehouseActivity: BaseActivity(), ViewPager.OnPageChangeListener {
    // Filled only by initFragment, so each fragment's list index matches its pager position and
    // its title in titles.
    private var fragments:MutableList<MyWarehouseFragment> = arrayListOf()
    private var titles = arrayOf("发车记录","验车申请","提车申请")
    private lateinit var dialogVerify: BottomOptionsDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initEvent()
        initFragment()
    }

    private fun initEvent() {
        setLeftBack(this)
        ll_action.setOnClickListener {
            val menuPop = MenuPopupWindow(this)
            menuPop.setOnItemClickListener(object :MenuPopupWindow.OnItemClickListener{
                override fun onItemClick(item: String) {
                    when(item) {
                        "筛选" -> {
                            val options = ArrayList<SelectOption>()
                            // Only pages 1 and 2 add a filter group, and each group starts from
                            // the current fragment's own selections.
                            when(viewPager.currentItem ) {
                                1 -> {
                                    options.add(SelectOption("验车状态", arrayListOf("全部", "未验车", "车辆合格", "车辆不合格"), fragments[viewPager.currentItem].getSelectOptions()))
                                }
                                2 ->{
                                    options.add(SelectOption("资料审核状态", arrayListOf("全部", "未上传", "审核中","审核驳回","审核通过"),  fragments[viewPager.currentItem].getSelectOptions()))
                                }
                            }
                            val dialog = BottomOptionsDialog(baseActivity,  options, object : BottomOptionsDialog.BottomOptionsListener {
                                override fun onOptionSelected(position: Int) {
                                    val selectOptions = ArrayList<String>()
                                    options.forEach {
                                        selectOptions.addAll(it.selectOptions)
                                    }
                                    // Position 0 sends a list holding only the first choice label.
                                    // Any other position merges the selections of every group. For
                                    // example, one group with two selected labels sends those two
                                    // labels.
                                    fragments[viewPager.currentItem].refreshFragment(if (position == 0) arrayListOf("全部")else selectOptions)
                                }
                            })
                            dialog.setCanceledOnTouchOutside(false)
                            dialog.show()

                        }
                        "新增申请"-> {
                            when(viewPager.currentItem) {
                                // Page 1 opens the screen in verify mode and page 2 in pick mode;
                                // page 0 matches no branch, so nothing opens.
                                1 -> ActivityNavigator.openVerifyOrPickCar(baseActivity, "type_verify")
                                2 -> ActivityNavigator.openVerifyOrPickCar(baseActivity, "type_pick")
                            }
                        }
                    }
                }
            })
            menuPop.showPopupWindow(ll_action)
        }

    }

    private fun initFragment() {
        // Order matters: fragments[i] must be the page whose tab is titled titles[i].
        fragments.add(MyWarehouseFragment.newInstance(titles[0]))
        fragments.add(MyWarehouseFragment.newInstance(titles[1]))
        fragments.add(MyWarehouseFragment.newInstance(titles[2]))
        val pagerAdapter =
                WarehousePagerAdapter(supportFragmentManager, titles, fragments)
        viewPager.adapter = pagerAdapter
        viewPager.currentItem = 0
        // With three pages, a limit of 3 keeps every page attached rather than destroyed when it
        // is off screen, so each fragment keeps its state across tab switches.
        viewPager.offscreenPageLimit = 3
        mTabLayout.setupWithViewPager(viewPager)
        // Registering this activity lets onPageSelected toggle the action button on each page
        // change.
        viewPager.addOnPageChangeListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_warehouse
    }

    override fun onPageScrollStateChanged(arg0: Int) {
    }

    override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {

    }

    override fun onPageSelected(position: Int) {
        // Only page 0 hides the button, since neither menu branch does anything for that page.
        ll_action.visibility = if (position == 0) View.GONE else View.VISIBLE
    }
}
