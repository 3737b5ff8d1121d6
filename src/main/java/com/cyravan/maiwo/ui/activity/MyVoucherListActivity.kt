/*
 * Shows the user's vouchers in a paged pull-to-refresh list filtered by one of three states, and
 * redeems codes read by the QR scanner. onCreate wires the views and adapter, then loads page 1.
 * Every load goes through requestData, which posts the current state and page and passes the reply
 * to setRecycleData to replace or extend the list. mCurrentType is shared by the request and by
 * the row binding, so switching tabs changes both what is fetched and how rows look. A successful
 * exchange reloads page 1 of the current tab.
 */
package com.cyravan.maiwo.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.VoucherInfo
import com.cyravan.maiwo.bean.personal.UserUtils
import com.cyravan.maiwo.helper.getColorNew
import com.cyravan.maiwo.helper.setBack
import com.cyravan.maiwo.helper.setToolBarTitle
import com.cyravan.maiwo.ui.base.BasePermissionActivity
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.cyravan.maiwo.ui.view.TopSpacingItemDecoration
import com.cyravan.maiwo.util.AppUtils
import com.jx.networklib.Net
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView
import kotlinx.android.synthetic.main.activity_my_voucher_list.*

class MyVoucherListActivity : BasePermissionActivity(), View.OnClickListener {
    // The adapter is built on this same list object, so it must only be changed in place with
    // clear or addAll; assigning a new list would leave the adapter showing the old one.
    private var mdata: MutableList<VoucherInfo> = mutableListOf()
    // Created in initEvent, which runs before the first request in onCreate, so it exists by the
    // time any response reaches setRecycleData.
    private lateinit var mAdpater: BaseQuickAdapter<VoucherInfo, BaseViewHolder>

    //当前页
    private var mPage = 1

    //0 未使用 1已使用 2已过期
    private var mCurrentType = NOT_USED

    override fun getLayoutId(): Int = R.layout.activity_my_voucher_list

    // A null reply leaves the list untouched. Page 1 replaces all rows, and later pages append. An
    // empty later page turns off pull-up loading. For example, if page 3 returns an empty list,
    // load-more is disabled until refreshData turns it back on.
    private fun setRecycleData(info: MutableList<VoucherInfo>?) {
        if (info != null) {
            if (mPage > 1) {
                if (info.isEmpty()) {
                    rv_voucher_list.setPushRefreshEnable(false)
                }
                mdata.addAll(info)
            } else {
                mdata.clear()
                mdata.addAll(info)
            }
            mAdpater.notifyDataSetChanged()
        }

    }

