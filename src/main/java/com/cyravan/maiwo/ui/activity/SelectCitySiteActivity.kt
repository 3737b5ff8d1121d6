/*
 * Shows city names fetched from the server for a car source and broadcasts the one the user taps.
 * onCreate reads carSourceId from the intent, builds the adapter over mdata, then requestData
 * posts the id and fills mdata from the response's cities field. A tap posts an EventInfo of type
 * SELECT_CITY_INFO carrying the name on the default EventBus and finishes, so the choice reaches
 * event subscribers rather than the caller through setResult.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.SelectCityBean
import com.cyravan.maiwo.event.EventInfo
import com.cyravan.maiwo.helper.setBack
import com.cyravan.maiwo.helper.setToolBarTitle
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.jx.networklib.Net
import kotlinx.android.synthetic.main.activity_select_city_site.rv_city_site
import org.greenrobot.eventbus.EventBus

class SelectCitySiteActivity : BaseActivity() {
    private lateinit var mAdpater: BaseQuickAdapter<String, BaseViewHolder>
    /**
     * Backing list handed to the adapter; it is changed in place so the adapter sees the updates.
     */
    private var mdata: MutableList<String> = ArrayList()

    var carSourceId = ""

    private fun initEvent() {
        setToolBarTitle(this, "")
        setBack()
        mAdpater = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_city_site, mdata) {
            override fun convert(helper: BaseViewHolder?, item: String?) {
               item?.let {
                   helper?.apply {
                       setText(R.id.city_name, item)
                   }
               }
            }
        }
        mAdpater.setOnItemClickListener { _, _, position ->
            EventBus.getDefault().post(EventInfo(EventInfo.SELECT_CITY_INFO, mdata[position]))
            finish()
        }
        rv_city_site.layoutManager = LinearLayoutManager(this)
        rv_city_site.adapter = mAdpater
    }


    /**
     * 请求区域
     * */
    private fun requestData() {
        // The progress dialog is dismissed in both the success and the fail callback.
        ProgressDialogHelper.show(this)
        val params = mutableMapOf<String, Any>()
        params[""] = carSourceId
        Net.post(ApiUrls.GET_CITY_SITE_LIST, params , object : Net.CallBack<SelectCityBean>() {
            override fun success(info:   SelectCityBean , msg: String) {
                ProgressDialogHelper.dismiss()
                // Clearing first keeps a repeated request from appending duplicate names.
                mdata.clear()
                mdata.addAll(info.cities)
                mAdpater.notifyDataSetChanged()
            }

            override fun fail(throwable: Throwable) {
                ProgressDialogHelper.dismiss()
                ToastUtils.showShort(throwable.message)
            }
        })
    }
    private fun initData() {
        requestData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before initData because requestData sends carSourceId with the request.
        carSourceId = intent.getStringExtra("")
        initEvent()
        initData()
    }

    override fun getLayoutId() = R.layout.activity_select_city_site
}
