/*
 * Shows a paged list of exhibition cars fetched from ApiRequests.getShowCarList, with
 * pull-to-refresh and load-more. initView sets up swipe refresh and starts the first load, and
 * initRecyclerView wraps ExhibitionCarAdapter in a LoadMoreAdapter over the shared showCarList.
 * getData requests page mIndex and passes each current response to updateCarList. mIndex is the
 * shared page cursor: refresh and an OK activity result reset it to 1, load-more increments it,
 * and a failed later page steps it back.
 */
package com.cyravan.maiwo.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView

import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.ExhibitionCarAdapter
import com.cyravan.maiwo.adapter.wrap.LoadMoreAdapter
import com.cyravan.maiwo.bean.ExhibitionCarBean
import com.cyravan.maiwo.bean.ShowCarBean
import com.cyravan.maiwo.bean.base.BaseForm
import com.cyravan.maiwo.bean.base.NetworkBean
import com.cyravan.maiwo.net.api.ApiRequests
import com.cyravan.maiwo.net.callback.ResultCallback
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.util.AppUtils
import com.cyravan.maiwo.util.JsonUtils
import kotlinx.android.synthetic.main.activity_show_car_list.*

class ShowCarListActivity : BaseActivity() {
    private lateinit var mLoadMoreWrapper: LoadMoreAdapter

    // Page number sent as the "page" parameter, starting at 1.
    private var mIndex = 1

    // Backing list shared with ExhibitionCarAdapter; updateCarList changes it in place and then
    // notifies the wrapper.
    private val showCarList = ArrayList<ExhibitionCarBean>()

    private fun initView() {
        findViewById<TextView>(R.id.title).text = "展车申请"
        findViewById<View>(R.id.back).setOnClickListener { this.finish() }
        mSwipeRefreshLayout.setOnRefreshListener {
            mIndex = 1
            getData()
        }
        mSwipeRefreshLayout.setColorSchemeResources(R.color.app_letter, R.color.red)
        // Posting waits until the layout is attached, so the spinner is visible during the first
        // load.
        mSwipeRefreshLayout.post {
            mSwipeRefreshLayout.isRefreshing = true
            getData()
        }

        this.initRecyclerView()
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(baseActivity)
        mResultRecyclerView.layoutManager = layoutManager
        mResultRecyclerView.itemAnimator = DefaultItemAnimator()
        // Keeps up to 10 recycled views for view type 0.
        mResultRecyclerView.recycledViewPool.setMaxRecycledViews(0, 10)

        val adapter = ExhibitionCarAdapter(baseActivity, showCarList)
        mLoadMoreWrapper = LoadMoreAdapter(adapter, 0)
        mLoadMoreWrapper.setFooterLayoutRes(R.layout.default_loading)
        mLoadMoreWrapper.setLoadMoreListener(object : LoadMoreAdapter.OnLoadMoreListener {
            override fun onLoadMoreRequested() {
                // The cursor advances before fetching, so getData requests the next page, and
                // onError rolls it back if that page fails.
                mIndex++
                getData()
            }
        })
        mCommonEmptyLayout.setEmpty(R.drawable.no_collect_car, "您还没有申请展车")
        mResultRecyclerView.adapter = mLoadMoreWrapper
    }

    private fun getData() {
        val api = BaseForm()
        api.addParam("page", mIndex)
        // Records which page this request is for. If a refresh resets mIndex to 1 while page 3 is
        // still loading, the page 3 response no longer matches and onNext drops it.
        val requestPage = mIndex
        ApiRequests.getShowCarList(api.toJson(), object : ResultCallback {
            override fun onNext(data: Any, requestId: Int, fromCache: Boolean) {
                if (requestPage != mIndex) return
                val networkBean = AppUtils.parseNetworkBean(data)
                updateCarList(networkBean!!)
            }

            override fun onCompleted(requestId: Int, fromCache: Boolean) {
                mSwipeRefreshLayout.isRefreshing = false
            }

            override fun onError(e: Throwable, requestId: Int, fromCache: Boolean) {
                // Undoes only this request's own increment, so the next load-more retries the same
                // page, and mIndex never drops below 1.
                if (requestPage == mIndex && mIndex > 1) mIndex--
                mSwipeRefreshLayout.isRefreshing = false
            }

            override fun onStart(requestId: Int, fromCache: Boolean) {
            }

        })
    }


    fun updateCarList(networkBean: NetworkBean) {
        val showCarData = JsonUtils.fromJson(networkBean.data, ShowCarBean::class.java)
        // A missing or unparsable body is treated as an empty page.
        val exhibitionCarList = showCarData?.exhibitionCarList ?: ArrayList<ExhibitionCarBean>()
        var total = false
        // Page 1 replaces the whole list and switches between the list and the empty layout.
        if (mIndex == 1) {
            if (exhibitionCarList.isEmpty()) {
                mResultRecyclerView.visibility = View.GONE
                mCommonEmptyLayout.visibility = View.VISIBLE
            } else {
                mResultRecyclerView.visibility = View.VISIBLE
                mCommonEmptyLayout.visibility = View.GONE
            }
            showCarList.clear()
            showCarList.addAll(exhibitionCarList)
            // only a full first page may be followed by more items
            total = exhibitionCarList.size >= 10
        } else {
            // Later pages append. Any non-empty page keeps load-more on, so a 3-item page still
            // allows one more request, and the empty page after it switches load-more off.
            if (exhibitionCarList.isNotEmpty()) {
                showCarList.addAll(exhibitionCarList)
                total = true
            }
        }
        mLoadMoreWrapper.setLoadMoreEnabled(total)
        // The notify is posted, so it runs on a later pass of the message loop instead of inside
        // the network callback.
        mResultRecyclerView.post { mLoadMoreWrapper.notifyDataSetChanged() }
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result reloads from page 1, whatever the requestCode.
        if (resultCode == Activity.RESULT_OK) {
            mIndex = 1
            getData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_show_car_list
    }
}
