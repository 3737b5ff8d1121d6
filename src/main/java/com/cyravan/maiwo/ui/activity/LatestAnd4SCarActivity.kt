/*
 * Shows a paged, pull-to-refresh list of car sources in one of two modes, chosen by the from_type
 * intent extra. Mode 1 lists type-2 sources with no region filter; mode 0 lists type-3 sources
 * filtered by the province and city saved under city_info. mIndex is the shared page cursor:
 * refresh resets it to 1, load-more increments it, and initData posts the request for that page.
 * Each successful response tags every car with its car_type and passes the page to showCarList,
 * which replaces datas on page 1, appends on later pages and then hands datas to the adapter.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.adapter.LatestCarAdapter
import com.cyravan.maiwo.bean.CarSourceInfo
import com.cyravan.maiwo.bean.CityInfo
import com.cyravan.maiwo.bean.SellHotAreaBean
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.cyravan.maiwo.util.JsonUtils
import com.jx.networklib.Net
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView
import kotlinx.android.synthetic.main.activity_latest_car.*

class LatestAnd4SCarActivity : BaseActivity(), PullLoadMoreRecyclerView.PullLoadMoreListener {
    // Holds the rows gathered across pages; the adapter receives this same list in initView and
    // again in showCarList.
    var datas = ArrayList<CarSourceInfo>()
    private var mIndex: Int = 1//页码
    // Defaults to 1 when the intent has no from_type extra; any value other than 0 or 1 sets no
    // title and sends no request.
    var from_type: Int =1
    lateinit var adapter:LatestCarAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_latest_car
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run first, because it reads from_type and creates the lateinit adapter
        // that showCarList and initData's callbacks use.
        initView()
        initData()
        showCarList(datas)
    }

    override fun onLoadMore() {
        // The page is incremented before the request, so from page 2 this fetches page 3; a failed
        // fetch rolls the count back.
        mIndex++
        initData()
    }
    override fun onRefresh() {
        mIndex = 1
        initData()
    }
    private fun showCarList(data: ArrayList<CarSourceInfo>) {
        // Page 1 replaces the rows on a refresh or the first load; later pages are appended.
        if (mIndex > 1) {
            datas.addAll(data)
        } else {
            datas.clear()
            datas.addAll(data)
        }
        adapter.sources = datas
        adapter.notifyDataSetChanged()
    }

    private fun initData() {
        ProgressDialogHelper.show(this)
        if (from_type==1){
            val params = LinkedHashMap<String, Any>()
            params["page"] = mIndex
            params["type"] = 2
            params["prov"] = ""
            params["city"] = ""
            params["keyWords"] = ""
            Net.post(ApiUrls.CAR_SOURCE_LIST_URL, params, object : Net.CallBack<SellHotAreaBean>(){
                override fun success(result: SellHotAreaBean, msg: String) {
                    ProgressDialogHelper.dismiss()
                    // Marks every car in this page as car_type 2, matching the type sent in the
                    // request.
                    for (car in result.carList) {
                        car.car_type=2}
                    showCarList(result.carList as ArrayList<CarSourceInfo>)
                    latest_car_rv.setPullLoadMoreCompleted()
                }
                override fun fail(e: Throwable) {
                    // Steps back to the previous page so the next load-more asks for the same page
                    // again: a failed page 3 leaves mIndex at 2. Page 1 never drops below 1.
                    if (mIndex > 1) mIndex--
                    ProgressDialogHelper.dismiss()
                    ToastUtils.showShort(e.message)
                    latest_car_rv.setPullLoadMoreCompleted()
                }
            } )
        }else if (from_type==0){
            val params = LinkedHashMap<String, Any>()
            params["page"] = mIndex
            params["type"] = 3
            // The saved city JSON may be missing or partial; a missing province or city is sent as
            // an empty string, the same as in the unfiltered mode.
            val cityInfo = JsonUtils.fromJson(SPUtils.getInstance().getString("city_info"), CityInfo::class.java)
            params["prov"] = if (cityInfo != null && !TextUtils.isEmpty(cityInfo.province)) cityInfo.province else ""
            params["city"] = if (cityInfo != null && !TextUtils.isEmpty(cityInfo.city)) cityInfo.city else ""
            params["keyWords"] = ""
            Net.post(ApiUrls.CAR_SOURCE_LIST_URL, params, object : Net.CallBack<SellHotAreaBean>(){
                override fun success(result: SellHotAreaBean, msg: String) {
                    ProgressDialogHelper.dismiss()
                    for (car in result.carList) {car.car_type=3}
                    showCarList(result.carList)
                    latest_car_rv.setPullLoadMoreCompleted()
                }

                override fun fail(e: Throwable) {
                    if (mIndex > 1) mIndex--
                    ProgressDialogHelper.dismiss()
                    ToastUtils.showShort(e.message)
                    latest_car_rv.setPullLoadMoreCompleted()
                }

            } )
        }
    }

    private fun initView() {
        // from_type is read here before anything else uses it, with its current value of 1 as the
        // fallback.
        from_type=intent.getIntExtra("from_type", from_type)
        val title = findViewById<View>(R.id.title) as TextView
        if (from_type==1) title.text = "4S店一手车"
        else if (from_type==0) title.text="最新上线"
        back.setOnClickListener { finish() }
        // Pull-to-refresh and push-to-load-more are both on, with this activity as the listener
        // for onRefresh and onLoadMore.
        latest_car_rv.setLinearLayout()
        latest_car_rv.setPushRefreshEnable(true)
        latest_car_rv.setPullRefreshEnable(true)
        latest_car_rv.setOnPullLoadMoreListener(this)
        adapter= LatestCarAdapter(datas)
        latest_car_rv.setAdapter(adapter)
        // The search screen is opened with a different code for each mode: 19 for from_type 1 and
        // 20 for from_type 0.
        latest_serch.setOnClickListener {
            if (from_type==1) {
                ActivityNavigator.openSearch(this@LatestAnd4SCarActivity, 19)
            }else if (from_type==0){
                ActivityNavigator.openSearch(this@LatestAnd4SCarActivity, 20)
            }
        }

    }
}
