/*
 * Shows a paged list of deposit refund logs under two tabs, with each entry listing its refunded
 * vehicles. A tab click goes through fan_huan, which sets type and resets page. setCurrent then
 * restyles the tabs and calls initData, which posts page and type. A successful reply is stored in
 * data, and initViewData either replaces or extends datas before handing the list to the adapter.
 * Pull-to-refresh resets page to 1, and load-more raises it before the request; empty or failed
 * results step it back, so page always names the last page actually shown.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.DepositRefundLogBean
import com.cyravan.maiwo.bean.UserAccountMoneyBean
import com.cyravan.maiwo.helper.getColorNew
import com.cyravan.maiwo.helper.getDrawableNew
import com.cyravan.maiwo.helper.setLeftBack
import com.cyravan.maiwo.helper.setToolBarTitle
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.jx.networklib.Net
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView
import kotlinx.android.synthetic.main.activity_deposit_refund.*
import java.util.ArrayList
import java.util.LinkedHashMap

class DepositRefundActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_deposit_refund
    }

    /**
     * Holds the latest non-null response; it is assigned in the success callback before
     * initViewData reads it.
     */
    private lateinit var data: UserAccountMoneyBean
    private lateinit var adapter: BaseQuickAdapter<DepositRefundLogBean, BaseViewHolder>

    /**
     * One-based page number sent to the server; for example, a load-more from page 2 requests 3
     * and falls back to 2 if nothing comes back.
     */
    private var page = 1
    private var datas: ArrayList<DepositRefundLogBean> = ArrayList()

    /**
     * Sent as "type" with each request: the item_collect tab uses 1 and the item_finish tab uses
     * 0.
     */
    private var type = 1


    /**
     * Position 0 is item_collect and position 1 is item_finish; the selected tab gets 16sp text,
     * the app_letter colour and the underline drawable, while the other gets 14sp black text and
     * no drawable.
     */
    private fun setCurrent(position: Int) {
        item_collect.textSize = if (position == 0) 16f else 14f
        item_collect.setTextColor(getColorNew(if (position == 0) R.color.app_letter else R.color.black_color))
        hideOrShow(item_collect, position == 0)

        item_finish.textSize = if (position == 1) 16f else 14f
        item_finish.setTextColor(getColorNew(if (position == 1) R.color.app_letter else R.color.black_color))
        hideOrShow(item_finish, position == 1)
        // Every tab switch reloads, so the list always matches the selected type.
        initData()
    }


    private fun initData() {
        val map = LinkedHashMap<String, Any>()
        map["page"] = page
        map["type"] = type

        ProgressDialogHelper.show(this)
        Net.post(ApiUrls.DEPOSIT_REFUND_LOGS, map, object : Net.CallBack<UserAccountMoneyBean>() {
            override fun success(bean: UserAccountMoneyBean?, msg: String) {
                ProgressDialogHelper.dismiss()
                if (bean != null) {
                    data = bean
                    initViewData()
                } else {
                    ToastUtils.showShort("暂无数据")
                    // A null body on a load-more undoes the page increment made in onLoadMore.
                    if (page > 1) page--
                }
                // Ends the refresh or load-more spinner, whatever the result.
                rv.setPullLoadMoreCompleted()
            }
            // On failure the current list is kept; the loading state is ended and a later page is stepped back.
            override fun fail(throwable: Throwable) {
                ProgressDialogHelper.dismiss()
                if (page > 1) page--
                ToastUtils.showShort(throwable.message)
                rv.setPullLoadMoreCompleted()
            }
        })
    }

    private fun initView() {
        setLeftBack()
        setToolBarTitle("押金返还详情")
        adapter = object : BaseQuickAdapter<DepositRefundLogBean, BaseViewHolder>(R.layout.adapter_deposit_refund_money_item_layout, datas) {
            override fun convert(helper: BaseViewHolder?, item: DepositRefundLogBean?) {
                helper!!
                        .setText(R.id.car_model_tv, item!!.catalogname)
                        .setText(R.id.user_money_in_out_tv, item.carPrice + "万")
                        .setText(R.id.car_num_tv, "共" + item.carNum + "台")
                        .setText(R.id.user_money_bill_id_tv, "订单号:" + item.orderId)
                        .setText(R.id.order_id_tv, "订单押金:" + item.frozenBalance)
                        .setText(R.id.order_type_date_tv, "支付类型:" + item.depositType)
                        .setText(R.id.user_money_date_tv, "订单时间:" + item.createTime)


                // View holders are recycled, so refund rows left by an earlier item must be
                // removed before new ones are added.
                helper.getView<LinearLayout>(R.id.refund_money_ll).removeAllViews()

                if (item.orderRefundInfos != null&&item.orderRefundInfos.size!=0){
                    helper.setGone(R.id.line1,true)
                    // one row per refunded vehicle
                    item.orderRefundInfos.size.let { size ->
                        for (i in 0 until size) {
                            // Inflating with a null parent drops the row root's layout params, so
                            // the row takes the LinearLayout defaults.
                            val view = LayoutInflater.from(this@DepositRefundActivity).inflate(R.layout.adapter_vin_item_layout, null)
                            view.findViewById<TextView>(R.id.vin_tv).text = item.orderRefundInfos[i].vin
                            view.findViewById<TextView>(R.id.order_id_tv).text = "已返还" + item.orderRefundInfos[i].refundMoney + "元"
                            helper.getView<LinearLayout>(R.id.refund_money_ll).addView(view)
                        }
                    }
                }else{
                    helper.setGone(R.id.line1,false)
                }
            }

        }
        rv.setOnPullLoadMoreListener(object : PullLoadMoreRecyclerView.PullLoadMoreListener {
            override fun onRefresh() {
                page = 1
                initData()
            }

            override fun onLoadMore() {
                page++
                initData()
            }
        })

        // Shows the refresh spinner until the first request completes.
        rv.setRefreshing(true)
        rv.setPushRefreshEnable(true)
        rv.setPullRefreshEnable(true)
        rv.setLinearLayout()
        rv.setAdapter(adapter)
    }


    private fun initViewData() {
        val c = data
        // Pages after the first are appended; page 1 replaces the whole list.
        if (page > 1) {
            if (c.depositRefundLogs == null || c.depositRefundLogs.size == 0) {
                ToastUtils.showShort("暂无更多数据")
                // An empty later page means the end has been reached, so the page number returns
                // to the last page that had rows.
                page--
                return
            } else {
                datas.addAll(c.depositRefundLogs)
            }
        } else {
            // The adapter may still hold the old list object, so clearing it first means the
            // notify in the empty branch shows an empty list.
            datas.clear()
            datas = c.depositRefundLogs
            if (c.depositRefundLogs == null || c.depositRefundLogs.size == 0) {
                ToastUtils.showShort("暂无数据")
                adapter.notifyDataSetChanged()
                return
            }
        }
        adapter.setNewData(datas)
        adapter.notifyDataSetChanged()
    }


    /**
     * Both tabs restart at page 1 because the two types are paged separately.
     */
    fun fan_huan(view: View) {
        when (view.id) {
            R.id.item_collect -> {
                type = 1
                page = 1
                setCurrent(0)
            }

            R.id.item_finish -> {
                type = 0
                page = 1
                setCurrent(1)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run first, because the request callbacks use rv and the adapter it sets
        // up.
        initView()
        initData()
        // setCurrent also calls initData, so startup sends a second request for page 1 of type 1.
        setCurrent(0)
    }

    private fun hideOrShow(textView: TextView, isShow: Boolean) {
        if (isShow) {
            val drawable = getDrawableNew(R.drawable.item_depart_plan)
            if (drawable != null) {
                // setCompoundDrawables draws with the bounds it is given, so without bounds the
                // underline would have no size.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            }
            textView.setCompoundDrawables(null, null, null, drawable)
        } else {
            textView.setCompoundDrawables(null, null, null, null)
        }
    }


}
