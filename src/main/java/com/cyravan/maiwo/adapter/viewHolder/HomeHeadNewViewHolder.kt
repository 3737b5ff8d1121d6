/*
 * Builds and drives the header row of a home car-source list: an auto-scrolling banner, four
 * filter tabs that open drop-down popups, a horizontal row of removable filter tags, and two
 * shortcut areas. bindView fills the views from a CarSourceNewBean and wires every click handler.
 * Tabs 2 to 4 first fetch the filter conditions once through Net and cache them in mSelectBean,
 * then showPopup opens the popup for mCurrentTab. The setXxxEvent methods and the tag clicks store
 * the chosen filters in the public event fields, keep mTagList in step, and call clickConditions
 * so the home fragment reruns its search.
 */
package com.cyravan.maiwo.adapter.viewHolder

import android.app.Activity
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.BannerPagerAdapter
import com.cyravan.maiwo.bean.CarSourceNewBean
import com.cyravan.maiwo.bean.CarSourceSelectBean
import com.cyravan.maiwo.bean.IndexInfo
import com.cyravan.maiwo.event.CarSourceBrandEvent
import com.cyravan.maiwo.event.CarSourcePriceOrCityEvent
import com.cyravan.maiwo.event.CarSourceSortEvent
import com.cyravan.maiwo.ui.activity.MainActivity
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.component.autoscrollviewpager.AutoScrollViewPager
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.cyravan.maiwo.ui.fragment.NewHomeFragment
import com.cyravan.maiwo.ui.view.CarSourceBrandPopupWindow
import com.cyravan.maiwo.ui.view.CarSourceCityPopup as CarSourceCityPopupWindow
import com.cyravan.maiwo.ui.view.CarSourcePricePopup as CarSourcePricePopupWindow
import com.cyravan.maiwo.ui.view.CarSourceSortPopup as CarSourceSortPopupWindow
import com.cyravan.maiwo.util.DisplayUtils
import com.jx.networklib.Net
import com.viewpagerindicator.MyPageIndicator

/**
 * mActivity must in practice be a MainActivity, because clickConditions casts it to reach
 * homeFragment.
 */
class HomeHeadNewViewHolder(itemView: View, private val mActivity: Activity) : RecyclerView.ViewHolder(itemView) {

    /**
     * Returns at once on null; otherwise each call rebuilds the tag adapter and reattaches every
     * listener, while filter state and mTagList stay on this holder, so existing tags survive a
     * rebind.
     */
    fun bindView(info: CarSourceNewBean?) {
        if (info == null) return
        mBannerList = info.adIndex
        setBannerHeight(itemView.findViewById<FrameLayout>(R.id.flRootBanner))
        // 设置banner图
        mBannerList?.let {
            // An empty banner list skips the whole pager setup.
            if (it.isNotEmpty()) {
                val mViewPager = itemView.findViewById<AutoScrollViewPager>(R.id.viewPagerHome)
                val indicator = itemView.findViewById<MyPageIndicator>(R.id.indicatorHome)
                addBanner(it, mViewPager, indicator)

                val bannerAdapter = BannerPagerAdapter(it, mActivity)
                val viewPager = itemView.findViewById<AutoScrollViewPager>(R.id.viewPagerHome)
                viewPager.adapter = bannerAdapter
            }
        }
        initTag()
        // 动态设置品牌筛选  最大宽度
        itemView.post {
            itemView.findViewById<TextView>(R.id.tv_tab2).maxWidth = DisplayUtils.getScreenWidth(mActivity) / 4 - itemView.findViewById<ImageView>(R.id.iv_tab2).width - DisplayUtils.dpToPx(mActivity, 10f)
        }

        itemView.findViewById<LinearLayout>(R.id.tab1).setOnClickListener {
            // The sort tab opens its popup directly, since that popup takes nothing from
            // mSelectBean.
            mCurrentTab = 1
            showPopup()
        }
        itemView.findViewById<LinearLayout>(R.id.tab2).setOnClickListener {
            // Tabs 2 to 4 go through refreshData, because their popups are built from lists in
            // mSelectBean.
            mCurrentTab = 2
            refreshData()
        }
        itemView.findViewById<LinearLayout>(R.id.tab3).setOnClickListener {
            mCurrentTab = 3
            refreshData()
        }
        itemView.findViewById<LinearLayout>(R.id.tab4).setOnClickListener {
            mCurrentTab = 4
            refreshData()
        }
        itemView.findViewById<RelativeLayout>(R.id.rl_top_left).setOnClickListener {
            ActivityNavigator.openSellHotArea(mActivity)
        }
        itemView.findViewById<RelativeLayout>(R.id.rl_top_right).setOnClickListener {
            //  在售车源数
            if (info.indexMeans != null && !TextUtils.isEmpty(info.indexMeans.carOnSale)) {
                ActivityNavigator.openWebCommonTbs(mActivity, info.indexMeans.carOnSale)
            }
        }
    }

