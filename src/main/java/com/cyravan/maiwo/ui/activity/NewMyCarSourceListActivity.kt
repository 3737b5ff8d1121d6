/*
 * Shows the current user's car sources as a paged list loaded by POST from the business car list
 * endpoint. onCreate runs initData, which wires the back button, reads an optional preselected
 * car, sets the title and sends the first request, and then runs initRecycleView. The adapter is
 * bound to the shared mCarSourceInfos list. Pull-to-refresh resets mPage to 1 and load-more
 * increments it. Each response replaces or appends rows in that shared list, and updateList then
 * toggles the empty view and notifies the adapter.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.recyleview.RVNewMyCarSourceAdapter
import com.cyravan.maiwo.bean.BusinessSellCarListBean
import com.cyravan.maiwo.bean.CarSourceInfo
import com.cyravan.maiwo.bean.base.BaseForm
import com.cyravan.maiwo.bean.personal.UserInfo
import com.cyravan.maiwo.bean.personal.UserUtils
import com.cyravan.maiwo.event.EventInfo
import com.cyravan.maiwo.ui.base.BaseActivity
import com.jx.networklib.Net
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView

class NewMyCarSourceListActivity : BaseActivity() {

    var mMyCarSourceAdapter: RVNewMyCarSourceAdapter? = null
    private var mUserInfo: UserInfo? = null

    /**
     * The adapter holds this same list instance, so callbacks change it in place and then call
     * notifyDataSetChanged.
     */
    private val mCarSourceInfos = mutableListOf<CarSourceInfo>()
    private var mIndex = 1
    var mTabTitle: String = "我的车源"

    var select_car: CarSourceInfo = CarSourceInfo()

    /**
     * One-based page number sent to the server. onLoadMore raises it before the request, and fail
     * lowers it again.
     */
    var mPage = 1

    private fun requestMyCarSourceList(isApprove: String, isSell: String, needCache: Boolean) {
        // The JSON body carries only the page and the logged-in user's id.
        val form = BaseForm()
                .addParam("page", mPage)
                .addParam("userId", UserUtils.getInstance().userInfo.id)
                .toJson()
        Net.post(ApiUrls.BUSINESS_CAR_LIST, form, object : Net.CallBack<BusinessSellCarListBean>() {
            override fun success(info: BusinessSellCarListBean, msg: String) {
                // An empty page 1 clears the list and shows "no data". An empty later page keeps
                // the rows already loaded.
                if (info.carList.size == 0) {
                    if (mPage == 1) {
                        ToastUtils.showShort("暂无数据")
                        mCarSourceInfos.clear()
                    } else {
                        ToastUtils.showShort("暂无更多数据")
                    }
                } else {
                    // Page 1 replaces the list and later pages append to it. For example,
                    // refreshing after pages 1 to 3 were loaded resets to page 1 and clears all
                    // earlier rows.
                    if (mPage > 1) {
                        mCarSourceInfos.addAll(info.carList)
                    } else {
                        mCarSourceInfos.clear()
                        mCarSourceInfos.addAll(info.carList)
                    }
                }

                updateList(mCarSourceInfos, false)
            }

            override fun fail(throwable: Throwable) {
                // Undoes the increment from onLoadMore so the same page is asked for again. For
                // example, if page 3 fails, mPage drops back to 2 and the next load-more requests
                // page 3 again.
                if (mPage > 1) mPage--
                if (mCarSourceInfos.size <= 0 && findViewById<LinearLayout>(R.id.no_data) != null) {
                    findViewById<LinearLayout>(R.id.no_data).visibility = View.VISIBLE
                }
                // Stops the pull or load-more spinner even when the request fails.
                findViewById<PullLoadMoreRecyclerView>(R.id.my_recycler_view)?.setPullLoadMoreCompleted()
            }
        })
    }

    private fun initRecycleView() {
        findViewById<PullLoadMoreRecyclerView>(R.id.my_recycler_view).setLinearLayout()
        mMyCarSourceAdapter = RVNewMyCarSourceAdapter(this, mCarSourceInfos)
        findViewById<PullLoadMoreRecyclerView>(R.id.my_recycler_view).setAdapter(mMyCarSourceAdapter)
        findViewById<PullLoadMoreRecyclerView>(R.id.my_recycler_view).setColorSchemeResources(R.color.app_letter, R.color.red)
        findViewById<PullLoadMoreRecyclerView>(R.id.my_recycler_view).setOnPullLoadMoreListener(object : PullLoadMoreRecyclerView.PullLoadMoreListener {
            override fun onRefresh() {
                // Resetting mIndex to 1 makes the request's needCache flag true.
                mIndex = 1
                mPage = 1
                requestMyCarSourceListByTitle()
            }

            override fun onLoadMore() {
                mPage++
                requestMyCarSourceListByTitle()
            }
        })
    }

    private fun requestMyCarSourceListByTitle() {
        requestMyCarSourceList("1", "1", mIndex == 1)
    }

    override fun getLayoutId(): Int = R.layout.activity_new_my_car_source_list

    private fun initData() {
        findViewById<ImageView>(R.id.back).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })
        if (intent.getSerializableExtra("select_car") != null) {
            // Without this extra, select_car keeps its default empty CarSourceInfo.
            select_car = intent.getSerializableExtra("select_car") as CarSourceInfo
        }

        findViewById<TextView>(R.id.title_my_car_source).setText("选择车源")

        mUserInfo = UserUtils.getInstance().userInfo
        // Puts mTabTitle into the empty-state message.
        findViewById<TextView>(R.id.no_data_message).text = "暂无$mTabTitle" + "车源"
        requestMyCarSourceListByTitle()
    }

    /**
     * 初始化方法
     */
    protected fun init() {
        initData()
        initRecycleView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Starts a refresh on the widget and shows its spinner.
     */
    fun refresh() {
        findViewById<PullLoadMoreRecyclerView>(R.id.my_recycler_view).refresh()
        findViewById<PullLoadMoreRecyclerView>(R.id.my_recycler_view).setRefreshing(true)
    }

    /**
     * The empty view is decided from the shared list, not from the info argument. It is hidden
     * first and shown again only when no rows remain.
     */
    private fun updateList(info: List<CarSourceInfo>, fromCache: Boolean) {
        findViewById<LinearLayout>(R.id.no_data).visibility = View.GONE
        if (mCarSourceInfos.size <= 0) {
            findViewById<LinearLayout>(R.id.no_data).visibility = View.VISIBLE
        }

        if (findViewById<PullLoadMoreRecyclerView>(R.id.my_recycler_view) != null) {
            findViewById<PullLoadMoreRecyclerView>(R.id.my_recycler_view).setPullLoadMoreCompleted()
        }
        mMyCarSourceAdapter!!.notifyDataSetChanged()
    }

    /**
     * Any event only redraws the current rows; no new request is sent.
     */
    override fun handleEvent(mEventInfo: EventInfo<*>) {
        mMyCarSourceAdapter!!.notifyDataSetChanged()
    }



}
