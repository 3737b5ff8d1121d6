/*
 * Shows the paged price index with an empty search word. Swipe refresh resets mIndex to 1 and the
 * load-more wrapper increments it, and both call getData, which posts mIndex. A reply is applied
 * only if it matches the current mIndex: page 1 replaces mList, later pages append, and a page
 * shorter than 10 turns load-more off.
 */
package com.cyravan.maiwo.ui.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.PriceIndexAdapter
import com.cyravan.maiwo.adapter.wrap.RvLoadMoreWrapper
import com.cyravan.maiwo.bean.CarIndexPriceInfo
import com.jx.networklib.Net
import kotlinx.android.synthetic.main.fragment_direct_price_index.*

/**
 * 报价首页的价格指数页：不带搜索词的全部价格指数，下拉刷新、上拉加载。布局和列表同 DirectPriceIndexFragment。
 */
class PriceIndexTabFragment : Fragment() {

    private lateinit var mLoadMoreWrapper: RvLoadMoreWrapper
    private val mList = mutableListOf<CarIndexPriceInfo>()
    // Pages are 1-based; page 1 replaces the list.
    private var mIndex = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_direct_price_index, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mSwipeRefreshLayout.setOnRefreshListener {
            mIndex = 1
            getData()
        }
        mSwipeRefreshLayout.setColorSchemeResources(R.color.app_letter, R.color.red)
        mResultRecyclerView.layoutManager = LinearLayoutManager(activity)
        // Notify calls go to the wrapper rather than to PriceIndexAdapter, and the wrapper shows
        // default_loading as its footer.
        mLoadMoreWrapper = RvLoadMoreWrapper(PriceIndexAdapter(activity!!, mList), 0)
        mLoadMoreWrapper.setOnLoadMoreListener {
            mIndex++
            getData()
        }
        mLoadMoreWrapper.setFooterLayoutRes(R.layout.default_loading)
        mResultRecyclerView.adapter = mLoadMoreWrapper
        mSwipeRefreshLayout.isRefreshing = true
        // The first load is called directly, as setting isRefreshing only shows the spinner and
        // does not fire the refresh listener.
        getData()
    }

    private fun getData() {
        val map = mutableMapOf<String, Any>()
        map["page"] = mIndex
        map["searchwords"] = ""
        val requestPage = mIndex
        Net.post(ApiUrls.PRICE_INDEX_LIST, map, object : Net.CallBack<List<CarIndexPriceInfo>>() {
            override fun success(info: List<CarIndexPriceInfo>, msg: String) {
                if (view == null) return
                mSwipeRefreshLayout.isRefreshing = false
                // A reply for another page is dropped after the spinner stops, e.g. a late page 2
                // arriving after a refresh has set mIndex back to 1.
                if (requestPage != mIndex) return
                if (mIndex == 1) {
                    mList.clear()
                    emptyList.visibility = if (info.isEmpty()) View.VISIBLE else View.GONE
                }
                mList.addAll(info)
                // A page of fewer than 10 is the last one.
                mLoadMoreWrapper.setLoadMoreEnabled(info.size >= 10)
                // The notify is posted to run after the current pass, as RecyclerView rejects
                // adapter changes made during layout or scrolling.
                mResultRecyclerView.post { mLoadMoreWrapper.notifyDataSetChanged() }
            }

            override fun fail(throwable: Throwable) {
                // Only a failure of the current page steps back, so the next load-more asks for it
                // again; page 1 stays at 1.
                if (requestPage == mIndex && mIndex > 1) mIndex--
                if (view == null) return
                mSwipeRefreshLayout.isRefreshing = false
                ToastUtils.showShort(throwable.message)
            }
        })
    }
}