    private var mBannerList: List<IndexInfo>? = null
    /**
     * 0 until a tab is clicked; showPopup does nothing for values outside 1 to 4.
     */
    private var mCurrentTab = 0
    /**
     * The four popups are created lazily on first use and then reused for the life of this holder.
     */
    private var carSourceSortPopupWindow: CarSourceSortPopupWindow? = null
    private var carSourcePricePopupWindow: CarSourcePricePopupWindow? = null
    private var carSourceBrandPopupWindow: CarSourceBrandPopupWindow? = null
    private var carSourceCityPopupWindow: CarSourceCityPopupWindow? = null
    /**
     * Filter conditions from the server, cached after the first successful request and never
     * refreshed.
     */
    private var mSelectBean: CarSourceSelectBean? = null

    /**
     * Current filter selections; mPrice, mCity and mSearch all share CarSourcePriceOrCityEvent and
     * are told apart by its type (1, 2 and 3).
     */
    var mSort: CarSourceSortEvent? = null
    var mBrand: CarSourceBrandEvent? = null
    var mPrice: CarSourcePriceOrCityEvent? = null
    var mCity: CarSourcePriceOrCityEvent? = null
    var mSearch: CarSourcePriceOrCityEvent? = null

    // 请求车源相关列表
    private fun requestConditions() {
        // The progress dialog is dismissed on both paths. On success it opens the popup for
        // whatever mCurrentTab is at that moment; on failure mSelectBean stays null, so the next
        // tab click asks again.
        ProgressDialogHelper.show(mActivity)
        Net.post(ApiUrls.CAR_SOURCE_CONDITIONS, "", object : Net.CallBack<CarSourceSelectBean>() {
            override fun success(info: CarSourceSelectBean, msg: String) {
                ProgressDialogHelper.dismiss()
                mSelectBean = info
                showPopup()
            }

            override fun fail(throwable: Throwable) {
                ProgressDialogHelper.dismiss()
                BaseActivity.showMsg(throwable.message)
            }

        })
    }

