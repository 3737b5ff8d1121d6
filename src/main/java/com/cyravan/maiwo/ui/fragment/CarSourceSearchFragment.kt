/*
 * Shows a paged list of car sources inside a search screen, using one of two backends chosen by a
 * data type passed in through the fragment arguments. The red-packet type loads cars for one red
 * packet as soon as the view is set up, while every other type waits for startSearch and queries
 * by keyword. Both request paths share the page counter, the list backing the adapter and the
 * refresh spinner. Swipe-to-refresh resets to the first page, and scrolling to the footer advances
 * the page. Each response either replaces or extends the list.
 */
package com.cyravan.maiwo.ui.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.R.id as ViewIds
import com.cyravan.maiwo.adapter.SearchCarAdapter
import com.cyravan.maiwo.adapter.wrap.EmptyViewWrapperAdapter
import com.cyravan.maiwo.adapter.wrap.RvLoadMoreWrapper
import com.cyravan.maiwo.bean.CarSourceInfo
import com.cyravan.maiwo.bean.RedPacketInfo
import com.cyravan.maiwo.bean.SellHotAreaBean
import com.cyravan.maiwo.ui.activity.SearchActivity
import com.jx.networklib.Net

class CarSourceSearchFragment : Fragment() {
    companion object {
        val dataTypeKey = "data_type"
        val redPacketType = 2
        val redPacketInfoKey = " red_packet_info"

        /**
         * Values stored here are read back in onActivityCreated, so the fragment must be created
         * this way or the argument reads will throw.
         */
        fun newInstance(info: RedPacketInfo?, dataType: Int): CarSourceSearchFragment {
            val fragment = CarSourceSearchFragment()
            val bundle = Bundle()
            bundle.putSerializable(dataTypeKey, dataType)
            bundle.putSerializable(redPacketInfoKey, info)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var rvLoadMoreWrapper: RvLoadMoreWrapper
    private lateinit var mSearchCarAdapter: SearchCarAdapter
    private var mDataType: Int = 0
    private var mRedPacketInfo: RedPacketInfo? = null
    /**
     * The same list instance is handed to SearchCarAdapter, so updateView changes what the adapter
     * shows simply by mutating it.
     */
    private var mutableList: MutableList<CarSourceInfo> = ArrayList()
    private var page = 1
    private var mKeyWord: String = ""

    private fun getCarList() {
        val params = HashMap<String, Any?>()
        params["keyWords"] = mKeyWord
        params["page"] = page
        // Casting the activity means this request path only works when the host is SearchActivity.
        params["type"] = (activity as SearchActivity).fromType
        // The page is captured when the request is sent so that the callbacks can tell whether a
        // newer page request has happened since.
        val requestPage = page
        Net.post(ApiUrls.SEARCH_CAR_SOURCE_LIST, params, object : Net.CallBack<SellHotAreaBean>() {
            override fun success(info: SellHotAreaBean, msg: String) {
                view?.findViewById<SwipeRefreshLayout>(ViewIds.mSwipeRefreshLayout)?.isRefreshing = false
                // The spinner is stopped before this check, so a response that arrives too late
                // still ends the refresh animation but leaves the list untouched.
                if (requestPage != page) return
                updateView(info.carList)
            }

            override fun fail(throwable: Throwable) {
                view?.findViewById<SwipeRefreshLayout>(ViewIds.mSwipeRefreshLayout)?.isRefreshing = false
                // This undoes the increment from load-more, so the same page is requested again
                // next time; for example, a failed load of page 3 sets the counter back to 2.
                if (requestPage == page && page > 1) page--
                ToastUtils.showShort(throwable.message)
            }
        })
    }

    /**
     * Works like getCarList, but filters by the red packet's id and expects a plain list in the
     * response.
     */
    private fun getRedPacketCarList() {
        val params = HashMap<String, Any?>()
        params["redPacketId"] = mRedPacketInfo?.red_packet_id
        params["page"] = page
        val requestPage = page
        Net.post(ApiUrls.RED_PACKET_CAR_LIST, params, object : Net.CallBack<List<CarSourceInfo>>() {
            override fun success(info: List<CarSourceInfo>, msg: String) {
                view?.findViewById<SwipeRefreshLayout>(ViewIds.mSwipeRefreshLayout)?.isRefreshing = false
                if (requestPage != page) return
                updateView(info)
            }

            override fun fail(throwable: Throwable) {
                view?.findViewById<SwipeRefreshLayout>(ViewIds.mSwipeRefreshLayout)?.isRefreshing = false
                if (requestPage == page && page > 1) page--
                ToastUtils.showShort(throwable.message)
            }
        })
    }

    private fun intView() {
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.mSwipeRefreshLayout).setColorSchemeColors(resources.getColor(R.color.app_letter))
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.mSwipeRefreshLayout).setProgressViewOffset(false, 200, 350)
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.mSwipeRefreshLayout).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                page = 1
                if (mDataType == redPacketType) {
                    getRedPacketCarList()
                } else {
                    getCarList()
                }
            }
        })
        val manager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(ViewIds.mRecyclerView).layoutManager = manager
        if (mDataType == redPacketType) {
            // Only the red-packet type passes the packet info on to the adapter.
            mSearchCarAdapter = SearchCarAdapter(mutableList, activity, mRedPacketInfo)
        } else {
            mSearchCarAdapter = SearchCarAdapter(mutableList, activity)
        }
        // The adapters are nested as SearchCarAdapter inside an empty-view wrapper inside a
        // load-more wrapper; only the outermost one is attached to the view and notified of
        // changes.
        val rvWrapper = EmptyViewWrapperAdapter(mSearchCarAdapter)
        rvWrapper.setEmptyView(R.layout.empty_list)
        rvLoadMoreWrapper = RvLoadMoreWrapper(rvWrapper, 1)
        rvLoadMoreWrapper.setFooterLayoutRes(R.layout.default_loading)
        rvLoadMoreWrapper.setLoadMoreListener(object : RvLoadMoreWrapper.OnLoadMoreListener {
            override fun onLoadMoreRequested() {
                // The page is incremented before the request is made; the fail callback reverses
                // this when the load does not succeed.
                page++
                if (mDataType == redPacketType) {
                    getRedPacketCarList()
                } else {
                    getCarList()
                }
            }
        })
        requireView().findViewById<RecyclerView>(ViewIds.mRecyclerView).adapter = rvLoadMoreWrapper
        // Keyword searches load nothing here; their first request comes from startSearch.
        if (mDataType == redPacketType) {
            getRedPacketCarList()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // intView runs after this, once the view from onCreateView exists, because it calls
        // requireView.
        mDataType = (arguments!!.getInt(dataTypeKey))
        mRedPacketInfo = arguments!!.getSerializable(redPacketInfoKey) as RedPacketInfo?
        intView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_car_source_search, container, false)
    }

    /**
     * This lets the caller choose the page that the next startSearch requests.
     */
    fun setIndex(index: Int) {
        page = index
    }

    /**
     * The spinner is shown only for a first-page search; any other page loads without the
     * pull-down indicator.
     */
    fun startSearch(keyWord: String) {
        if (page == 1) {
            requireView().findViewById<SwipeRefreshLayout>(ViewIds.mSwipeRefreshLayout).isRefreshing = true
        }
        mKeyWord = keyWord
        getCarList()
    }

    private fun updateView(list: List<CarSourceInfo>) {
        // A first-page response replaces the current items, while any later page is appended. A
        // refresh therefore never duplicates rows.
        if (page == 1) {
            mutableList.clear()
        }
        mutableList.addAll(list)
        // a page with fewer than 10 items is the last one
        rvLoadMoreWrapper.setLoadMoreEnabled(list.size >= 10)
        // The outer wrapper is notified because it is the adapter attached to the RecyclerView.
        rvLoadMoreWrapper.notifyDataSetChanged()
    }

    fun clearLastData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
