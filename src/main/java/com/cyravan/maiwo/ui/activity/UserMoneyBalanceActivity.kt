/*
 * Shows the user's deposit balance, frozen and transfer-out amounts, plus a paged list of balance
 * log entries. initData posts the current page and type, stores the returned bean in data and
 * calls initViewData. initViewData copies the three amounts into the adapter and then either
 * replaces or extends its list. Pull-to-refresh, load-more and incoming recharge or refund events
 * all set page, and sometimes type, before calling initData again. initView must create the
 * adapter before any response reaches initViewData.
 */
package com.cyravan.maiwo.ui.activity

import android.app.Activity
import android.os.Bundle
import android.support.annotation.IdRes
import android.support.v4.content.ContextCompat
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.cyravan.maiwo.R
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.adapter.recyleview.RVUserMoneyBalanceAdapter
import com.cyravan.maiwo.bean.DepositBalanceLogBean
import com.cyravan.maiwo.bean.UserAccountMoneyBean
import com.cyravan.maiwo.event.EventInfo
import com.cyravan.maiwo.ui.base.BaseActivity
import com.jx.networklib.Net
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView
import kotlinx.android.synthetic.main.activity_user_money_balance.*

/**
 * 余额明细*/
class UserMoneyBalanceActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_user_money_balance
    }

    var data: UserAccountMoneyBean? = null


    lateinit var adapter: RVUserMoneyBalanceAdapter

    // Page 1 replaces the adapter list with the response list and any later page appends to it, so
    // page must still hold the page that was requested when the response arrives.
    private fun initViewData() {
        data?.let {
            adapter.backMoney = it.transferOutBalance
            adapter.frozenBalance = it.frozenBalance
            adapter.moneyBalance = it.depositBalance
            if (page > 1) {
                adapter.datas.addAll(it.depositBalanceLogs)
            } else {
                adapter.datas = it.depositBalanceLogs
            }
        }
        // This runs even when data is null, so in that case the call only notifies the adapter.
        adapter.notifyDataSetChanged()
    }

    override fun handleEvent(mEventInfo: EventInfo<*>) {
        when {
            // RECHARGE_COMPLETE and RECHARGE_CONTINUE reload from the first page and keep the current type filter.
            EventInfo.RECHARGE_COMPLETE == mEventInfo.eventTypeWithInt || EventInfo.RECHARGE_CONTINUE == mEventInfo.eventTypeWithInt -> {
                page = 1
                initData()
            }
            EventInfo.REFUND_MONEY_BALANCE == mEventInfo.eventTypeWithInt -> {
                page = 1
                // The event object must be an Int here, otherwise the cast throws.
                type = mEventInfo.eventTypeWithObject as Int
                initData()
            }
        }

    }

    private fun initView() {
        back.setOnClickListener { finish() }
        back.setImageResource(R.drawable.ic_back)
        base_title.background = ContextCompat.getDrawable(this, R.color.transparent)
        title_money_tv.text = "账户余额"

        user_money_rv.setLinearLayout()
        adapter = RVUserMoneyBalanceAdapter(datas)
        user_money_rv.adapter = adapter
        user_money_rv.setPullRefreshEnable(true)
        //设置可以加载更多
        user_money_rv.setPushRefreshEnable(true)
        user_money_rv.setOnPullLoadMoreListener(object : PullLoadMoreRecyclerView.PullLoadMoreListener {

            override fun onRefresh() {
                page = 1
                initData()
            }

            override fun onLoadMore() {
                // page advances before the request is sent, and fail undoes the step if the
                // request fails.
                page++
                initData()
            }
        })
    }

    private var page = 1

    // Sent as type in every request; stays -1 until a REFUND_MONEY_BALANCE event supplies one.
    private var type = -1

    var datas = ArrayList<DepositBalanceLogBean>()

    private fun initData() {
        val hashMap = LinkedHashMap<String, Any>()
        hashMap["page"] = page
        hashMap["type"] = type
        Net.post(ApiUrls.USER_MONEY_BALANCE, hashMap, object : Net.CallBack<UserAccountMoneyBean>() {

            override fun success(bean: UserAccountMoneyBean?, msg: String) {

                if(bean!=null){
                    data = bean
                    initViewData()
                }else{
                    ToastUtils.showShort("暂无数据")
                }
                // Ends the refresh or load-more indicator whether or not a bean came back.
                user_money_rv.setPullLoadMoreCompleted()
            }

            override fun fail(throwable: Throwable) {
                // This rolls back the increment from onLoadMore. If page 2 fails, page returns to
                // 1, so the next load-more asks for page 2 again. Page 1 is never lowered.
                if (page > 1) page--
                ToastUtils.showShort(throwable.message)
                user_money_rv.setPullLoadMoreCompleted()
            }
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        // If data is still null at this point, this only notifies the adapter.
        initViewData()
    }

    /**
     * Lazily looks up the view with the given id.
     */
    fun <T : View> Activity.bindView(@IdRes res: Int): Lazy<T> {
        return lazy { findViewById<T>(res) }
    }
}