    /**
     * Each branch anchors its popup under ll_anchor and marks the tab's label and arrow as
     * selected; the dismiss listener set at creation clears that mark again.
     */
    private fun showPopup() {
        when (mCurrentTab) {
            1 -> {
                if (carSourceSortPopupWindow == null) {
                    carSourceSortPopupWindow = CarSourceSortPopupWindow(mActivity)
                    carSourceSortPopupWindow?.setOnDismissListener {
                        itemView.findViewById<TextView>(R.id.tv_tab1).isSelected = false
                        itemView.findViewById<ImageView>(R.id.iv_tab1).isSelected = false
                    }
                }
                carSourceSortPopupWindow?.showAsDropDown(itemView.findViewById<LinearLayout>(R.id.ll_anchor))
                itemView.findViewById<TextView>(R.id.tv_tab1).isSelected = true
                itemView.findViewById<ImageView>(R.id.iv_tab1).isSelected = true
            }
            2 -> {
                if (carSourceBrandPopupWindow == null) {
                    carSourceBrandPopupWindow = CarSourceBrandPopupWindow(mActivity)
                    carSourceBrandPopupWindow?.setOnDismissListener {
                        itemView.findViewById<TextView>(R.id.tv_tab2).isSelected = false
                        itemView.findViewById<ImageView>(R.id.iv_tab2).isSelected = false
                    }
                    // The brand list is handed over only when the popup is first built, so later
                    // changes to mSelectBean do not reach it.
                    carSourceBrandPopupWindow?.setBrandList(mSelectBean?.brandList)
                }
                carSourceBrandPopupWindow?.showAsDropDown(itemView.findViewById<LinearLayout>(R.id.ll_anchor))
                // refreshData is called on every opening, not just the first.
                carSourceBrandPopupWindow?.refreshData()
                itemView.findViewById<TextView>(R.id.tv_tab2).isSelected = true
                itemView.findViewById<ImageView>(R.id.iv_tab2).isSelected = true
            }
            3 -> {
                if (carSourcePricePopupWindow == null) {
                    // The price list is fixed at construction, just like the city list below.
                    carSourcePricePopupWindow = CarSourcePricePopupWindow(mActivity, mSelectBean?.priceList)
                    carSourcePricePopupWindow?.setOnDismissListener {
                        itemView.findViewById<TextView>(R.id.tv_tab3).isSelected = false
                        itemView.findViewById<ImageView>(R.id.iv_tab3).isSelected = false
                    }
                }
                carSourcePricePopupWindow?.showAsDropDown(itemView.findViewById<LinearLayout>(R.id.ll_anchor))
                // Each filter that is not set yet is passed as an empty string.
                carSourcePricePopupWindow?.setFilters(if (mCity == null) "" else mCity?.city, if (mBrand == null) "" else mBrand?.brand,
                        if (mSearch == null) "" else mSearch?.name)
                // Without a chosen price the range defaults to 0 to 100; with one, mPrice's
                // minPrice and maxPrice must be non-null or !! throws.
                carSourcePricePopupWindow?.setPriceRange(if (mPrice == null) 0 else mPrice?.minPrice!!,
                        if (mPrice == null) 100 else mPrice?.maxPrice!!)
                itemView.findViewById<TextView>(R.id.tv_tab3).isSelected = true
                itemView.findViewById<ImageView>(R.id.iv_tab3).isSelected = true
            }
            4 -> {
                if (carSourceCityPopupWindow == null) {
                    carSourceCityPopupWindow = CarSourceCityPopupWindow(mActivity, mSelectBean?.cityList)
                    carSourceCityPopupWindow?.setOnDismissListener {
                        itemView.findViewById<TextView>(R.id.tv_tab4).isSelected = false
                        itemView.findViewById<ImageView>(R.id.iv_tab4).isSelected = false
                    }
                }
                carSourceCityPopupWindow?.showAsDropDown(itemView.findViewById<LinearLayout>(R.id.ll_anchor))
                // Without a chosen city the selection defaults to left 0 and right -1.
                carSourceCityPopupWindow?.setSelection(if (mCity == null) 0 else mCity?.leftPos!!,
                        if (mCity == null) -1 else mCity?.rightPos!!)
                itemView.findViewById<TextView>(R.id.tv_tab4).isSelected = true
                itemView.findViewById<ImageView>(R.id.iv_tab4).isSelected = true
            }
            else -> {
            }
        }
    }

    /**
     * Makes sure the conditions are loaded before a popup that needs them is shown.
     */
    private fun refreshData() {
        if (mSelectBean == null) {
            requestConditions()
        } else {
            showPopup()
        }
    }

