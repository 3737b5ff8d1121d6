/*
 * Shows the signed-in user's quote index as a paged list with pull-to-refresh and load-more.
 * Refresh resets the page to 1 and load-more increments it, and both call loadData, which sends
 * the page and user id and passes the reply to updateList. Page 1 replaces the list or shows the
 * empty layout, while later pages append. The shared pageIndex is also used to drop stale replies
 * and to roll back a failed page.
 */
package com.cyravan.maiwo.ui.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.CarIndexPriceAdapter
import com.cyravan.maiwo.adapter.wrap.RvLoadMoreWrapper
import com.cyravan.maiwo.bean.CarIndexPriceInfo
import com.cyravan.maiwo.bean.base.BaseForm
import com.cyravan.maiwo.bean.base.NetworkBean
import com.cyravan.maiwo.bean.personal.UserUtils
import com.cyravan.maiwo.net.api.ApiRequests
import com.cyravan.maiwo.net.callback.ResultCallback
import com.cyravan.maiwo.util.JsonUtils
import com.cyravan.maiwo.util.AppUtils as NetworkBeanUtils
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.fragment_user_price_index.*

/**
 * 个人报价指数
 */
class UserPriceIndexFragment : Fragment() {
    private val priceInfoList: ArrayList<CarIndexPriceInfo> = ArrayList()
    // Page number of the latest request, starting at 1; the callback and updateList read it to
    // decide between replacing and appending.
    private var pageIndex = 1

    private lateinit var loadMoreWrapper: RvLoadMoreWrapper

    private fun loadData() {
        val baseForm = BaseForm().addParam("page", pageIndex)
        // Captures the page this request is for, so the callback can tell whether a newer refresh
        // or load-more has since changed pageIndex.
        val requestPage = pageIndex
        val userBean = UserUtils.getInstance().userInfo
        ApiRequests.getUserPriceIndexList(
            baseForm.addParam("id", userBean.id).toJson(),

            object : ResultCallback {
                override fun onNext(data: Any, requestId: Int, fromCache: Boolean) {
                    // Drops a late reply, e.g. page 3 arriving after a refresh reset pageIndex to
                    // 1, so it is never appended to the fresh list.
                    if (requestPage != pageIndex) return
                    var networkBean = NetworkBeanUtils.parseNetworkBean(data)
                    updateList(networkBean!!)
                }

                override fun onStart(requestId: Int, fromCache: Boolean) {
                }

                override fun onCompleted(requestId: Int, fromCache: Boolean) {
                    mSwipeRefreshLayout.isRefreshing = false
                }

                override fun onError(e: Throwable, requestId: Int, fromCache: Boolean) {
                    // Undoes the load-more increment, e.g. pageIndex 3 back to 2, so the next
                    // load-more asks for page 3 again; page 1 is never decremented.
                    if (requestPage == pageIndex && pageIndex > 1) pageIndex--
                    mSwipeRefreshLayout.isRefreshing = false
                }

            })
    }

    private fun initRecyclerView() {
        //创建默认的线性LayoutManager
        mResultRecyclerView.layoutManager = LinearLayoutManager(activity)
        mResultRecyclerView.itemAnimator = DefaultItemAnimator()
        mResultRecyclerView.recycledViewPool.setMaxRecycledViews(0, 10)
        loadMoreWrapper = RvLoadMoreWrapper(CarIndexPriceAdapter(activity!!, priceInfoList), 0)
        loadMoreWrapper.setFooterLayoutRes(R.layout.default_loading)
        loadMoreWrapper.setLoadMoreListener(object : RvLoadMoreWrapper.OnLoadMoreListener {
            override fun onLoadMoreRequested() {
                // Advanced before loading, and onError steps it back if this request fails.
                pageIndex++
                loadData()
            }
        })
        mCommonEmptyLayout.setEmpty(R.drawable.no_flow_people, "暂无数据")
        mResultRecyclerView.adapter = loadMoreWrapper
    }

    private fun initView() {
        mSwipeRefreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadData()
        }
        mSwipeRefreshLayout.setColorSchemeResources(R.color.app_letter, R.color.red)
        // Posted so the spinner is set once the layout is attached. The runnable runs after
        // initView returns, so initRecyclerView has already set loadMoreWrapper before any reply
        // reaches updateList.
        mSwipeRefreshLayout.post {
            mSwipeRefreshLayout.isRefreshing = true
            loadData()
        }
        initRecyclerView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_user_price_index, container, false)
    }

    private fun updateList(networkBean: NetworkBean) {
        val list =JsonUtils.fromJson<List<CarIndexPriceInfo>>(networkBean.data,
            object : TypeToken<List<CarIndexPriceInfo>>() {}.type)
        var hasMore = false
        if (pageIndex == 1) {
            if (list == null || list.isEmpty()) {
                mResultRecyclerView.visibility = View.GONE
                mCommonEmptyLayout.visibility = View.VISIBLE
                return
            }
            mCommonEmptyLayout.visibility = View.GONE
            mResultRecyclerView.visibility = View.VISIBLE
            priceInfoList.clear()
            priceInfoList.addAll(list)
            // a full first page of 10 means more pages may follow
            hasMore = list.size >= 10
        } else {
            // On later pages any non-empty result keeps load-more enabled, while an empty one
            // leaves hasMore false and turns it off.
            if (list != null && !list.isEmpty()) {
                priceInfoList.addAll(list)
                hasMore = true
            }
        }
        loadMoreWrapper.setLoadMoreEnabled(hasMore)
        mResultRecyclerView.post { loadMoreWrapper.notifyDataSetChanged() }
    }

}
