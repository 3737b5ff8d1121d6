/*
 * A paged list of the user's group buys for one tab. getData turns the stored title into the
 * request type, posts the current page, and on success either replaces mList (page 1) or appends
 * to it before redrawing. Pull-to-refresh resets mPage to 1 and load-more increments it, while a
 * failed or empty later page steps it back so the same page is asked for next time. Tapping a row
 * opens the detail screen for that item's group buy id and group type.
 */
package com.cyravan.maiwo.ui.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.MyGroupBuyInfo
import com.cyravan.maiwo.bean.base.BaseForm
import com.cyravan.maiwo.net.api.ApiRequests
import com.cyravan.maiwo.net.callback.ResultCallback
import com.cyravan.maiwo.util.AppUtils
import com.cyravan.maiwo.util.ImageLoader
import com.cyravan.maiwo.util.JsonUtils
import com.google.gson.reflect.TypeToken
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView
import kotlinx.android.synthetic.main.fragment_group_buy_list.*

/**
 * 我的拼板的一页。MyGroupBuyActivity 按标题建页："我发起的" 请求 type 0，"我参与的" 请求 type 1。
 * 点一条打开拼板详情。
 */
class GroupBuyFragments : Fragment() {

    companion object {
        const val KEY_TITLE = "title"

        /**
         * The title is the only argument; getData compares it with 我参与的, so any other title, or
         * none, requests type 0.
         */
        fun newInstance(title: String): GroupBuyFragments {
            val fragment = GroupBuyFragments()
            val bundle = Bundle()
            bundle.putString(KEY_TITLE, title)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val mList = ArrayList<MyGroupBuyInfo>()
    private var mAdapter: BaseQuickAdapter<MyGroupBuyInfo, BaseViewHolder>? = null
    // Pages are 1-based; page 1 replaces the list.
    private var mPage = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_group_buy_list, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter is built over mList itself, so the callback edits that list in place and
        // then only needs notifyDataSetChanged.
        mAdapter = object : BaseQuickAdapter<MyGroupBuyInfo, BaseViewHolder>(R.layout.item_my_group_buy, mList) {
            override fun convert(helper: BaseViewHolder, item: MyGroupBuyInfo) {
                helper.setText(R.id.tv_car_name, item.catalogname)
                        .setText(R.id.tv_car_color, item.color)
                        .setText(R.id.tv_seller_name, item.sellerCompanyName)
                        .setText(R.id.tv_time, item.addTime)
                ImageLoader.loadUrl(helper.itemView.context, helper.getView<ImageView>(R.id.iv_car), item.img)
            }
        }
        mAdapter!!.setOnItemClickListener { _, _, position ->
            val item = mList[position]
            ActivityNavigator.openMyGroupBuyDetail(activity, item.groupBuyId.toString(), item.groupType)
        }
        recyclerView.setLinearLayout()
        recyclerView.setColorSchemeResources(R.color.app_letter, R.color.red)
        recyclerView.setAdapter(mAdapter)
        recyclerView.setOnPullLoadMoreListener(object : PullLoadMoreRecyclerView.PullLoadMoreListener {
            override fun onRefresh() {
                mPage = 1
                getData()
            }

            override fun onLoadMore() {
                mPage++
                getData()
            }
        })
        recyclerView.setRefreshing(true)
        // refresh() starts the first load through onRefresh, so the initial request also sets
        // mPage to 1 and asks for page 1.
        recyclerView.refresh()
    }

    private fun getData() {
        val type = if (arguments?.getString(KEY_TITLE) == "我参与的") 1 else 0
        // page keeps the value sent with this request, so the callback tests the page it asked for
        // even if mPage moves before the reply; a load-more that sends page 3 and fails leaves
        // mPage at 2.
        val page = mPage
        val form = BaseForm().addParam("page", page).addParam("type", type)
        ApiRequests.getBuyerGroupBuy(form.toJson(), object : ResultCallback {
            override fun onStart(requestId: Int, fromCache: Boolean) {}

            override fun onNext(data: Any?, requestId: Int, fromCache: Boolean) {
                if (view == null) return
                val networkBean = AppUtils.parseNetworkBean(data)
                // Any code other than 0000 goes down the failure branch: a later page steps back
                // and the server's message is shown, while mList is left as it was.
                if ("0000" == networkBean?.code) {
                    val list: List<MyGroupBuyInfo>? = JsonUtils.fromJson(networkBean.data, object : TypeToken<List<MyGroupBuyInfo>>() {}.type)
                    // Clearing before adding makes a refresh replace the rows instead of appending
                    // a second copy of page 1.
                    if (page == 1) mList.clear()
                    // An empty later page means no more data; the page steps back so the next
                    // load-more asks for it again.
                    if (page > 1 && list.isNullOrEmpty()) mPage--
                    list?.let { mList.addAll(it) }
                    // no_data depends on the whole list, so an empty later page leaves it hidden
                    // while earlier rows remain.
                    no_data.visibility = if (mList.isEmpty()) View.VISIBLE else View.GONE
                    mAdapter?.notifyDataSetChanged()
                } else {
                    if (page > 1) mPage--
                    ToastUtils.showShort(networkBean?.msg)
                }
            }

            override fun onError(e: Throwable?, requestId: Int, fromCache: Boolean) {
                // The page steps back before the view check, so the count is corrected even when
                // the reply comes after the view is gone.
                if (page > 1) mPage--
                if (view == null) return
                recyclerView.setPullLoadMoreCompleted()
                ToastUtils.showShort(e?.message)
            }

            override fun onCompleted(requestId: Int, fromCache: Boolean) {
                if (view == null) return
                // The success branch never stops the pull or load-more indicator itself; it is
                // stopped here.
                recyclerView.setPullLoadMoreCompleted()
            }
        })
    }
}