    /**
     * Assigned only in initTag, so bindView must run before setOtherEvent or the tag clicks touch
     * it.
     */
    private lateinit var mTagAdapter: BaseQuickAdapter<CarSourcePriceOrCityEvent, BaseViewHolder>
    /**
     * setOtherEvent keeps at most one tag per type by updating an existing tag in place instead of
     * adding a second one.
     */
    private var mTagList: MutableList<CarSourcePriceOrCityEvent> = mutableListOf()

    private fun initTag() {
        val layoutManager = LinearLayoutManager(mActivity)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        itemView.findViewById<RecyclerView>(R.id.rv_tag).layoutManager = layoutManager
        mTagAdapter = object : BaseQuickAdapter<CarSourcePriceOrCityEvent, BaseViewHolder>(R.layout.item_car_source_tag, mTagList) {
            override fun convert(helper: BaseViewHolder?, item: CarSourcePriceOrCityEvent) {
                helper?.setText(R.id.tv_tag, item.name)
            }
        }
        // Removing a tag clears the matching filter field, drops the tag, hides the tag row once
        // the list is empty, and starts a new search.
        mTagAdapter.setOnItemClickListener { _, _, position ->
            when (mTagList[position].type) {
                1 -> mPrice = null
                2 -> mCity = null
                3 -> mSearch = null
                else -> {
                }
            }
            mTagList.removeAt(position)
            mTagAdapter.notifyDataSetChanged()
            itemView.findViewById<RelativeLayout>(R.id.rl_tag).visibility = if (mTagList.size == 0) View.GONE else View.VISIBLE
            clickConditions()
        }
        itemView.findViewById<RecyclerView>(R.id.rv_tag).adapter = mTagAdapter
        // Clears only price, city and search; mSort and mBrand are kept, since they show on the
        // tabs and not as tags.
        itemView.findViewById<LinearLayout>(R.id.ll_delete_all).setOnClickListener {
            mCity = null
            mPrice = null
            mSearch = null
            mTagList.clear()
            mTagAdapter.notifyDataSetChanged()
            itemView.findViewById<RelativeLayout>(R.id.rl_tag).visibility = View.GONE
            clickConditions()
        }
    }

    /**
     * 筛选条件改变后，执行搜索
     */
    private fun clickConditions() {
        (mActivity as MainActivity).homeFragment.onConditionsChanged()
    }

    /**
     * Shows the sort name on tab 1 and starts a new search.
     */
    fun setSortEvent(event: CarSourceSortEvent) {
        this.mSort = event
        itemView.findViewById<TextView>(R.id.tv_tab1).text = event.name
        clickConditions()
    }

    /**
     * An empty brand puts back the default label 品牌.
     */
    fun setBrandEvent(event: CarSourceBrandEvent) {
        this.mBrand = event
        itemView.findViewById<TextView>(R.id.tv_tab2).text = if (TextUtils.isEmpty(event.brand)) "品牌" else event.brand
        clickConditions()
    }

