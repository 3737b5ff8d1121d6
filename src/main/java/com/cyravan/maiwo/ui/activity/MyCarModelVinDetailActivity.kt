/*
 * Shows the record passed in the launching intent under the "vin" key, listing it through
 * CarVinDetailAdapter in a vertical RecyclerView.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.ImageView

import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.CarVinDetailAdapter
import com.cyravan.maiwo.bean.MyCarVinBean
import com.cyravan.maiwo.ui.base.BaseActivity

class MyCarModelVinDetailActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_my_car_model_vin_detail
    }

    private fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        val data: MyCarVinBean? = intent.getParcelableExtra("vin")
        // Without the extra, the list gets no layout manager or adapter and stays empty instead of
        // failing.
        if (data != null) {
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(baseActivity)
            findViewById<RecyclerView>(R.id.recyclerView).adapter = CarVinDetailAdapter(baseActivity,data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
}
