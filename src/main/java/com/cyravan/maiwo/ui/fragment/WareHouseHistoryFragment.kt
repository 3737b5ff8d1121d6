/*
 * Shows one tab of warehouse application history as a paged list with pull-to-refresh. The title
 * argument from newInstance picks the state sent to the server. The page field tracks which page
 * is loading: refresh resets it to 1, reaching the footer increments it, and getData sends userId,
 * state and page. Each callback compares page with the page it was sent for, so stale replies are
 * dropped and failures roll page back. A successful reply goes to getDataSuccess, which replaces
 * or appends to wareHouseList and keeps load-more enabled while page is below pageTotal.
 */
package com.cyravan.maiwo.ui.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.cyravan.maiwo.App
import com.cyravan.maiwo.R
import com.cyravan.maiwo.R.id as ViewIds
import com.cyravan.maiwo.util.AppUtils
import com.cyravan.maiwo.util.PrefsUtil
import com.cyravan.maiwo.adapter.WareHouseHistoryAdapter
import com.cyravan.maiwo.adapter.wrap.RvLoadMoreWrapper
import com.cyravan.maiwo.bean.WareHouseHistoryBean
import com.cyravan.maiwo.bean.WareHouseHistoryInfo
import com.cyravan.maiwo.bean.base.BaseForm
import com.cyravan.maiwo.net.api.ApiRequests
import com.cyravan.maiwo.net.callback.ResultCallback
import com.cyravan.maiwo.ui.view.CommonEmptyLayout

class WareHouseHistoryFragment : Fragment() {
    companion object {
        /**
         * The title goes into the arguments Bundle, and onViewCreated reads it back as a String.
         */
        fun newInstance(title : String) : WareHouseHistoryFragment {
            val fragment = WareHouseHistoryFragment()
            val bundle = Bundle()
            bundle.putString("title",title)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * One-based page of the latest request, shared by refresh, load-more and the network
     * callbacks.
     */
    private var page = 1
    private var title : String? = null
    private var mLoadMoreWrapper : RvLoadMoreWrapper? = null
    /**
     * Backing list shared with WareHouseHistoryAdapter, which is changed in place and never
     * replaced, so the adapter keeps seeing the same instance.
     */
    private val wareHouseList : ArrayList<WareHouseHistoryBean>  = arrayListOf()

    private fun getData(){
        // Any other title, including null, maps to state 2.
        val state = when(title){
            "待审核" ->0
            "已通过"->1
            else ->2
        }
        val form = BaseForm().addParam("userId",PrefsUtil.getString(App.getInstance(),"user_id","")).addParam("state",state).addParam("page",page)
        // Snapshot of page at send time, so callbacks can tell when page has moved on. For
        // example, a refresh that sets page to 1 while page 3 is still loading makes the page 3
        // reply stale.
        val requestPage = page
        ApiRequests.getWareHouseHistory(form.toJson(),object :
                ResultCallback {
            override fun onCompleted(requestId: Int,fromCache: Boolean) {
                view?.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)?.isRefreshing = false
            }


            override fun onError(e: Throwable?, requestId: Int, fromCache: Boolean) {
                // Undoes the load-more increment only if this request is still the latest. For
                // example, a failed page 3 request with page still 3 sets page back to 2, so the
                // next load-more asks for 3 again.
                if (requestPage == page && page > 1) page--
                view?.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)?.isRefreshing = false
            }

            override fun onNext(response: Any?, requestId: Int,fromCache: Boolean) {
                if (requestPage != page) return
                // The response can arrive after onDestroyView, and getDataSuccess calls
                // requireView, so a missing view stops here.
                if (view == null) return
                val bean = AppUtils.parseNetworkBean(response)
                // Code "0000" counts as success, and data is then parsed with Gson into
                // WareHouseHistoryInfo.
                if("0000" == bean.code){
                    val history = com.google.gson.Gson().fromJson(bean.data, WareHouseHistoryInfo::class.java)
                    getDataSuccess(history)
                }else{
                    // A server-side failure rolls back a load-more page as onError does; the
                    // stale-page check already ran above.
                    if (page > 1) page--
                    Toast.makeText(context,bean.msg,Toast.LENGTH_SHORT).show()
                }
            }

            override fun onStart(requestId: Int,fromCache: Boolean) {

            }
        })
    }

    private fun initRecyclerView() {
        val lmr = LinearLayoutManager(activity)
        val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.recyclerView)
        recyclerView.layoutManager = lmr
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.recycledViewPool.setMaxRecycledViews(0,10)
        val historyAdapter = WareHouseHistoryAdapter(this,wareHouseList,title)
        // The wrapper adds the loading footer and becomes the RecyclerView's adapter, so change
        // notifications go through it rather than historyAdapter.
        mLoadMoreWrapper = RvLoadMoreWrapper(historyAdapter,0)
        mLoadMoreWrapper?.let {
            it.setFooterLayoutRes(R.layout.default_loading)
            it.setLoadMoreListener(object: RvLoadMoreWrapper.OnLoadMoreListener{
                override fun onLoadMoreRequested() {
                    // Page is advanced before fetching, and the callbacks undo this on failure.
                    page ++
                    getData()
                }
            })

            requireView().findViewById<CommonEmptyLayout>(ViewIds.commonEmptyLayout).setEmpty(R.drawable.no_flow_people,"暂无数据")
            requireView().findViewById<RecyclerView>(ViewIds.recyclerView).adapter = it
        }
    }

    private fun initView(){
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                page = 1
                getData()
            }
        })

        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).setColorSchemeResources(R.color.app_letter, R.color.red)
        // Posted so the spinner starts after layout. initRecyclerView below runs before this
        // Runnable, so the wrapper exists before the first page 1 response arrives.
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).post(object : Runnable {
            override fun run() {
                requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).isRefreshing = true
                getData()
            }
        })

        initRecyclerView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_warehouse_history,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = arguments?.get("title") as String
        initView()
    }

    private fun getDataSuccess(history: WareHouseHistoryInfo) {
        val houseList = history.list
        // Page 1 (first load or refresh) replaces the list and sets the empty-state view, while
        // later pages only append.
        if (page == 1) {
            wareHouseList.clear()
            wareHouseList.addAll(houseList)
            if (wareHouseList.isEmpty()) {
                requireView().findViewById<CommonEmptyLayout>(ViewIds.commonEmptyLayout).visibility = View.VISIBLE
            } else {
                requireView().findViewById<CommonEmptyLayout>(ViewIds.commonEmptyLayout).visibility = View.GONE
            }
        } else {
            wareHouseList.addAll(houseList)
        }
        // For example, page 2 with a pageTotal of 3 keeps the footer active, and page 3 disables
        // it.
        mLoadMoreWrapper?.setLoadMoreEnabled(page < history.pageTotal)

        // The notification is queued on the RecyclerView instead of running directly inside the
        // network callback.
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).post(object : Runnable {
            override fun run() {
                mLoadMoreWrapper?.notifyDataSetChanged()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