    // Must run before initData, because request callbacks touch mAdpater and rv_voucher_list.
    private fun initEvent() {
        setBack(this)
        setToolBarTitle(this, "")

        has_use_red_packet.setOnClickListener(this)
        red_packet.setOnClickListener(this)
        has_expire_layout.setOnClickListener(this)
        ivTwoBarCode.setOnClickListener(this)
        btnExchange.setOnClickListener(this)


        mAdpater = object :
            BaseQuickAdapter<VoucherInfo, BaseViewHolder>(R.layout.item_mine_voucher, mdata) {

            // Styling depends on mCurrentType at bind time, not on the item. Every row of the
            // expired tab is grey. Each setGone shows its view only when the condition holds, so
            // the use button appears only for unused vouchers and each stamp appears only on its
            // own tab.
            override fun convert(helper: BaseViewHolder?, item: VoucherInfo?) {
                if (item != null && helper != null) {
                    // The start and end dates are joined directly, with no separator added here.
                    helper.setText(R.id.tv_voucher_expiry, "${item.start_date}${item.end_date}")
                        .setText(R.id.tv_voucher_money, "${item.money}")//金额
                        .setText(R.id.tv_vouhcer_remark, "${item.remark}")//备注
                        .setText(R.id.tv_label2, item.typeDesc)//优惠券类型
                        .addOnClickListener(R.id.btn_use_voucher)//点击事件
                        .setBackgroundRes(
                            R.id.item_vouhcer_main, if (mCurrentType == EXPIRED)
                                R.drawable.bg_voucher_gray
                            else
                                R.drawable.bg_voucher_white
                        )

                        .setTextColor(
                            R.id.tv_label1,
                            getColorNew(
                                this@MyVoucherListActivity, if (mCurrentType == EXPIRED)
                                    R.color.grey
                                else
                                    R.color.text_money
                            )
                        )
                        .setTextColor(
                            R.id.tv_voucher_money,
                            getColorNew(
                                this@MyVoucherListActivity, if (mCurrentType == EXPIRED)
                                    R.color.grey
                                else
                                    R.color.text_money
                            )
                        )
                        .setTextColor(
                            R.id.tv_label2,
                            getColorNew(
                                this@MyVoucherListActivity, if (mCurrentType == EXPIRED)
                                    R.color.grey
                                else
                                    R.color.text_color_black
                            )
                        )
                        .setTextColor(
                            R.id.tv_voucher_expiry,
                            getColorNew(
                                this@MyVoucherListActivity, if (mCurrentType == EXPIRED)
                                    R.color.grey
                                else
                                    R.color.text_7f7f7f
                            )
                        )

                        //备注类型text
                        .setTextColor(
                            R.id.tv_vouhcer_remark,
                            getColorNew(
                                this@MyVoucherListActivity,
                                if (mCurrentType == EXPIRED)
                                    R.color.grey
                                else
                                    R.color.text_8c8c8c
                            )
                        )

                        .setGone(R.id.btn_use_voucher, mCurrentType == NOT_USED)
                        .setGone(R.id.iv_used, mCurrentType == USED)
                        .setGone(R.id.iv_expired, mCurrentType == EXPIRED)
                }

            }
        }

        //点击监听
        mAdpater.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.btn_use_voucher) {
                //使用优惠券
                ActivityNavigator.openCarSeriesListWithRedPacket(
                    this@MyVoucherListActivity,
                    "${mdata[position].red_packet_id}",
                    "",
                    0L,
                    0L
                )

            }
        }

        rv_voucher_list.setLinearLayout()
        rv_voucher_list.addItemDecoration(TopSpacingItemDecoration(28))
        rv_voucher_list.setAdapter(mAdpater)

        // Load-more advances mPage before requesting. If the request fails, the fail callback
        // steps it back, so the next pull asks for the same page again.
        rv_voucher_list.setOnPullLoadMoreListener(object : PullLoadMoreRecyclerView.PullLoadMoreListener {
            override fun onLoadMore() {
                mPage++
                requestData()
            }

            override fun onRefresh() {
                refreshData()
            }

        })
    }

    // Re-enables pull-up, which setRecycleData may have turned off after an empty page, then
    // restarts from page 1 so the reply replaces the list.
    private fun refreshData() {
        rv_voucher_list.setPushRefreshEnable(true)
        mPage = 1
        requestData()
    }


    /**
     * 获取优惠券列表
     */
    private fun requestData() {
        // The dialog is dismissed in both success and fail, so every request closes the dialog it
        // opened.
        ProgressDialogHelper.show(this)
        val values = linkedMapOf<String, Any?>()
        values["userId"] =
            UserUtils.getInstance().userInfo.id
        // Takes the same values as NOT_USED, USED and EXPIRED in the companion object.
        values["type"] = mCurrentType // 0: 正常的，1：已使用的，2：已过期的
        values["page"] = mPage
        Net.post(ApiUrls.VOUCHER_LIST, values, object :
            Net.CallBack<MutableList<VoucherInfo>>() {
            override fun success(info: MutableList<VoucherInfo>, msg: String) {
                ProgressDialogHelper.dismiss()
                // Completion is signalled after the data is applied, whether the list was replaced
                // or extended.
                setRecycleData(info)

                //加载更多回调
                rv_voucher_list.setPullLoadMoreCompleted()
            }

            override fun fail(throwable: Throwable) {
                // Only load-more requests raise mPage above 1, so a failed refresh keeps it at 1.
                if (mPage > 1) mPage--
                ProgressDialogHelper.dismiss()
                ToastUtils.showShort(throwable.message)

                //加载更多回调
                rv_voucher_list.setPullLoadMoreCompleted()
            }


        })
    }


    // The literals 0, 1 and 2 equal NOT_USED, USED and EXPIRED. Exactly one underline is visible
    // and one tab label is highlighted. The old rows stay until the refresh reply replaces them.
    private fun switch() {
        line1.visibility = if (mCurrentType == 0) View.VISIBLE else View.GONE
        line2.visibility = if (mCurrentType == 1) View.VISIBLE else View.GONE
        line3.visibility = if (mCurrentType == EXPIRED) View.VISIBLE else View.GONE

        tv_line1.setTextColor(
            getColorNew(
                this@MyVoucherListActivity, if (mCurrentType == 0)
                    R.color.text_money
                else
                    R.color.text_color_3
            )
        )
        tv_line2.setTextColor(
            getColorNew(
                this@MyVoucherListActivity, if (mCurrentType == 1)
                    R.color.text_money
                else
                    R.color.text_color_3
            )
        )
        tv_line3.setTextColor(
            getColorNew(
                this@MyVoucherListActivity, if (mCurrentType == 2)
                    R.color.text_money
                else
                    R.color.text_color_3
            )
        )
        refreshData()
    }

    private fun initData() {
        refreshData()
    }

    /**
     * 获取摄像头权限成功
     */
    override fun getCameraPermissionSuccess() {
        // The scanner's result comes back through onActivityResult, which passes the code to
        // exchangeVoucher.
        ActivityNavigator.openQrScan(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 7011: 扫码请求
        if (Activity.RESULT_OK == resultCode && 7011 == requestCode && data != null) {
            val cdKey: String = data.getStringExtra("qr_result")
            exchangeVoucher(cdKey)
        }

    }

    // The three tab handlers set the state before switch reads it. The barcode icon asks for
    // camera permission, and getCameraPermissionSuccess then opens the scanner.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.red_packet -> {
                mCurrentType = NOT_USED
                switch()
            }
            R.id.has_use_red_packet -> {
                mCurrentType = USED
                switch()
            }
            R.id.has_expire_layout -> {
                mCurrentType = EXPIRED
                switch()
            }
            R.id.ivTwoBarCode -> {
                getCameraPermission()
            }
        }
    }

    // initEvent must come before initData so the adapter and listeners exist before the first
    // load.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initEvent()
        initData()
    }

    // These values are sent as the request's type and compared in convert and switch.
    companion object {
        //0 未使用 1已使用 2已过期
        const val NOT_USED = 0 //未使用
        const val USED = 1 // 已使用
        const val EXPIRED = 2 // 已过期
    }

    /**
     * 兑换优惠券
     */
    private fun exchangeVoucher(cdKey: String) {
        // An empty code shows a toast and sends no request.
        if (TextUtils.isEmpty(cdKey)) {
            AppUtils.showToast(this, "兑换码不能为空")
            return
        }

        ProgressDialogHelper.show(this)
        val values = linkedMapOf<String, Any?>()
        values["userId"] =
            UserUtils.getInstance().userInfo.id
        // Surrounding whitespace from the scanned text is removed before sending.
        values["cdkey"] = cdKey.trim()
        Net.post(ApiUrls.EXCHANGE_VOUCHER, values, object : Net.CallBack<String>() {
            override fun success(info: String, msg: String) {
                ProgressDialogHelper.dismiss()

                // The reply text is not used. Success only reloads page 1 of the current tab, so a
                // redeemed voucher appears if it belongs to that tab.
                refreshData()
            }

            // A failure leaves the list as it was and only shows the error message.
            override fun fail(throwable: Throwable) {
                ProgressDialogHelper.dismiss()
                ToastUtils.showShort(throwable.message)
            }
        })
    }


}
