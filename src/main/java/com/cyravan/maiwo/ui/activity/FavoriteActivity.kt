/*
 * Shows the signed-in user's favorited cars as a paged list with pull-to-refresh and load-more. On
 * creation a posted refresh calls getData for page mIndex with the stored user id. Each response
 * is parsed and passed to updateCarList, which flattens each entry to its carDetail and writes the
 * result into mCarSourceInfos, the list the adapter reads. mIndex is shared by refresh (reset to
 * 1), load-more (increment) and error handling (rollback). Late responses are checked against it
 * so only the current page is applied.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView

import com.cyravan.maiwo.App
import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.CarSourceListAdapter
import com.cyravan.maiwo.adapter.wrap.LoadMoreAdapter
import com.cyravan.maiwo.bean.CarSourceInfo
import com.cyravan.maiwo.bean.SourceCarDetailsInfo
import com.cyravan.maiwo.bean.base.BaseForm
import com.cyravan.maiwo.bean.base.NetworkBean
import com.cyravan.maiwo.net.api.ApiRequests
import com.cyravan.maiwo.net.callback.ResultCallback
import com.cyravan.maiwo.util.AppUtils
import com.cyravan.maiwo.util.JsonUtils
import com.cyravan.maiwo.util.PrefsUtil
import com.cyravan.maiwo.ui.base.BaseActivity

import kotlinx.android.synthetic.main.fragment_car_source_favorite.*

/**
 * 收藏
 */
class FavoriteActivity: BaseActivity() {

    // One-based page number of the latest request.
    private var mIndex = 1

    // Backing list owned by CarSourceListAdapter; it is changed in place and then the wrapper is
    // notified.
    private val mCarSourceInfos = ArrayList<CarSourceInfo>()

    private lateinit var mLoadMoreWrapper: LoadMoreAdapter

    // Keeps the source order and maps an empty input to an empty list.
    private fun convertToCarList(list: List<SourceCarDetailsInfo>) : List<CarSourceInfo> {
        val ret = ArrayList<CarSourceInfo>()
        for (index in list.indices) {
            ret.add(list[index].carDetail)
        }
        return ret
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(baseActivity)
        mResultRecyclerView.layoutManager = layoutManager
        mResultRecyclerView.itemAnimator = DefaultItemAnimator()
        // Caches up to 10 recycled views for view type 0.
        mResultRecyclerView.recycledViewPool.setMaxRecycledViews(0, 10)
        val carSourceAdapter = CarSourceListAdapter(mCarSourceInfos, baseActivity)
        mLoadMoreWrapper = LoadMoreAdapter(carSourceAdapter, 0)
        mLoadMoreWrapper.setFooterLayoutRes(R.layout.default_loading)
        // Increments first, so getData sends and records the next page number.
        mLoadMoreWrapper.setLoadMoreListener {
            mIndex++
            getData()
        }

        mCommonEmptyLayout.setEmpty(R.drawable.no_collect_car, "您还没收藏过任何车源")
        mResultRecyclerView.adapter = mLoadMoreWrapper
    }

    private fun initViews() {
        findViewById<TextView>(R.id.title).text = "我的收藏"
        back.setOnClickListener {
            finish()
        }
        mSwipeRefreshLayout.setOnRefreshListener {
            mIndex = 1
            getData()
        }

        mSwipeRefreshLayout.setColorSchemeResources(R.color.app_letter, R.color.red);

        // Runs after initViews returns, so initRecyclerView has already set mLoadMoreWrapper
        // before any response reaches updateCarList.
        mSwipeRefreshLayout.post {
            mSwipeRefreshLayout.isRefreshing = true
            getData()
        }
        initRecyclerView()
    }

    private fun getData() {
        val requestInfo = BaseForm().addParam("page", mIndex)
                .addParam("id", PrefsUtil.getString(App.getInstance(), "user_id", null))
        // Snapshot of the page this request is for, checked by the callbacks.
        val requestPage = mIndex


        ApiRequests.getFavoriteCarList(requestInfo.toJson(), object : ResultCallback {
            override fun onStart(requestId: Int, fromCache: Boolean) {

            }

            override fun onCompleted(requestId: Int, fromCache: Boolean) {
                mSwipeRefreshLayout.isRefreshing = false
            }

            override fun onNext(data: Any, requestId: Int, fromCache: Boolean) {
                // Drops stale results: if page 2 is still loading when a refresh resets mIndex to
                // 1, the page-2 reply is ignored.
                if (requestPage != mIndex) return
                val networkBean = AppUtils.parseNetworkBean(data)
                // Throws if the parse returns null.
                updateCarList(networkBean!!)
            }

            override fun onError(e: Throwable, requestId: Int, fromCache: Boolean) {
                // Rolls back a failed load-more so the next one retries the same page; a failed
                // page 1 stays at 1.
                if (requestPage == mIndex && mIndex > 1) mIndex--
                mSwipeRefreshLayout.isRefreshing = false
            }

        })
    }

    private fun updateCarList(bean: NetworkBean) {
        val list = JsonUtils.fromJson<List<SourceCarDetailsInfo>>(bean.data, CarListTypeToken().type)
        var hasMore = false
        val carlist = convertToCarList(list)
        // Page 1 replaces the list and toggles between the list and the empty layout.
        if (mIndex == 1) {
            if (carlist.isEmpty()) {
                mResultRecyclerView.visibility = View.GONE
                mCommonEmptyLayout.visibility = View.VISIBLE
            } else {
                mCommonEmptyLayout.visibility = View.GONE
                mResultRecyclerView.visibility = View.VISIBLE
            }

            mCarSourceInfos.clear()
            mCarSourceInfos.addAll(carlist)
            // A full page allows loading more; 7 results on page 1 disable it.
            hasMore = carlist.size >= 10
        } else if (carlist.isNotEmpty()) {
            // 加载更多
            mCarSourceInfos.addAll(carlist)
            // Any non-empty later page keeps load-more on; an empty one turns it off, and the list
            // stays unchanged.
            hasMore = true
        }

        mLoadMoreWrapper.setLoadMoreEnabled(hasMore)
        // Posted to the view's message queue rather than called directly.
        mResultRecyclerView.post {
            mLoadMoreWrapper.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_car_source_favorite
    }

}
