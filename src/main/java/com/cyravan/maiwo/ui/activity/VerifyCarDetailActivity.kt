/*
 * Shows the cars of one verify application. onCreate sets up the toolbar and an adapter over
 * mData, reads the application id from the intent and posts it to the verify-car-detail endpoint.
 * A successful reply replaces mData with the reply's car list and refreshes the adapter; a failure
 * shows the error message as a toast. A progress dialog covers the request and is dismissed on
 * either outcome.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.CarInfoDetail
import com.cyravan.maiwo.bean.VerifyCarDetailBean
import com.cyravan.maiwo.helper.setLeftBack
import com.cyravan.maiwo.helper.setToolBarTitle
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.jx.networklib.Net

/**
 * 验车详情: the cars of one verify application (the int extra "id"), each model with its VINs and
 * their check results.
 */
class VerifyCarDetailActivity : BaseActivity() {

    private var mId = 0
    /**
     * Shared with the adapter, which reads it in place, so a success only clears and refills it.
     */
    private val mData: MutableList<CarInfoDetail> = mutableListOf()
    private lateinit var mAdapter: BaseQuickAdapter<CarInfoDetail, BaseViewHolder>

    override fun getLayoutId(): Int {
        return R.layout.activity_verify_car_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLeftBack(this)
        setToolBarTitle(this, "验车详情")

        // The card title joins the model name and the car count, so a model with carNum 3 reads
        // "…（3台）"; a null VIN list gives an empty VIN text.
        mAdapter = object : BaseQuickAdapter<CarInfoDetail, BaseViewHolder>(R.layout.item_verify_car_detail, mData) {
            override fun convert(helper: BaseViewHolder, item: CarInfoDetail) {
                // One line per VIN; state 1 is a passed check.
                helper.setText(R.id.tv_car_type, "${item.model_name}（${item.carNum}台）")
                    .setText(R.id.tv_vin, (item.vinCheckList ?: emptyList()).joinToString("\n") {
                        "${it.vin}  ${if (it.state == 1) "合格" else "不合格"}"
                    })
            }
        }
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv).adapter = mAdapter

        // A missing extra leaves 0, which is still sent to the server.
        mId = intent.getIntExtra("id", 0)
        requestDetail()
    }

    private fun requestDetail() {
        ProgressDialogHelper.show(this)
        val map: MutableMap<String, Any?> = mutableMapOf()
        // The same request as the pick-up application's, which sends the id under the blank key.
        map[""] = mId
        Net.post(ApiUrls.VERIFY_CAR_DETAIL, map, object : Net.CallBack<VerifyCarDetailBean>() {
            override fun success(info: VerifyCarDetailBean, msg: String) {
                ProgressDialogHelper.dismiss()
                mData.clear()
                // A null detail or car list leaves the list empty rather than keeping earlier
                // rows, because mData was cleared just before.
                info.yancheDetail?.carInfoList?.let { mData.addAll(it) }
                mAdapter.notifyDataSetChanged()
            }

            override fun fail(throwable: Throwable) {
                ProgressDialogHelper.dismiss()
                ToastUtils.showShort(throwable.message)
            }
        })
    }
}
