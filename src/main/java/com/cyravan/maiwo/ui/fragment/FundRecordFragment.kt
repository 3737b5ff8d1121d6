/*
 * Shows the current user's KuRong records in a pull-to-refresh, load-more list that is fetched
 * from the server page by page. init builds the adapter and the list callbacks, and onLazyLoad
 * requests whatever page mPage holds. A pull refresh resets mPage to 1 and turns load-more back
 * on. A load-more increments mPage before fetching. The response replaces the list for page 1 and
 * appends for later pages, turning load-more off once a page is empty or past totalPage.
 */
package com.cyravan.maiwo.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.FundStorageRecord
import com.cyravan.maiwo.bean.KuRong
import com.cyravan.maiwo.bean.personal.UserUtils
import com.cyravan.maiwo.event.EventInfo
import com.cyravan.maiwo.helper.getColorNew
import com.cyravan.maiwo.ui.base.BaseLoadFragment
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.cyravan.maiwo.ui.view.TopSpacingItemDecoration
import com.cyravan.maiwo.util.DisplayUtils
import com.jx.networklib.Net
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView
import kotlinx.android.synthetic.main.fragment_fund_record.*
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * 页面描述：我的库融申请
 *
 **/
class FundRecordFragment : BaseLoadFragment()
{

    /**
     * Event bus events reach this screen, but none of them change it.
     */
    override fun onEventBusMainThread(info: EventInfo<*>?)
    {
    }

    /**
     * The adapter shows this same list, so the code changes it in place and then notifies the
     * adapter rather than replacing it.
     */
    private var mStorageList: MutableList<KuRong> = ArrayList()

    /**
     * Page number sent with each request, starting at 1. Load-more increments it, refresh resets
     * it, and a failed later page decrements it.
     */
    private var mPage = 1

    /**
     * 库融列表 adapter
     */
    private lateinit var mAdapterStorage: BaseQuickAdapter<KuRong, BaseViewHolder>

    private fun initEvent()
    {


        // Builds the adapter over mStorageList. It runs once from init, so it is in place before
        // any response arrives.
        mAdapterStorage = object : BaseQuickAdapter<KuRong, BaseViewHolder>(R.layout.item_fund_record, mStorageList)
        {

            override fun convert(helper: BaseViewHolder, item: KuRong)
            {
                // Type 0 is labelled 库融 and any other type is labelled 资金撮合. The amount and status
                // text come straight from the item.
                helper.setText(R.id.tv_num, if (item.type == 0) "库融" else "资金撮合")
                        .setText(R.id.tv_date, "申请时间：" + item.apply_time)
                        .setText(R.id.tv_money, item.loan_amount.toString())
                        .setText(R.id.tv_state, item.statusName)
                val mTvMoney = helper.getView<TextView>(R.id.tv_money)
                val mTvState = helper.getView<TextView>(R.id.tv_state)
                // Statuses other than 1 use the same colors as status 0.
                when (item.status)
                {
                    0 ->
                    {
                        mTvMoney.setTextColor(this@FundRecordFragment.getColorNew(R.color.text_state_gray))
                        mTvState.setTextColor(this@FundRecordFragment.getColorNew(R.color.text_gray))
                    }
                    1 ->
                    {
                        mTvMoney.setTextColor(this@FundRecordFragment.getColorNew(R.color.color_main_blue))
                        mTvState.setTextColor(this@FundRecordFragment.getColorNew(R.color.text_gray))
                    }
                    else ->
                    {
                        mTvMoney.setTextColor(this@FundRecordFragment.getColorNew(R.color.text_state_gray))
                        mTvState.setTextColor(this@FundRecordFragment.getColorNew(R.color.text_gray))
                    }
                }
            }
        }
        // Because the adapter is backed by mStorageList, the tapped position indexes that list
        // directly to get the record id for the detail screen.
        mAdapterStorage!!.setOnItemClickListener(
                object : BaseQuickAdapter.OnItemClickListener
                {
                    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int)
                    {
                        ActivityNavigator.openFundAssistDetail(activity, mStorageList!![position].id)
                    }
                })

