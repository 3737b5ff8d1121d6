/*
 * Shows one fund application's details: it reads an id from the launching intent, posts it to the
 * fund-detail endpoint, and fills the amount, dates, status and a car list from the reply.
 * onCreate runs initEvent before initData so the adapter, bound to the shared mData list, exists
 * before the network callback appends to that list and refreshes it. A missing id shows a toast
 * and closes the screen without sending a request. A progress dialog covers the request and is
 * dismissed on both success and failure.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.FundDetail
import com.cyravan.maiwo.bean.FundDetailCarInfo
import com.cyravan.maiwo.helper.getColorNew
import com.cyravan.maiwo.helper.setLeftBack
import com.cyravan.maiwo.helper.setToolBarTitle
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.cyravan.maiwo.ui.view.TopSpacingItemDecoration
import com.cyravan.maiwo.util.DisplayUtils
import com.jx.networklib.Net
import kotlinx.android.synthetic.main.activity_fund_assist_detail.*
import java.util.ArrayList

class FundAssistDetailActivity : BaseActivity() {
    /**
     * Assigned in initEvent; because it is lateinit, any use before that call throws.
     */
    private lateinit var mAdapter: BaseQuickAdapter<FundDetailCarInfo, BaseViewHolder>
    /**
     * The adapter holds this same list instance, so rows appear by adding here and then calling
     * notifyDataSetChanged.
     */
    private var mData: MutableList<FundDetailCarInfo> = ArrayList()
    companion object {
        const val ID = ""
    }

    private fun initEvent() {
        setToolBarTitle(this, "")
        setLeftBack(this)
        mAdapter =
            object : BaseQuickAdapter<FundDetailCarInfo, BaseViewHolder>(R.layout.item_car_type, mData) {
                override fun convert(helper: BaseViewHolder, item: FundDetailCarInfo) {
                    // adapterPosition is zero-based, so the first row is labelled 1 and the third
                    // row 3.
                    helper
                        .setText(R.id.tv_label, "" + (helper.adapterPosition + 1))
                        .setText(R.id.tv_car_type, item.model_name)
                        .setText(R.id.tv_num, "(${item.num}")
                }
            }
        rv.layoutManager = LinearLayoutManager(baseActivity)
        // Converts 13 dp to pixels for the current screen density and uses that as the gap above
        // each item.
        rv.addItemDecoration(TopSpacingItemDecoration(DisplayUtils.dpToPx(baseActivity, 13f)))
        rv.adapter = mAdapter
    }

    private fun initData() {
        val id = intent.getStringExtra(ID)
        // isEmpty treats a null extra and an empty string alike; the return keeps the post from
        // being sent after finish.
        if (TextUtils.isEmpty(id)) {
            ToastUtils.showShort("数据有误，请重试")
            finish()
            return
        }
        val map = mutableMapOf<String, Any>()
        map[""] = id
        // Shown before the post; each callback branch dismisses it.
        ProgressDialogHelper.show(baseActivity)
        Net.post(ApiUrls.FUND_DETAIL, map, object : Net.CallBack<FundDetail>() {
            override fun success(info: FundDetail, msg: String) {
                ProgressDialogHelper.dismiss()
                tv_money.text = info.loan_amount.toString()
                tv_date.text = info.apply_time
                tv_state.text = info.statusName
                // Falls back to an empty string when the reply has no start time.
                tv_interest_start_time.text = info.interest_start_time ?: ""
                // Picks the state icon and amount colour from statusName: the complete icon goes
                // with the main blue, the approve and uncomplete icons with gray, and a name
                // matching no branch keeps the layout defaults.
                when (info.statusName) {
                    "" -> {
                        iv_state.setImageResource(R.drawable.icon_state_complete)
                        tv_money.setTextColor(getColorNew(this@FundAssistDetailActivity, R.color.color_main_blue))

                    }
                    "" -> {
                        iv_state.setImageResource(R.drawable.icon_state_approve)
                        tv_money.setTextColor(getColorNew(this@FundAssistDetailActivity, R.color.text_state_gray))
                    }
                    "" -> {
                        iv_state.setImageResource(R.drawable.icon_state_uncomplete)
                        tv_money.setTextColor(getColorNew(this@FundAssistDetailActivity, R.color.text_state_gray))
                    }
                }
                // Appends rather than replaces, which relies on this request running once per
                // onCreate.
                mData.addAll(info.carInfoList)
                mAdapter.notifyDataSetChanged()
            }

            override fun fail(throwable: Throwable) {
                ProgressDialogHelper.dismiss()
                // The screen stays open with no data filled in.
                ToastUtils.showShort(throwable.message)
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initEvent()
        initData()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fund_assist_detail
    }

}
