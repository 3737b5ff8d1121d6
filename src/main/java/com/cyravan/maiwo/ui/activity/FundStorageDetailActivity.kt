/*
 * Shows a list of detail rows for one record, each row giving a warehouse name, a model name and a
 * count. onCreate builds the list before it requests data, because the request callback fills
 * mData and notifies mAdapter, and both must already exist. The record id comes from the launching
 * intent and is posted back under the same key. The response then replaces or extends mData, which
 * the adapter reads directly because it was given that same list instance.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.FundStorageDetail
import com.cyravan.maiwo.bean.KuRongDetail
import com.cyravan.maiwo.helper.setLeftBack
import com.cyravan.maiwo.helper.setToolBarTitle
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.cyravan.maiwo.ui.view.TopSpacingItemDecoration
import com.cyravan.maiwo.util.DisplayUtils
import com.jx.networklib.Net
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView

/**
 * 详情
 */
class FundStorageDetailActivity : BaseActivity() {

    companion object {
        const val ID = ""
    }

    private lateinit var mAdapter: BaseQuickAdapter<KuRongDetail, BaseViewHolder>

    /**
     * This is the adapter's backing list, so it is cleared and filled in place. Assigning a new
     * list here would not reach the adapter, which keeps the instance it was built with.
     */
    private var mData = mutableListOf<KuRongDetail>()
    /**
     * In success, a value of 1 makes a response replace the list, and a value above 1 makes it
     * append.
     */
    private var mPage = 1


    private fun initRecyclerView() {
        setToolBarTitle(this, "")
        setLeftBack(this)

        mAdapter =
            object : BaseQuickAdapter<KuRongDetail, BaseViewHolder>(
                R.layout.item_fund_storage_detail,
                mData
            ) {
                // Binds one row. num goes through a string template so that setText gets text;
                // passing an Int would choose the string-resource overload instead.
                override fun convert(helper: BaseViewHolder, item: KuRongDetail) {
                    helper.setText(R.id.tv_warehouse, item.warehouse_name)
                        .setText(R.id.tv_car_type, item.model_name)
                        .setText(R.id.tv_num, "${item.num}")
                }
            }
        findViewById<PullLoadMoreRecyclerView>(R.id.rv).setLinearLayout()
        findViewById<PullLoadMoreRecyclerView>(R.id.rv).setAdapter(mAdapter)
        findViewById<PullLoadMoreRecyclerView>(R.id.rv).addItemDecoration(
            TopSpacingItemDecoration(
                DisplayUtils.dpToPx(
                    baseActivity,
                    12f
                )
            )
        )
        // Both pull-to-refresh and push-to-load start disabled, even though a listener is still
        // attached below.
        findViewById<PullLoadMoreRecyclerView>(R.id.rv).setPullRefreshEnable(false)
        findViewById<PullLoadMoreRecyclerView>(R.id.rv).setPushRefreshEnable(false)
        findViewById<PullLoadMoreRecyclerView>(R.id.rv).setOnPullLoadMoreListener(
            PullRefreshListener()
        )

    }



    private fun initData() {
        val id = intent.getStringExtra(ID)
        // A missing or empty id closes the screen before any progress dialog or request starts, so
        // there is nothing to dismiss.
        if (TextUtils.isEmpty(id)) {
            ToastUtils.showShort("数据有误，请重试")
            finish()
            return
        }
        val params = mutableMapOf<String, Any>()
        params[ID] = id

        ProgressDialogHelper.show(baseActivity)
        Net.post(ApiUrls.FUND_STORAGE_DETAIL, params, object : Net.CallBack<FundStorageDetail>() {
            override fun success(info: FundStorageDetail, msg: String) {
                // The dialog is dismissed first in both success and fail, so it ends with the
                // request.
                ProgressDialogHelper.dismiss()

                // On a later page, rows are appended. An empty later page shows a toast and turns
                // off push loading.
                if (mPage > 1) {
                    if (info.kuRongDetailList.isNullOrEmpty()) {
                        ToastUtils.showShort("")
                        findViewById<PullLoadMoreRecyclerView>(R.id.rv).setPushRefreshEnable(false)
                    } else {
                        mData.addAll(info.kuRongDetailList!!)
                        mAdapter.notifyDataSetChanged()
                    }

                } else {
                    // The first page replaces the list, and clearing first stops a repeated
                    // request from duplicating rows. Notify runs even when the response list is
                    // null, so the emptied list is redrawn.
                    mData.clear()
                    if (info.kuRongDetailList != null) {
                        mData.addAll(info.kuRongDetailList!!)
                    }
                    mAdapter.notifyDataSetChanged()
                    if (info.kuRongDetailList.isNullOrEmpty()) {
                        ToastUtils.showShort("")
                    }
                }

                findViewById<PullLoadMoreRecyclerView>(R.id.rv).setPullLoadMoreCompleted()
            }

            override fun fail(throwable: Throwable) {
                ProgressDialogHelper.dismiss()
                findViewById<PullLoadMoreRecyclerView>(R.id.rv).setPullLoadMoreCompleted()
                ToastUtils.showShort(throwable.message)
            }
        })
    }

    class PullRefreshListener : PullLoadMoreRecyclerView.PullLoadMoreListener {
        override fun onRefresh() {}

        override fun onLoadMore() {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initRecyclerView()
        initData()
    }

    override fun getLayoutId() = R.layout.activity_fund_storage_detail

}
