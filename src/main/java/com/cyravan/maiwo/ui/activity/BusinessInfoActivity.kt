/*
 * Displays a car shop's seller profile and hosts a single car-source fragment below it. onCreate
 * first attaches the fragment in initView, then initData posts the shop id to the server while a
 * progress dialog is shown. The success callback stores the returned CarShopUserInfoBean and calls
 * setShopInfo to bind names, photos, badges and click handlers. That bean field is the state
 * shared between the callback and every click listener, which read it at click time. Scroll events
 * and managerState both route states 0 and 1 into showManager and closeManager.
 */
package com.cyravan.maiwo.ui.activity

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R

import com.cyravan.maiwo.bean.CarShopUserInfoBean
import com.cyravan.maiwo.bean.personal.UserUtils
import com.cyravan.maiwo.event.BusinessInfoScrollEvent
import com.cyravan.maiwo.event.EventInfo
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.cyravan.maiwo.ui.fragment.BusinessInfoCarSourceFragment
import com.cyravan.maiwo.util.AppUtils
import com.cyravan.maiwo.util.DialogUtils
import com.cyravan.maiwo.util.ImageLoader
import com.jx.networklib.Net

class BusinessInfoActivity : BaseActivity() {
    /**
     * Starts as an empty bean so the field is never null; only a non-null server response replaces
     * it.
     */
    private var shopUserInfoBean: CarShopUserInfoBean = CarShopUserInfoBean()

    /**
     * Filled from the "businessId" intent extra in initData; stays empty when the extra is absent.
     */
    var businessId = ""
    var fragmentList =
        mutableListOf<BusinessInfoCarSourceFragment>()

    private fun setShopInfo() {
        // Logged-out users get no reaction; otherwise a dialog shows the seller's mobile number,
        // and its callback decides whether to dial.
        findViewById<RelativeLayout>(R.id.business_info_call_phone_rl).setOnClickListener {
            val userService = UserUtils.getInstance()
            if (userService.isLogin ) {
                DialogUtils.showAlertDialogWithIcon(
                    baseActivity,
                    "呼叫",
                    "取消",
                    shopUserInfoBean.belong_info.mobile,
                    DialogInterface.OnClickListener { dialog, which ->
                        if (which == -1) {
                            AppUtils.dialPhone(baseActivity, shopUserInfoBean.belong_info.mobile)

                        }
                        dialog.dismiss()
                    },
                    R.layout.dialog_home_contact_seller
                )
            }
        }
        findViewById<RelativeLayout>(R.id.business_info_message_rl).setOnClickListener {
            val userService = UserUtils.getInstance()
            // Logged-out taps are ignored; otherwise a chat opens seeded with the seller's name,
            // id, photo and mobile.
            if (userService.isLogin) {
                ActivityNavigator.openChatWithCarInfo(
                    this,
                    shopUserInfoBean.belong_info.real_name,
                    shopUserInfoBean.belong_info.user_id,
                    shopUserInfoBean.belong_info.userPhoto,
                    shopUserInfoBean.belong_info.mobile,
                    false,
                    null
                )
            }
        }
        findViewById<TextView>(R.id.seller_name_tv).text = shopUserInfoBean.belong_info.real_name
        findViewById<TextView>(R.id.seller_title_tv).text =
            shopUserInfoBean.belong_info.position
        ImageLoader.loadUrlWithPlaceholder(
            this,
            findViewById<ImageView>(R.id.seller_avatar_iv),
            shopUserInfoBean.belong_info.userPhoto,
            R.drawable.default_round_image
        )
        ImageLoader.loadUrlWithPlaceholder(
            this,
            findViewById<ImageView>(R.id.busniess_info_icon_iv),
            shopUserInfoBean.belong_info.comPhoto,
            R.drawable.default_round_image
        )
        findViewById<TextView>(R.id.business_info_name_tv).text =
            shopUserInfoBean.belong_info.com_name
        // The badge is visible only when com_check is exactly 2; values such as 0 or 1 hide it.
        if (shopUserInfoBean.belong_info.com_check != 2) {
            findViewById<TextView>(R.id.business_info_identy_tv).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.business_info_identy_tv).visibility = View.VISIBLE
        }
        // The second badge shows only when is_mentou() returns 1.
        if (shopUserInfoBean.belong_info.is_mentou() != 1) {
            findViewById<TextView>(R.id.business_info_identy1_tv).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.business_info_identy1_tv).visibility = View.VISIBLE
        }
        findViewById<RelativeLayout>(R.id.buiness_info_rl).setOnClickListener {
            stepToIdentify()
        }


    }

    private fun initView() {

        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.title_info).text = "商家信息"
        // Only one fragment is ever added, so index 0 is the only valid position in fragmentList.
        fragmentList.add(BusinessInfoCarSourceFragment.newInstance())
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container, fragmentList[0])
            .show(fragmentList[0])
            .commit()
    }

    override fun onEventMainThread(event: EventInfo<*>?) {
        super.onEventMainThread(event)
        // State 0 shows, state 1 closes, and any other state is ignored.
        when ((event as BusinessInfoScrollEvent).SCROLL_STATE) {
            0 -> showManager()
            1 -> closeManager()
        }
    }

    fun initData() {
        businessId = intent.getStringExtra("businessId") ?: ""
        val param = HashMap<String, Any>()
        // Without a business id the current user's own shop is loaded
        param["id"] = if (TextUtils.isEmpty(businessId)) UserUtils.getInstance().userInfo.id
        else businessId
        param["page"] = 1
        ProgressDialogHelper.show(baseActivity)
        // The request always asks for page 1 of the chosen id.
        Net.post(ApiUrls.CAR_SHOP_USER_INFO, param, object : Net.CallBack<CarShopUserInfoBean?>() {
            override fun success(bean: CarShopUserInfoBean?, msg: String) {
                ProgressDialogHelper.dismiss()
                // A null response keeps the previous (initially empty) bean, yet setShopInfo still
                // runs and binds its empty fields.
                if (bean != null) {
                    shopUserInfoBean = bean
                }
                setShopInfo()
            }

            // The progress dialog is dismissed on both paths; on failure setShopInfo never runs,
            // so no click listeners are attached and the views keep their layout defaults.
            override fun fail(throwable: Throwable) {
                ProgressDialogHelper.dismiss()
                ToastUtils.showShort(throwable.message)
            }
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView runs first, so the fragment is attached even if the request later fails.
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Every return to the foreground calls showManager again.
        showManager()
    }

    fun stepToIdentify() {
        ActivityNavigator.openCompanyBusinessLicence(
            this,
            "${shopUserInfoBean.belong_info.img_one},${shopUserInfoBean.belong_info.img_three}"
        )
    }

    fun showManager() {
    }

    fun closeManager() {
    }

    override fun getLayoutId(): Int = R.layout.activity_business_info
    /**
     * Uses the same mapping as onEventMainThread: 0 calls showManager, 1 calls closeManager, and
     * other positions do nothing.
     */
    fun managerState(
        position: Int
    ) {
        if (position == 0) {
            showManager()
        } else if (position == 1) {
            closeManager()
        }
    }
}
