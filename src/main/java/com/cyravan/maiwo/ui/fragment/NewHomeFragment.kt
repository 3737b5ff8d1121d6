/*
 * Shows a home screen whose list is filled from a single home-data request for the saved province
 * and city. onViewCreated builds the list and its listeners, then posts a delayed refresh.
 * setRefresh resets paging state and calls getData, whose callback hands the response to the list
 * adapter and stops the swipe spinner. Scrolling updates the saved position, the back-to-top
 * button, a toolbar alpha and the search bar. A new city, from an activity result or from
 * updateCity, refreshes the list and is saved to preferences for the next start.
 */
package com.cyravan.maiwo.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.NewHomeCarListAdapter
import com.cyravan.maiwo.adapter.wrap.LoadMoreAdapter
import com.cyravan.maiwo.bean.CityInfo
import com.cyravan.maiwo.bean.FindCarInfo
import com.cyravan.maiwo.bean.NewHomeBean
import com.cyravan.maiwo.bean.personal.UserUtils
import com.cyravan.maiwo.event.EventInfo
import com.cyravan.maiwo.util.DisplayUtils
import com.cyravan.maiwo.util.JsonUtils
import com.cyravan.maiwo.util.Md5Utils
import com.jx.networklib.Net

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.ArrayList

class NewHomeFragment : Fragment() {

    private var loadMoreWrapper: LoadMoreAdapter? = null
    /**
     * Page counter: reset to 1 by setRefresh and incremented by the load-more listener before each
     * getData call.
     */
    private var index = 1
    private var homeCarListAdapter: NewHomeCarListAdapter? = null
    /**
     * lastPosition and lastOffset are overwritten on every scroll by getPositionAndOffset and read
     * back by scrollToPosition.
     */
    private var lastPosition: Int = 0
    private var toolBarAlpha: Int = 0
    private var type: Int = 0
    private var provinceOrCityInfo: CityInfo? = null

    private var lastOffset: Int = 0
    private var bannerHeight: Int = 0
    var mFindCarInfoListAll: MutableList<FindCarInfo> = ArrayList()
    /**
     * Set to the request time at the end of every getData call, whether or not a request was sent.
     */
    private var lastClickTime: Long = 0
    private val timeInterval = 1000L
    /**
     * lateinit and assigned only in a successful response, so reading it before the first success
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var homeDataInfo: NewHomeBean

    /**
     * Posts province and city to the home-data endpoint when type is 0; the result goes to the
     * adapter on success and to a toast on failure.
     */
    private fun getData() {
        val currentTime = System.currentTimeMillis()
        LogUtils.d("2aaaaaaa", "getData")
        if (type == 0) {
            val map = mutableMapOf<String, @JvmSuppressWildcards Any>()
            // With no saved city, both prov and city are sent as empty strings.
            map["prov"] = if (provinceOrCityInfo == null) "" else provinceOrCityInfo!!.province
            map["city"] = if (provinceOrCityInfo == null) "" else provinceOrCityInfo!!.city
            Net.post(
                ApiUrls.HOME_DATA,
                map,
                object : Net.CallBack<NewHomeBean>() {
                    override fun success(t: NewHomeBean?, msg: String) {
                        // Uses view?. because the response can arrive after the view is destroyed,
                        // when getView returns null and the spinner update is skipped.
                        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = false
                        // A null response body makes this throw a NullPointerException inside the
                        // callback.
                        homeDataInfo = t!!
                        // The VIP details are stored as JSON under "vip_url" in shared
                        // preferences.
                        SPUtils.getInstance().put("vip_url",JsonUtils.toJson(homeDataInfo.hnVipDetails))
                        homeCarListAdapter!!.homeDataBean = homeDataInfo
                        homeCarListAdapter!!.notifyDataSetChanged()
                    }

                    override fun fail(throwable: Throwable) {
                        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = false
                        ToastUtils.showShort(throwable.message)
                    }
                }, true, Md5Utils.md5(ApiUrls.HOME_DATA)
            )
        }
        lastClickTime = currentTime
    }