        rv.setAdapter(mAdapterStorage)
        rv.setLinearLayout()

        // Adds a 12 dp gap above each row.
        rv.addItemDecoration(TopSpacingItemDecoration(DisplayUtils.dpToPx(activity, 12f)))
        rv.setPullRefreshEnable(true)
        rv.setPushRefreshEnable(true)

        rv.setOnPullLoadMoreListener(object : PullLoadMoreRecyclerView.PullLoadMoreListener
        {
            override fun onRefresh()
            {
                refresh()
            }

            override fun onLoadMore()
            {
                // The page advances before the fetch. If the fetch fails, fail() steps it back, so
                // the next load-more asks for the same page again.
                mPage++
                onLazyLoad()
            }
        })
    }

    private fun requestData()
    {
        val map: MutableMap<String, Any?> = LinkedHashMap()
        val userInfo = UserUtils.getInstance().userInfo
        map.put("userId", userInfo.id)
        map.put("page", mPage.toString())
        // The progress dialog appears for every request and is dismissed in both success and fail.
        ProgressDialogHelper.show(activity)
        Net.post(ApiUrls.FUND_STORAGE_RECORD, map, object : Net.CallBack<FundStorageRecord>()
        {
            override fun success(info: FundStorageRecord, msg: String)
            {
                ProgressDialogHelper.dismiss()

                // Later pages are appended to the list. The first page replaces it.
                if (mPage > 1)
                {

                    if (info!!.kuRongList == null || info.kuRongList.isEmpty())
                    {
                        ToastUtils.showShort("无更多数据".toString(), *arrayOfNulls(0))
                        rv.setPushRefreshEnable(false)
                    }
                    else
                    {
                        // For example, with totalPage 3 a fourth load-more may still return rows,
                        // but mPage 4 > 3, so they are dropped and load-more is turned off.
                        if (mPage <= info.totalPage)
                        {
                            mStorageList!!.addAll(info.kuRongList)
                            mAdapterStorage!!.notifyDataSetChanged()
                        }
                        else
                        {
                            ToastUtils.showShort("无更多数据".toString(), *arrayOfNulls(0))
                            rv.setPushRefreshEnable(false)
                        }
                    }
                }
                else
                {
                    // The list is cleared first so that a refresh never keeps rows from the
                    // previous load.
                    mStorageList!!.clear()

                    info.kuRongList?.let {
                        mStorageList!!.addAll(info.kuRongList)
                    }
                    mAdapterStorage!!.notifyDataSetChanged()
                    if (info.kuRongList == null || info.kuRongList.isEmpty())
                    {
                        ToastUtils.showShort("暂无数据".toString(), *arrayOfNulls(0))
                    }
                }
                // Stops both the refresh and the load-more spinners, whichever one started this
                // request.
                rv.setPullLoadMoreCompleted()
            }

            override fun fail(throwable: Throwable)
            {
                // Only later pages are rolled back, so mPage never drops below 1.
                if (mPage > 1)
                {
                    mPage--
                }
                ProgressDialogHelper.dismiss()
                rv.setPullLoadMoreCompleted()
                ToastUtils.showShort(throwable.message, *arrayOfNulls(0))
            }
        })
    }

    /**
     * Both refresh and load-more fetch through here, so the base class's step runs before each
     * request.
     */
    override fun onLazyLoad()
    {
        super.onLazyLoad()
        requestData()
    }

    fun refresh()
    {
        mPage = 1

        // refresh is public and may run when the view is absent. In that case only mPage is reset
        // and no request is made.
        if (rv == null)
        {
            return
        }
        // Turns load-more back on, because reaching the last page may have turned it off.
        rv.setPushRefreshEnable(true)

        onLazyLoad()
    }

    /**
     * Only wires the list. The first fetch comes through onLazyLoad.
     */
    override fun init(arguments: Bundle?)
    {
        initEvent()
    }

    override fun setLayoutResourceId(): Int
    {
        return R.layout.fragment_fund_record
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
    }
}
