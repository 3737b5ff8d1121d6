/*
 * Binds the home list's header: a search box, a banner pager sized from the screen width, and a
 * four-column grid of menu entries. bindView drives all of it from one NewHomeBean: it sizes the
 * banner container, sets up the pager and indicator only for a non-empty banner list, then builds
 * a fresh grid adapter. The activity field is shared with KingKongAdapter and
 * KingKongClickListener, which navigate through it. A separate request path stores an
 * advance-application state in fields, then opens a screen, dialog or toast based on that state
 * and the user's company check.
 */
package com.cyravan.maiwo.adapter.viewHolder

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.BannerPagerAdapter
import com.cyravan.maiwo.bean.ApplyAdvanceStateBean
import com.cyravan.maiwo.bean.IndexInfo
import com.cyravan.maiwo.bean.MenuImageInfo
import com.cyravan.maiwo.bean.NewHomeBean
import com.cyravan.maiwo.bean.base.NetworkBean
import com.cyravan.maiwo.bean.personal.UserUtils
import com.cyravan.maiwo.net.api.ApiRequests
import com.cyravan.maiwo.net.callback.ResultCallback
import com.cyravan.maiwo.ui.component.autoscrollviewpager.AutoScrollViewPager
import com.cyravan.maiwo.ui.fragment.NewHomeFragment
import com.cyravan.maiwo.util.AppUtils
import com.cyravan.maiwo.util.DialogUtils
import com.cyravan.maiwo.util.DisplayUtils
import com.cyravan.maiwo.util.JsonUtils
import com.viewpagerindicator.MyPageIndicator

