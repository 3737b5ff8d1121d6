/*
 * Shows a two-tab pager of car lists and fetches list pages from the server for whoever calls
 * getData. Results are not returned to the caller but posted on the default EventBus, either the
 * MyCarData or a REQUEST_FAIL EventInfo, so subscribers receive them. The last sale state and show
 * type passed to getData are remembered, so when a WarehouseItem event arrives the warehouse
 * filter is replaced and page 1 is reloaded with those same settings.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.widget.ImageView
import android.widget.TextView

import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.App
import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.FragmentTitlePagerAdapter
import com.cyravan.maiwo.bean.MyCarData
import com.cyravan.maiwo.bean.WarehouseItem
import com.cyravan.maiwo.event.EventInfo
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.cyravan.maiwo.util.PrefsUtil
import com.jx.networklib.Net

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyCarListActivity : BaseActivity() {
    /**
     * Empty until a warehouse event arrives; sent as the warehouseId filter on every request.
     */
    private var warehouseId = ""
    private var saleState = ""
    /**
     * Starts at 2 and is overwritten by each getData call, so a warehouse change reuses the last
     * show type.
     */
    private var showType = 2
    override fun getLayoutId(): Int {
        return R.layout.activity_my_car_list
    }


    private fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_warehouse_nav).setOnClickListener {
            ActivityNavigator.openSelectWarehouse(this, "fund_storage", null)
        }
        val titles = arrayListOf("按车型", "按仓库")
        findViewById<ViewPager>(R.id.viewPager).adapter = FragmentTitlePagerAdapter(supportFragmentManager, titles)
        // Both tabs share one pager, and the tab layout labels its tabs from the adapter built
        // with the two titles above.
        findViewById<TabLayout>(R.id.mTabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.viewPager))
    }


    fun getData(page: Int, state: String, showType: Int, isShow: Boolean) {
        // Stored before the request is sent, so a later warehouse change repeats this query even
        // if this request fails.
        saleState = state
        this.showType = showType
        val params = mutableMapOf<String, Any>()
        params["userId"] = PrefsUtil.getString(App.getInstance(), "user_id", "")
        params["showType"] = showType
        params["saleStateStr"] = state
        params["warehouseId"] = warehouseId
        params["page"] = page
        // Passing false lets calls load without the dialog; dismiss runs in both callbacks either
        // way.
        if (isShow) {
            ProgressDialogHelper.show(this)
        }

        Net.post(ApiUrls.MY_CAR_LIST, params, object : Net.CallBack<MyCarData>() {
            override fun success(data: MyCarData?, msg: String) {
                ProgressDialogHelper.dismiss()
                // The data may be null and is posted as it is.
                EventBus.getDefault().post(data)
            }

            override fun fail(throwable: Throwable) {
                ProgressDialogHelper.dismiss()
                showMsg(throwable.message)
                EventBus.getDefault().post(EventInfo<Any>(EventInfo.REQUEST_FAIL))
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WarehouseItem) {
        warehouseId = event.warehouse_id.toString()
        // Page resets to 1 because the filter changed, and the progress dialog is shown.
        getData(1, saleState, showType, true)
    }
}
