/*
 * Shows a paged, pull-to-refresh list of hot-selling car listings fetched by POST, plus a banner
 * image that opens a screen set in the app config. onCreate sets up the list and adapter, then
 * starts the first load. Refresh resets the page to 1 and load-more increments it; loadData then
 * replaces or appends results in the shared datas list, and initViewData redraws and ends the pull
 * indicator. On failure a load-more page is stepped back so the next attempt asks for the same
 * page.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.SellHotMoreAdapter
import com.cyravan.maiwo.bean.CarSourceInfo
import com.cyravan.maiwo.bean.SellHotAreaBean
import com.cyravan.maiwo.event.EventInfo
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.util.AppConfigs
import com.cyravan.maiwo.util.ImageLoader
import com.cyravan.maiwo.util.RouterUtils
import com.jx.networklib.Net
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView
import kotlinx.android.synthetic.main.activity_sell_hot_area.*

class SellHotAreaActivity : BaseActivity(), PullLoadMoreRecyclerView.PullLoadMoreListener {
    lateinit var carAdapter: SellHotMoreAdapter
    // Page number sent with each request; starts at 1 and is raised before each load-more.
    var page = 1
    // The same list instance is handed to the adapter in initView, so clearing and appending here
    // changes what it shows.
    var datas = mutableListOf<CarSourceInfo>()
    var imageUrl: String = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_sell_hot_area
    }

    private fun loadData() {
        val params = mutableMapOf<String, Any?>()
        params["page"] = page
        params["type"] = 1
        params["prov"] = ""
        params["city"] = ""
        params["keyWords"] = ""
        Net.post(ApiUrls.sellHotAreaUrl, params, object : Net.CallBack<SellHotAreaBean>() {
            override fun success(info: SellHotAreaBean, msg: String) {
                imageUrl = info.indexImgUrl
                // Page 1 replaces the list, as after a refresh; later pages append to it.
                if (page > 1) {
                    datas.addAll(info.carList)
                } else {
                    datas.clear()
                    datas.addAll(info.carList)
                }
                initViewData()
            }

            override fun fail(throwable: Throwable) {
                ToastUtils.showShort(throwable.message)
                // Undoes the increment from onLoadMore: if page 3 fails, page goes back to 2, so
                // the next load-more asks for 3 again.
                if (page > 1) {
                    page--
                }
                // Ends the pull indicator on failure too, so the list can be pulled again.
                sell_hot_area_rv.setPullLoadMoreCompleted()
            }
        })
    }

    private fun initView() {
        sell_hot_area_rv.setLinearLayout()
        sell_hot_area_rv.setPullRefreshEnable(true)
        sell_hot_area_rv.setPushRefreshEnable(true)
        findViewById<TextView>(R.id.title).text = "热销车源"
        sell_hot_area_rv.setOnPullLoadMoreListener(this)
        back.setOnClickListener { finish() }
        get_vip.setOnClickListener {
            // The target screen and its params come from the menu image info that AppConfigs
            // returns.
            val menuImageInfo = AppConfigs.getMenuImageInfo(this)
            RouterUtils.openActivity(this, menuImageInfo.android.classX, menuImageInfo.android.params)
        }
        carAdapter = SellHotMoreAdapter(this, datas)
        sell_hot_area_rv.setAdapter(carAdapter)
    }

    private fun initViewData() {
        carAdapter.setData(datas)
        carAdapter.notifyDataSetChanged()
        sell_hot_area_rv.setPullLoadMoreCompleted()
        // The banner uses the URL from the latest response, with a local drawable as placeholder.
        ImageLoader.loadUrlWithPlaceholderNoCrop(this, get_vip, imageUrl, R.drawable.seller_hot_bottom_banner)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run before loadData, because the success callback uses the lateinit
        // carAdapter.
        initView()
        loadData()
    }

    override fun onRefresh() {
        page = 1
        loadData()
    }

    override fun onLoadMore() {
        page++
        loadData()
    }

    override fun handleEvent(info: EventInfo<*>?) {
        super.handleEvent(info)
    }
}
