/*
 * Shows a fixed list of car sales regions and highlights the area passed in under "select_area".
 * When the adapter's selection arrives as a RELEASE_CAR_SELL_AREA event, the picked text goes back
 * to the caller under "area" with RESULT_OK, and the screen closes.
 */
package com.cyravan.maiwo.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.ReleaseCarSellAreaAdapter
import com.cyravan.maiwo.event.EventInfo
import com.cyravan.maiwo.ui.base.BaseActivity
import kotlinx.android.synthetic.main.activity_release_car_sell_area.*

class ReleaseCarSellAreaActivity : BaseActivity() {
    lateinit var adapter: ReleaseCarSellAreaAdapter
    var datas = ArrayList<String>()
    // Replaced in onCreate by the caller's extra before the list is built.
    var selectString = "全国"
    private fun initView() {
        datas = arrayListOf("全国", "东区(苏、皖、沪、浙)", "南区(粤、桂、湘、赣、琼、闽、港、澳、台)"
                , "西区(渝、蜀、黔、滇、藏、新、陇、宁、青、陕、鄂)", "北区(京、津、冀、晋、内蒙、黑、吉、辽 、豫、鲁)")
        release_car_area_rv.setLinearLayout()
        adapter = ReleaseCarSellAreaAdapter(datas, selectString)
        release_car_area_rv.setAdapter(adapter)
        tv_title.text = "请选择销售区域"
        tv_back.setOnClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before initView, because the adapter takes selectString only when it is
        // constructed.
        selectString = intent.getStringExtra("select_area")
        initView()
    }

    override fun getLayoutId(): Int = R.layout.activity_release_car_sell_area

    override fun onEventMainThread(info: EventInfo<*>?) {
        super.onEventMainThread(info)
        // RELEASE_CAR_SELL_AREA carries the area picked in the list
        if (info?.getEventTypeWithInt() == EventInfo.RELEASE_CAR_SELL_AREA) {
            val intent = Intent()
            // The event object is turned into text with toString, so the caller always receives a
            // String.
            intent.putExtra("area", info.getEventTypeWithObject().toString())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
