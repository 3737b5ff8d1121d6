/*
 * Shows a paged list of warehouses for the province passed in the "province" extra.
 * Pull-to-refresh resets page to 1 and the load-more footer increments it; both then call getData,
 * which sends proId and page through ApiRequests.getWareHouseList. The callback ignores replies
 * for a page that is no longer current, parses "0000" replies with Gson and passes them to
 * getDataSuccess, which replaces or appends to the shared list and sets load-more from pageTotal.
 * Failed requests step page back so the same page is asked for again.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.WareHouseAdapter
import com.cyravan.maiwo.adapter.wrap.LoadMoreAdapter
import com.cyravan.maiwo.bean.IdNameBean
import com.cyravan.maiwo.bean.WareHouseBean
import com.cyravan.maiwo.bean.WareHouseListInfo
import com.cyravan.maiwo.bean.base.BaseForm
import com.cyravan.maiwo.net.api.ApiRequests
import com.cyravan.maiwo.net.callback.ResultCallback
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.util.AppUtils
import kotlinx.android.synthetic.main.activity_ware_house_list.*

class WareHouseListActivity:BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_ware_house_list
    // Stays -1 if the extra is missing or not an IdNameBean, and is then sent to the server as -1.
    private var proId:Int = -1
    // The same instance is handed to WareHouseAdapter, so getDataSuccess changes it in place and
    // never reassigns it.
    private val list = ArrayList<WareHouseBean>()
    private var mLoadMoreWrapper:LoadMoreAdapter?=null
    // 1-based page number, shared by refresh, load-more and the rollback in the callbacks.
    private var page = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
    private fun initView(){
        val anyData = intent.getSerializableExtra("province")
        if (anyData is IdNameBean){
            tv_title.text = anyData.name
            proId  = anyData.id
        }
        iv_back.setOnClickListener { finish() }
        swipeRefreshLayout.setOnRefreshListener {
            page=1
            getData()
        }
        swipeRefreshLayout.setColorSchemeResources(R.color.app_letter, R.color.red)
        // The first load goes through the view's queue with the spinner turned on, using page 1
        // just like a pull-to-refresh.
        swipeRefreshLayout.post { swipeRefreshLayout.isRefreshing = true
            getData()
        }
        // Runs before the posted first getData, so mLoadMoreWrapper already exists when the first
        // result arrives.
        initRecyclerView()
    }
    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this.baseActivity)
        recyclerView.layoutManager = layoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.recycledViewPool.setMaxRecycledViews(0, 10)
        mLoadMoreWrapper = LoadMoreAdapter(WareHouseAdapter(this.baseActivity, list), 0)
        mLoadMoreWrapper?.setFooterLayoutRes(R.layout.default_loading)
        mLoadMoreWrapper?.setLoadMoreListener(object : LoadMoreAdapter.OnLoadMoreListener {
            //上拉加载
            override fun onLoadMoreRequested() {
                // Page is raised before the request is sent; a failed reply lowers it again.
                page++
                getData()
            }
        })
        commonEmptyLayout.setEmpty(R.drawable.no_flow_people,"暂无数据")
        recyclerView.adapter = mLoadMoreWrapper
    }
    private fun getData(){
        // Captures the page this request is for, so the callbacks can tell whether a refresh or
        // load-more has changed page since. Example: load-more sends page 3, the user refreshes to
        // page 1, and the page-3 reply is then ignored because 3 != 1.
        val requestPage = page
        ApiRequests.getWareHouseList(BaseForm().addParam("proId",proId).addParam("page",page).toJson(),object :ResultCallback{
            override fun onCompleted(requestId: Int, fromCache: Boolean) {
                // Clears the spinner for every finished request, including stale ones that onNext
                // ignored.
                swipeRefreshLayout.isRefreshing = false
            }

            override fun onError(e: Throwable?, requestId: Int, fromCache: Boolean) {
                // Rolls back only if no newer request has moved page, and never below 1. For
                // example, a failed page 2 returns page to 1, so the next load-more asks for page
                // 2 again.
                if (requestPage == page && page > 1) page--
                swipeRefreshLayout.isRefreshing = false
            }

            override fun onNext(result: Any?, requestId: Int, fromCache: Boolean) {
                if (requestPage != page) return
                val networkBean = AppUtils.parseNetworkBean(result)
                if (networkBean.code=="0000"){
                    val wareHouseListInfo = com.google.gson.Gson().fromJson(networkBean.data, WareHouseListInfo::class.java)
                    getDataSuccess(wareHouseListInfo)
                }else{
                    // A code other than "0000" leaves the list unchanged and steps a failed later
                    // page back, so load-more asks for it again.
                    if (page > 1) page--
                    showMsg("未请求到数据，请重试！")
                }
            }

            override fun onStart(requestId: Int, fromCache: Boolean) {
            }

        })
    }
    // On page 1 the list is replaced and the empty layout is shown only if nothing came back;
    // later pages append.
    private fun getDataSuccess(info:WareHouseListInfo){
        val items = info.list
        if (page==1){
            list.clear()
            list.addAll(items)
            if (list.isEmpty()){
                commonEmptyLayout.visibility = View.VISIBLE
            }else{
                commonEmptyLayout.visibility = View.GONE
            }
        }else{
            list.addAll(items)
        }
        // Load-more stays enabled while more pages exist; for example, page 3 with pageTotal 3
        // turns it off.
        mLoadMoreWrapper?.setLoadMoreEnabled(page<info.pageTotal)
        recyclerView.post(object :Runnable{
            override fun run() {
                mLoadMoreWrapper?.notifyDataSetChanged()
            }
        })
    }
}
