/*
 * Shows a paged list of price-index results for a search keyword. startSearch or a pull-to-refresh
 * starts a request, and the load-more footer asks for the next page. getData posts the page number
 * and keyword, and updateList merges the results into the list the adapter shares. mIndex is the
 * shared page cursor: load-more moves it forward, refresh and clearLastData reset it to 1, and the
 * callbacks compare it with the page they asked for so that late responses are dropped.
 */
package com.cyravan.maiwo.ui.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.DefaultItemAnimator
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

class DirectPriceIndexFragment : Fragment() {

    private lateinit var priceIndexAdapter: PriceIndexAdapter

    private lateinit var mLoadMoreWrapper: RvLoadMoreWrapper

    private var searchWords = ""

    private val mCarIndexPriceInfoList = mutableListOf<CarIndexPriceInfo>()

    // Current 1-based page; getData sends it and both callbacks check against it.
    private var mIndex:Int = 1


    companion object{
        const val KEY_WORD = "key_word"
        fun newInstance(keyWord:String):DirectPriceIndexFragment{
            val fragment = DirectPriceIndexFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_WORD,keyWord)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_direct_price_index, container, false)
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initView()
        initRecyclerView()
    }

    fun startSearch(keyWord: String){

        // mIndex is not reset here, so the spinner only shows when clearLastData or a refresh has
        // already set page 1.
        if(mIndex == 1){
            mSwipeRefreshLayout.isRefreshing = true
        }
        searchWords = keyWord

        getData()
    }

    private fun getData() {

        // The page is captured so the callbacks can tell whether mIndex moved while the request
        // was running. For example, load-more sends page 3, the user refreshes so mIndex becomes
        // 1, and the page-3 reply is then ignored.
        val page = mIndex
        val map = mutableMapOf<String,Any>()
        map["page"] = page
        map["searchwords"] = searchWords
        Net.post(ApiUrls.PRICE_INDEX_LIST, map, object :Net.CallBack<List<CarIndexPriceInfo>>(){

            override fun fail(throwable: Throwable) {
                // Undo the load-more step so the next load-more asks for the same page again. This
                // happens only for a later page that is still current, so mIndex never drops below
                // 1.
                if (page > 1 && page == mIndex) mIndex--
                if (view == null) return
                ToastUtils.showShort(throwable.message)
                mSwipeRefreshLayout.isRefreshing = false
            }

            override fun success(info: List<CarIndexPriceInfo>, msg: String) {
                // Skip the reply when the view is gone, since the synthetic views would be null,
                // or when a newer page request has replaced this one.
                if (view == null || page != mIndex) return
                updateList(info)
                mSwipeRefreshLayout.isRefreshing = false
            }

        })
    }

    private fun initView() {

        mSwipeRefreshLayout.apply {
            setOnRefreshListener {
                mIndex = 1// 指定为第一页
                getData()
            }
            setProgressViewOffset(false, 200, 350)
            setColorSchemeResources(R.color.app_letter, R.color.red)
        }

    }

    private fun initRecyclerView() {
        priceIndexAdapter = PriceIndexAdapter(activity!!,mCarIndexPriceInfoList)

        val layoutManager = LinearLayoutManager(activity)
        mResultRecyclerView.layoutManager = layoutManager
        mResultRecyclerView.itemAnimator = DefaultItemAnimator()
        // Keep up to 10 recycled holders for view type 0.
        mResultRecyclerView
                    .recycledViewPool.setMaxRecycledViews(0, 10)


        mLoadMoreWrapper = RvLoadMoreWrapper(priceIndexAdapter,0)
        mLoadMoreWrapper.setOnLoadMoreListener {
            // The page is advanced before the request, and fail rolls it back if the request
            // fails.
            mIndex++
            getData()
        }
        mLoadMoreWrapper.setFooterLayoutRes(R.layout.default_loading)
        mResultRecyclerView.adapter = mLoadMoreWrapper
    }

    /**
     * 清除上次查询数据
     */
    fun clearLastData(){
        mIndex = 1
        mCarIndexPriceInfoList.clear()
        // The refresh is queued on the RecyclerView's message queue rather than run inside this
        // call.
        mResultRecyclerView.post {
            mLoadMoreWrapper.notifyDataSetChanged()
        }
        emptyList.run { visibility = View.GONE }
    }

    /**
     * 实现加载更多
     */
    private fun updateList(list: List<CarIndexPriceInfo>) {

        // A full page signals there may be more. For example, 10 items keeps load-more on, while 7
        // items turns it off.
        val hasMoreData = list.size>=10 //是否还有较多数据

        // Page 1 replaces the list, and only page 1 decides whether the empty view shows.
        if (mIndex == 1) {

            if(list.isEmpty()){
                emptyList.run { visibility = View.VISIBLE }
            }else{
                emptyList.run { visibility = View.GONE }
            }

            mCarIndexPriceInfoList.clear()
        }
        mCarIndexPriceInfoList.addAll(list)
        mLoadMoreWrapper.setLoadMoreEnabled(hasMoreData)

        mResultRecyclerView.post {
            mLoadMoreWrapper.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