    private fun initData() {

        // Restores the city that updateCityView saved under "city_info".
        provinceOrCityInfo = JsonUtils.fromJson(SPUtils.getInstance().getString("city_info"), CityInfo::class.java)
        val linearLayoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rec_home).layoutManager = linearLayoutManager
        // activity!! throws if the fragment is not attached, so this must run from onViewCreated
        // or later.
        homeCarListAdapter = NewHomeCarListAdapter(activity!!)
        loadMoreWrapper = LoadMoreAdapter(homeCarListAdapter)

        loadMoreWrapper!!.setFooterLayoutRes(R.layout.default_loading)
        loadMoreWrapper!!.setLoadMoreEnabled(false)

        loadMoreWrapper!!.setLoadMoreListener { index++; getData() }
        requireView().findViewById<RecyclerView>(R.id.rec_home).adapter = homeCarListAdapter
        // Banner height is screen width times bannerRatio; for a 1080 px wide screen, 1080 ×
        // 0.35632184 ≈ 384.8, truncated to 384.
        bannerHeight = (bannerRatio * DisplayUtils.getScreenWidthCompat(activity)).toInt()

    }

    /**
     * Child 0 is the topmost laid-out row; its top is negative when partly scrolled off, so
     * scrollToPositionWithOffset can restore the exact pixel position. With no children, the
     * previous values are kept.
     */
    private fun getPositionAndOffset() {
        val layoutManager = requireView().findViewById<RecyclerView>(R.id.rec_home).layoutManager as LinearLayoutManager
        //获取可视的第一个view
        val topView = layoutManager.getChildAt(0)
        if (topView != null) {
            //获取与该view的顶部的偏移量
            lastOffset = topView.top
            //得到该View的数组位置
            lastPosition = layoutManager.getPosition(topView)
        }
    }

    /**
     * 显示置顶按钮
     */
    private fun getShowUpToTop() {
        val layoutManager = requireView().findViewById<RecyclerView>(R.id.rec_home).layoutManager as LinearLayoutManager
        // findLastCompletelyVisibleItemPosition returns -1 when no row is fully visible, which
        // hides the button; it shows once row 4 or later is fully on screen.
        if (layoutManager.findLastCompletelyVisibleItemPosition() > 3) {
            requireView().findViewById<ImageView>(R.id.up_to_top_iv).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.up_to_top_iv).visibility = View.GONE
        }
    }

    private fun initEvent() {

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener { setRefresh() }
        // The spinner is pulled in from 150 px and comes to rest at 350 px from the top.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setProgressViewOffset(false, 150, 350)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setColorSchemeResources(R.color.app_letter, R.color.red)
        requireView().findViewById<RecyclerView>(R.id.rec_home).addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Total pixels scrolled from the top of the list, not the offset of a single row.
                val i = requireView().findViewById<RecyclerView>(R.id.rec_home).computeVerticalScrollOffset()
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                getPositionAndOffset()
                getShowUpToTop()
                val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                val childCount = linearLayoutManager.childCount
                // alpha grows with the scroll offset while the banner is still in view
                toolBarAlpha = if (i > bannerHeight || firstVisibleItemPosition > 0) {
                    255
                } else {
                    (i * 1.0f / bannerHeight * 255).toInt()
                }

                // search title bar is shown only once the list has scrolled far enough
                if (i >= 134) {
                    requireView().findViewById<FrameLayout>(R.id.fl_serch_titile).alpha = 1f
                } else {
                    requireView().findViewById<FrameLayout>(R.id.fl_serch_titile).alpha = 0f
                }
            }
        })

        //联系我们
        requireView().findViewById<RelativeLayout>(R.id.contact_us).setOnClickListener {
            // Clicks are ignored when the user is not logged in; the same holds for the search bar
            // below.
            if(UserUtils.getInstance().isLogin()){
                ActivityNavigator.openConversationList(activity)
            }
        }

        requireView().findViewById<FrameLayout>(R.id.fl_serch_titile).setOnClickListener {
            if(UserUtils.getInstance().isLogin()){
                ActivityNavigator.openSearch(activity, 16)
            }
        }

        requireView().findViewById<ImageView>(R.id.up_to_top_iv).setOnClickListener {
            requireView().findViewById<RecyclerView>(R.id.rec_home).smoothScrollToPosition(0)
        }
    }

    private fun scrollToPosition() {
        // lastPosition starts at 0, so before any scroll this goes to the top with offset 0.
        if (requireView().findViewById<RecyclerView>(R.id.rec_home).layoutManager != null && lastPosition >= 0) {
            val layoutManager = requireView().findViewById<RecyclerView>(R.id.rec_home).layoutManager as LinearLayoutManager
            //将RecyclerView定位到指定位置、并且是会置顶显示
            layoutManager.scrollToPositionWithOffset(lastPosition, lastOffset)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the request started with CITY_REQUEST_CODE is handled; a
        // missing extra casts to null, which updateCityView ignores.
        if (resultCode == Activity.RESULT_OK && requestCode == CITY_REQUEST_CODE) {
            val cityInfo = data?.getSerializableExtra("city_result") as CityInfo?
            updateCityView(cityInfo)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here but unregistered in onDestroyView, so onViewCreated registers again when
        // the view is rebuilt.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_new_home, container, false)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 消息提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(mEventInfo: EventInfo<Int>) {
        // Any event other than UNREAD_MESSAGE with a positive count hides the badge, including events of
        // unrelated types.
        if (mEventInfo.eventTypeWithInt == EventInfo.UNREAD_MESSAGE && mEventInfo.eventTypeWithObject as Int >0) {
            requireView().findViewById<ImageView>(R.id.un_read_msg_count_tv).visibility = View.VISIBLE
        }else{
            requireView().findViewById<ImageView>(R.id.un_read_msg_count_tv).visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EventBus throws if the same subscriber is registered twice, so the check covers the
        // first view, which was already registered in onCreate.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initData()
        initEvent()
        //强制刷新一遍
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).postDelayed({ this@NewHomeFragment.setRefresh() }, 100)
    }

    /**
     * Public entry point for a full reload: resets the page and list, sends the request, then
     * turns the spinner on.
     */
    fun setRefresh() {
        //强制刷新一遍
        index = 1
        mFindCarInfoListAll.clear()
        getData()
        // setRefresh can be called from outside while no view exists, so requireView is used only
        // after this null check.
        if (view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout) != null) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = true
        }
    }

    fun stopSmooth() {
        requireView().findViewById<RecyclerView>(R.id.rec_home).stopScroll()
    }

    /**
     * Ignores null and an unchanged city. Otherwise it switches city, reloads, and then persists;
     * getData reads the field in memory, so the save order does not affect the request.
     */
    private fun updateCityView(cityInfo: CityInfo?) {
        if (cityInfo == null) {
            return
        }
        if (provinceOrCityInfo != null && cityInfo.city == provinceOrCityInfo!!.city) {
            return
        }
        provinceOrCityInfo = cityInfo
        setRefresh()
        SPUtils.getInstance().put("city_info", JsonUtils.toJson(cityInfo))
    }

    /**
     * Compares only the city name, so a new province with the same city name is ignored;
     * updateCityView repeats the same check.
     */
    fun updateCity(cityInfo: CityInfo) {
        if (provinceOrCityInfo != null && cityInfo.city == provinceOrCityInfo!!.city) {
            return
        }
        updateCityView(cityInfo)
    }

    companion object {
        /**
         * Mutable and shared by all instances; it is read once per initData to size the banner.
         */
        var bannerRatio = 0.35632184F
        private const val TAG = "HomeFragment"
        const val CITY_REQUEST_CODE = 8002

    }

}
