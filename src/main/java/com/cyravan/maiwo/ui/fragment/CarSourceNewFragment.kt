package com.cyravan.maiwo.ui.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.HomeCarAdapter
import com.cyravan.maiwo.bean.Car
import com.cyravan.maiwo.bean.CarSourceNewBean
import com.cyravan.maiwo.bean.personal.UserUtils
import com.cyravan.maiwo.event.CarSourceBrandEvent
import com.cyravan.maiwo.event.CarSourcePriceOrCityEvent
import com.cyravan.maiwo.event.CarSourceSortEvent
import com.cyravan.maiwo.event.EventInfo
import com.cyravan.maiwo.ui.activity.SearchActivity
import com.cyravan.maiwo.util.JsonUtils
import com.jx.networklib.Net
import kotlinx.android.synthetic.main.fragment_car_source_new.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页车源：搜索栏、消息入口、轮播图、入口和按条件筛选的车源列表。筛选条件由列表头部（HomeHeadNewViewHolder）保存，
 * 头部的条件一变就调用 onConditionsChanged 从第一页重新搜索。搜索页把关键词作为 type 3 的事件交回头部。
 */
class CarSourceNewFragment : Fragment() {

    // HomeCarAdapter keeps this one bean; each response is copied into it.
    private val mData = CarSourceNewBean()
    private var mAdapter: HomeCarAdapter? = null
    // Pages are 1-based; page 1 replaces the list, later pages append.
    private var mPage = 1
    private var mLoading = false
    private var mHasMore = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_car_source_new, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.getDefault().register(this)
        mAdapter = HomeCarAdapter(activity!!, mData)
        val layoutManager = LinearLayoutManager(activity)
        rv_car_source.layoutManager = layoutManager
        rv_car_source.adapter = mAdapter
        rv_car_source.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page is asked for once the last row comes into view.
                if (dy > 0 && !mLoading && mHasMore && layoutManager.findLastVisibleItemPosition() >= mAdapter!!.itemCount - 1) {
                    mPage++
                    getData()
                }
            }
        })
        swipe_refresh_layout.setColorSchemeResources(R.color.app_letter, R.color.red)
        swipe_refresh_layout.setOnRefreshListener { onConditionsChanged() }
        swipe_refresh_layout.isRefreshing = true
        onConditionsChanged()
        fl_serch.setOnClickListener {
            if (UserUtils.getInstance().isLogin()) {
                ActivityNavigator.openSearch(activity, SearchActivity.KEY_FROM_CAR_SOURCE_NEW)
            }
        }
        //联系我们
        contact_us.setOnClickListener {
            if (UserUtils.getInstance().isLogin()) {
                ActivityNavigator.openConversationList(activity)
            }
        }
    }

    /**
     * 筛选条件改变后，从第一页重新搜索
     */
    fun onConditionsChanged() {
        // The header calls this from its popups, which can only be open while the view exists.
        if (view == null) return
        mPage = 1
        mHasMore = true
        getData()
    }

    /**
     * Sends the header's current conditions with the page. A condition not chosen yet goes as an
     * empty string, and an unset price as the popup's full range 0..100.
     */
    private fun getData() {
        val header = mAdapter?.headerViewHolder
        val params = LinkedHashMap<String, Any>()
        params["page"] = mPage
        params["city"] = header?.mCity?.city ?: ""
        params["keyWords"] = header?.mSearch?.name ?: ""
        params["sortType"] = header?.mSort?.position ?: 0
        params["brand"] = header?.mBrand?.brand ?: ""
        params["minPrice"] = header?.mPrice?.minPrice ?: 0
        params["maxPrice"] = header?.mPrice?.maxPrice ?: 100
        mLoading = true
        val page = mPage
        Net.post(ApiUrls.CAR_SOURCE_LIST_URL, params, object : Net.CallBack<CarSourceNewBean>() {
            override fun success(data: CarSourceNewBean, msg: String) {
                mLoading = false
                if (view == null) return
                swipe_refresh_layout.isRefreshing = false
                val cars = data.carList ?: emptyList<Car>()
                if (page == 1) {
                    mData.adIndex = data.adIndex
                    mData.indexMeans = data.indexMeans
                    SPUtils.getInstance().put("vip_url", JsonUtils.toJson(data.hnVipDetails))
                    mData.carList = ArrayList(cars)
                } else {
                    val list = ArrayList(mData.carList ?: emptyList<Car>())
                    list.addAll(cars)
                    mData.carList = list
                }
                // An empty page means the list is complete.
                mHasMore = cars.isNotEmpty()
                mAdapter?.notifyDataSetChanged()
            }

            override fun fail(throwable: Throwable) {
                mLoading = false
                // A failed later page is asked for again on the next scroll.
                if (page > 1) mPage--
                if (view == null) return
                swipe_refresh_layout.isRefreshing = false
                ToastUtils.showShort(throwable.message)
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSortEvent(event: CarSourceSortEvent) {
        mAdapter?.headerViewHolder?.setSortEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBrandEvent(event: CarSourceBrandEvent) {
        mAdapter?.headerViewHolder?.setBrandEvent(event)
    }

    /**
     * Price (type 1), city (type 2) and keyword (type 3) all arrive as this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPriceOrCityEvent(event: CarSourcePriceOrCityEvent) {
        mAdapter?.headerViewHolder?.setOtherEvent(event)
    }

    /**
     * 消息提示：MainActivity 发出的未读消息数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(mEventInfo: EventInfo<Int>) {
        if (mEventInfo.eventTypeWithInt == EventInfo.UNREAD_MESSAGE) {
            val count = mEventInfo.eventTypeWithObject
            un_read_msg_count_tv.text = count.toString()
            un_read_msg_count_tv.visibility = if (count > 0) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