    /**
     * For each type, the existing tag of that type is updated in place, or removed when the event
     * means "no filter" (the name 不限价格 for price, an empty name for city and search). When no tag
     * of that type exists and the event is not "no filter", the event object itself is added.
     * Example: a price tag is present and an event named 不限价格 arrives; the tag is removed, mPrice
     * still holds the event, and the row hides if that was the last tag.
     */
    fun setOtherEvent(event: CarSourcePriceOrCityEvent) {
        var changed = false
        when {
            event.type == 1 -> {
                mPrice = event
                for (hs in mTagList) {
                    if (hs.type == 1) {
                        if (event.name.equals("不限价格")) {
                            // Removing inside the for loop is safe only because break follows at
                            // once; carrying on iterating would throw
                            // ConcurrentModificationException.
                            mTagList.remove(hs)
                        } else {
                            hs.name = event.name
                            hs.minPrice = event.minPrice
                            hs.maxPrice = event.maxPrice
                        }
                        changed = true
                        break
                    }
                }
                if (!changed && event.name != "不限价格") {
                    mTagList.add(event)
                }
                mTagAdapter.notifyDataSetChanged()
                itemView.findViewById<RelativeLayout>(R.id.rl_tag).visibility = if (mTagList.size == 0) View.GONE else View.VISIBLE
                clickConditions()
            }
            event.type == 2 -> {
                mCity = event
                for (hs in mTagList) {
                    if (hs.type == 2) {
                        // An empty city name means the city filter was cleared.
                        if (event.name == "") {
                            mTagList.remove(hs)
                        } else {
                            hs.name = event.name
                            hs.leftPos = event.leftPos
                            hs.rightPos = event.rightPos
                            hs.city = event.city
                        }
                        changed = true
                        break
                    }
                }
                if (!changed && event.name != "") {
                    mTagList.add(event)
                }
                mTagAdapter.notifyDataSetChanged()
                itemView.findViewById<RelativeLayout>(R.id.rl_tag).visibility = if (mTagList.size == 0) View.GONE else View.VISIBLE
                clickConditions()
            }
            event.type == 3 -> {
                mSearch = event
                for (hs in mTagList) {
                    if (hs.type == 3) {
                        // Only the name is copied for a search tag; it carries no other fields.
                        if (event.name == "") {
                            mTagList.remove(hs)
                        } else {
                            hs.name = event.name
                        }
                        changed = true
                        break
                    }
                }
                if (!changed && event.name != "") {
                    mTagList.add(event)
                }
                mTagAdapter.notifyDataSetChanged()
                itemView.findViewById<RelativeLayout>(R.id.rl_tag).visibility = if (mTagList.size == 0) View.GONE else View.VISIBLE
                clickConditions()
            }
            else -> {
            }
        }
    }

    /**
     * Sets up the pager with a 5000 interval and touch handling. Auto-scroll and the indicator
     * start only when there are at least two banners; with a single banner the indicator is left
     * as it is.
     */
    private fun addBanner(educationInfos: List<IndexInfo>?, mAutoScrollViewPager: AutoScrollViewPager, mAdIndicator: MyPageIndicator) {
        if (educationInfos == null) return
        mAutoScrollViewPager.adapter = BannerPagerAdapter(educationInfos, mActivity)
        mAutoScrollViewPager.isStopScrollWhenTouch = true
        mAutoScrollViewPager.setConsumeTouch(true)
        mAutoScrollViewPager.interval = 5000
        if (educationInfos.size > 1) {
            mAutoScrollViewPager.startAutoScroll()
            mAdIndicator.visibility = View.VISIBLE
            mAdIndicator.viewPager = mAutoScrollViewPager
            mAdIndicator.realSize = educationInfos.size
            // The dp values are turned into pixels by density: at density 3, a 3dp radius is 9px
            // and the 5.5dp round-rect width is 16.5px.
            val paddingLeft = 3 * mActivity.resources.displayMetrics.density
            mAdIndicator.setRadius(paddingLeft)
            mAdIndicator.roundRect = true
            val max = 5.5f * mActivity.resources.displayMetrics.density
            mAdIndicator.roundRectWidth = max
            mAdIndicator.isSnap = true
            mAdIndicator.setStrokeWidth(0f)
            mAdIndicator.setPageColor(Color.parseColor("#AAFFFFFF"))
            mAdIndicator.setFillColor(Color.parseColor("#ffffff"))
            // Starts the indicator on the first page.
            mAdIndicator.setCurrentItem(0)
        }
    }

    private fun setBannerHeight(rootBannerLayout: ViewGroup) {
        // The cast needs the banner root's parent to be a LinearLayout; any other parent makes it
        // throw ClassCastException.
        val params = rootBannerLayout.layoutParams as LinearLayout.LayoutParams
        // Height is bannerRatio times the screen width, for example 0.4 × 1080 = 432px; the params
        // object is changed in place, not reassigned.
        params.height = (NewHomeFragment.bannerRatio * DisplayUtils.getScreenWidth(itemView.context)).toInt()
    }

}