class HomeHeadViewHolder(itemView: View, mActivity: Activity) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Internal so KingKongAdapter and KingKongClickListener can reach it through the holder to
     * start screens.
     */
    internal val activity:Activity=mActivity

    /**
     * Filled from bean.hnVipDetails on each bind.
     */
    private var menuImageInfo: MenuImageInfo? = null
    private var bannerList: List<IndexInfo>? = null

    /**
     * Kept between requests, so a state read by one response stays in force until a later one
     * replaces it.
     */
    private var  applyAdvanceState = ""
    private var applyFailTime: String? = null
    private var applyFailCause: String? = null


    /**
     * A null bean returns at once and leaves the views as previously bound.
     */
    fun bindView(bean: NewHomeBean?) {
        bean ?: return
        menuImageInfo = bean.hnVipDetails


        bannerList = bean.adIndex

        //点击搜索
        itemView.findViewById<FrameLayout>(R.id.fl_serch).setOnClickListener{
            // Users who are not logged in get no response to the tap.
            if (UserUtils.getInstance().isLogin) {
                ActivityNavigator.openSearch(activity, 16)
            }
        }

        // banner 高宽比
        val bannerContainer = itemView.findViewById<FrameLayout>(R.id.flRootBanner)
        // Sized before the pager is filled, so the height is set even when there are no banners.
        setBannerHeight(bannerContainer)

        bannerList?.run {
            if (this.isNotEmpty()) {
                val banner = itemView.findViewById<AutoScrollViewPager>(R.id.viewPagerHome)
                val indicator = itemView.findViewById<MyPageIndicator>(R.id.indicatorHome)
                setupBanner(this, banner, indicator)
                banner.adapter =
                    BannerPagerAdapter(bannerList, activity)

            }
        }

        //金刚区
        val gridLayoutManager = GridLayoutManager(activity,4)
        itemView.findViewById<RecyclerView>(R.id.king_kong_area_rv).layoutManager = gridLayoutManager
        // A new layout manager and adapter are built on every bind, so the grid always shows the
        // current bean's newIndexMeans.
        val adapter = KingKongAdapter(this,bean, R.layout.adapter_king_kong_item_layout,bean.newIndexMeans)
        itemView.findViewById<RecyclerView>(R.id.king_kong_area_rv).adapter = adapter


    }

    private fun setupBanner(
        bannerList: List<IndexInfo>?,
        banner: AutoScrollViewPager,
        indicator: MyPageIndicator
    ) {
        bannerList ?: return
        banner.adapter = BannerPagerAdapter(bannerList, activity)

        // 触摸时停止滚动
        banner.setStopScrollWhenTouch(true)
        banner.setConsumeTouch(true)
        banner.setInterval(5000)

        // With a single banner there is no auto-scroll and the indicator is left as the layout
        // defines it.
        if (bannerList.size > 1) {
            banner.startAutoScroll()

            indicator.visibility = View.VISIBLE
            indicator.setViewPager(banner)
            // The indicator is given the list size directly rather than reading it from the pager.
            indicator.realSize = bannerList.size
            val density = activity.resources.displayMetrics.density
            // Sizes are in dp scaled by density; at density 3 the radius is 9 px and the
            // rounded-rect width 16.5 px.
            indicator.radius = 3 * density
            indicator.isRoundRect = true
            indicator.roundRectWidth = 5.5f * density
            indicator.isSnap = true
            indicator.strokeWidth = 0f
            indicator.pageColor = Color.parseColor("#AAFFFFFF") // 带透明度的白色
            // -0x1 is all bits set, which as an ARGB int is opaque white.
            indicator.fillColor = -0x1
            indicator.currentItem = 1
            indicator.currentItem = 0
        }
    }

    private fun setBannerHeight(container: ViewGroup) {
        // The cast needs the container's parent to be a LinearLayout, otherwise it throws
        // ClassCastException.
        val params = container.layoutParams as LinearLayout.LayoutParams
        // The result is truncated; a ratio of 0.4 on a 1080 px screen gives 432 px.
        params.height = (NewHomeFragment.bannerRatio * DisplayUtils.getScreenWidth(itemView.context)).toInt()
    }

    /**
     * 搜索框动画
     */
    fun searchAnimation(offsetRatio: Float) {
    }

    private fun showApproveDialog(content: String) {
        // The positive button opens the identity center; every button dismisses the dialog.
        DialogUtils.showAlertDialog(activity, "", "", content, "") { dialog, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                ActivityNavigator.openIdentityCenter(activity)
            }
            dialog.dismiss()
        }
    }

    interface TabChangeCallback {
        fun onTabChange(index: Int)
    }

    private fun requestApplyAdvanceState() {
        ApiRequests.getAdvanceApplyState(object : ResultCallback {
            override fun onStart(requestId: Int, fromCache: Boolean) {

            }

            override fun onNext(response: Any, requestId: Int, fromCache: Boolean) {
                val result: NetworkBean = AppUtils.parseNetworkBean(response)!!
                // Any code other than "0000" shows the server's msg as a toast and changes
                // nothing.
                if ("0000" == result.code) {
                    if (requestId == ApiRequests.REQUEST_CODE_35) {
                        // Data shorter than two characters is taken as a bare state value;
                        // anything longer is parsed as an ApplyAdvanceStateBean.
                        if (result.data.length < 2) { // 不是json字符串长度会很小
                            applyAdvanceState = result.data
                        } else {
                            // The parsed bean is held in a local, so this branch fills only
                            // applyFailTime and applyFailCause.
                            val applyAdvanceState = JsonUtils.fromJson(
                                result.data,
                                ApplyAdvanceStateBean::class.java
                            )
                            applyFailTime = applyAdvanceState.auditTime
                            applyFailCause = applyAdvanceState.auditRemark
                        }
                    }

                    val user = UserUtils.getInstance().userInfo

                    // Users whose com_check is not "2" get the certification dialog whatever the
                    // state.
                    if (TextUtils.equals(user.com_check, "2")) {
                        if (!TextUtils.isEmpty(applyAdvanceState)) {
                            if (TextUtils.equals(applyAdvanceState, "1")) {

                                ActivityNavigator.openAdvanceMoney(activity)
                                val userInfo = UserUtils.getInstance().userInfo
                                // Changes the is_support_advance field on the userInfo object
                                // returned by UserUtils.
                                userInfo.is_support_advance = "1"
                            } else if (TextUtils.equals(applyAdvanceState, "2")) {
                                ActivityNavigator.openAdvanceMoneyState(activity,applyAdvanceState)
                            } else if (TextUtils.equals(applyAdvanceState, "3")) {
                                ActivityNavigator.openAdvanceMoneyForward(activity)
                            }
                        } else if (!TextUtils.isEmpty(applyFailTime) && !TextUtils.isEmpty(applyFailCause)) {
                            ActivityNavigator.openAdvanceMoneyStateWithFailure(activity,"", applyFailTime, applyFailCause)
                        } else {
                            AppUtils.showToast(activity, "网络出错，请刷新页面")
                        }
                    } else {
                        showApproveDialog("垫款提车需要通过企业认证，请先前往认证中心完成认证")
                    }
                } else {
                    AppUtils.showToast(activity, result.msg)
                }
            }

            override fun onError(exception: Throwable, requestId: Int, fromCache: Boolean) {

            }

            override fun onCompleted(requestId: Int, fromCache: Boolean) {
            }
        })
    }

}
