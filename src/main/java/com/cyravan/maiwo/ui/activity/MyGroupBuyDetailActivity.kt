/*
 * Shows the detail page for one of the user's group-buy orders. It loads the order from the server
 * and fills in the price, payment, status and participant views, and it wires actions to call,
 * copy, screenshot and share. onCreate reads the order id and group type from the launching
 * Intent, binds the click handlers and then calls getData. When the request succeeds, getData
 * stores the parsed GroupBuyDetailInfo and calls updateView. The click handlers read that same
 * stored object and do nothing until it has loaded. A countdown timer is created only for orders
 * in state 1 and is cancelled in onDestroy.
 */
package com.cyravan.maiwo.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.R.id as ViewIds
import com.cyravan.maiwo.bean.GroupBuyDetailInfo
import com.cyravan.maiwo.bean.base.BaseForm
import com.cyravan.maiwo.net.api.ApiRequests
import com.cyravan.maiwo.net.callback.ResultCallback
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.component.GroupBuyCounter
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.cyravan.maiwo.util.AppUtils
import com.cyravan.maiwo.util.DialogUtils
import com.cyravan.maiwo.util.ImageLoader
import com.cyravan.maiwo.util.JsonUtils
import com.cyravan.maiwo.util.NumberUtils
import com.cyravan.maiwo.util.ScreenshotUtil
import com.cyravan.maiwo.util.ShareHelper
import com.umeng.socialize.media.UMImage
import de.hdodenhof.circleimageview.CircleImageView

class MyGroupBuyDetailActivity : BaseActivity() {
    /**
     * Order id taken from the ID extra and sent as the "id" request parameter.
     */
    private var mId: String? = null
    /**
     * Holds the last parsed server response; it stays null until a request succeeds, so the call
     * and share handlers ignore taps before then.
     */
    private var mGroupBuyDetailInfo: GroupBuyDetailInfo? = null
    /**
     * Countdown shown for unshared orders; it is kept in a field so onDestroy can cancel it.
     */
    private var mGroupBuyCounter: GroupBuyCounter? = null
    /**
     * Group type from the GROUP_TYPE extra. It is sent with the request, and the value "3"
     * switches the share link and share type.
     */
    private var groupType = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_my_group_buy_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mId = intent.getStringExtra(ID)
        groupType = intent.getStringExtra(GROUP_TYPE)
        (findViewById<View>(R.id.title) as TextView).text = "订单详情"
        // Listeners are bound before the data arrives; each one that needs order data checks
        // mGroupBuyDetailInfo itself.
        intClick()
        getData()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mGroupBuyCounter != null) {
            // Cancelling here stops the counter from updating the countdown TextView after the
            // screen is gone.
            mGroupBuyCounter!!.cancel()
        }
    }

    private fun intClick() {
        findViewById<ImageView>(ViewIds.back).setOnClickListener { finish() }
        findViewById<FrameLayout>(ViewIds.flGroupDetailCall).setOnClickListener {
            mGroupBuyDetailInfo?.let {
                // If the order has a work mobile, the call dialog shows that contact; otherwise a
                // fallback contact dialog dials a fixed number.
                if (!TextUtils.isEmpty(it.workMobile)) {
                    // The callback dials only on the positive button, and it dismisses the dialog
                    // for any button.
                    DialogUtils.showCallDialog(this@MyGroupBuyDetailActivity, it.workMobile, it.workName) { dialog, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            AppUtils.dialPhone(baseActivity, it.workMobile)
                        }
                        dialog.dismiss()
                    }
                } else {
                    DialogUtils.showAlertDialogWithIconId(this@MyGroupBuyDetailActivity, "呼叫", "取消", DialogInterface.OnClickListener { dialog, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            AppUtils.dialPhone(baseActivity, "0550-0000000")
                        }
                        dialog.dismiss()
                    }, R.layout.dialog_home_contact_us)
                }
            }
        }
        findViewById<TextView>(ViewIds.tvOrderNumberCopy).setOnClickListener {
            val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever tvOrderNumber currently shows, which updateView sets to the order
            // id.
            cmb.setPrimaryClip(ClipData.newPlainText("订单编号", findViewById<TextView>(ViewIds.tvOrderNumber).text))
            showMsg("复制成功！")
        }
        findViewById<FrameLayout>(ViewIds.flCaptureSave).setOnClickListener {
            val tvCaptureSave = findViewById<TextView>(ViewIds.tvCaptureSave)
            // The button label doubles as state. After a successful save it reads "打开相册", and the
            // next tap opens an image picker instead of capturing again.
            if (tvCaptureSave.text.toString() == "打开相册") {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "image/*"
                startActivity(intent)
            } else {
                // Captures the whole ScrollView content, not just the visible part, then saves it.
                // The label changes only if saveBitmap reports success.
                val bitmap = ScreenshotUtil.captureScrollView(findViewById<ScrollView>(ViewIds.scrollView))
                val b = ScreenshotUtil.saveBitmap(this@MyGroupBuyDetailActivity, bitmap)
                if (b) {
                    tvCaptureSave.text = "打开相册"
                }
            }
        }
        findViewById<TextView>(ViewIds.tvGroupDetailShare).setOnClickListener {
            mGroupBuyDetailInfo?.let {
                // Strips the decimal point from the guide price text, e.g. 12.5 becomes "125".
                // This string is used in the title and in the search hint.
                val price = it.guidePrice.toString().replace(".", "")
                // The drop amount is guidePrice minus price, formatted and suffixed with 万; e.g.
                // 20.0 and 17.5 give a 2.5 drop.
                val mFlowerShareTitle = it.logName + "  " + price + "  " + "直降" + "  " + NumberUtils.formatDouble((it.guidePrice - it.price).toDouble()) + "万"
                val mFlowerShareContent = "点击放大后长按识别二维码 搜索 $price"
                var mSavedVideoShareUrl = "http://share.example/huangniu/pinbanShare1807/index.html?carSourceId=" + it.groupBuyId
                // An empty image path yields an empty URL instead of a bare base URL.
                val mFlowerShareUrl = if (TextUtils.isEmpty(it.img)) "" else ApiUrls.IMAGE_BASE_URL + it.img
                var shareType = "1"
                // Group type "3" uses a different share page and passes "3" as the share type;
                // every other type shares with type "1".
                if (groupType == "3") {
                    mSavedVideoShareUrl = "https://share.example/huangniu/suiyipinDetailShare/index.html?id=" + it.groupBuyId
                    shareType = groupType
                }
                // The callback handles the chat button of the share panel; it captures this
                // order's values at the time of sharing.
                ShareHelper.getInstance().shareWithChatButton(shareType, it.groupBuyId.toString(), this@MyGroupBuyDetailActivity, mFlowerShareTitle,
                        "快来拼板团购", mFlowerShareContent, UMImage(this@MyGroupBuyDetailActivity, mFlowerShareUrl), mSavedVideoShareUrl, object : ShareHelper.ChatClickCallback {
                    override fun onChatClick() {
                        // Fields joined with "~" for the group chat card
                        val chatMessage = mFlowerShareUrl + "~" + it.catalogname + "~" + it.price + "万~" + it.groupBuyId + "~" + shareType
                        ActivityNavigator.openChat(this@MyGroupBuyDetailActivity, "拼好车交流群", "59036102885377", "", "", false, chatMessage, 2)
                    }
                })
            }
        }
    }

    fun getData() {
        // Builds the request body; an empty group type is sent as an empty string.
        val form = BaseForm()
                .addParam("id", mId)
                .addParam("groupType", if (TextUtils.isEmpty(groupType)) "" else groupType)
        ApiRequests.getMyGroupBuyDetail(form.toJson(), object : ResultCallback {
            override fun onStart(requestId: Int, fromCache: Boolean) {
                // A progress dialog covers the request and is dismissed in both onCompleted and
                // onError.
                ProgressDialogHelper.show(this@MyGroupBuyDetailActivity)
            }

            override fun onNext(data: Any, requestId: Int, fromCache: Boolean) {
                // Unwraps the response envelope, then deserialises its data field into
                // GroupBuyDetailInfo before the views are refreshed.
                val networkBean = AppUtils.parseNetworkBean(data)
                mGroupBuyDetailInfo = JsonUtils.fromJson(networkBean.data, GroupBuyDetailInfo::class.java)
                updateView()
            }

            override fun onCompleted(requestId: Int, fromCache: Boolean) {
                ProgressDialogHelper.dismiss()
            }

            override fun onError(e: Throwable, requestId: Int, fromCache: Boolean) {
                ProgressDialogHelper.dismiss()
                e.printStackTrace()
                // Shows the exception message to the user and keeps the previous detail, if any.
                showMsg(e.message)
            }
        })
    }

    private fun updateView() {
        val detail = mGroupBuyDetailInfo
        detail?.let {
            // Rebuilds the participant avatar row before the text fields are filled.
            intCarBuyNum()
            findViewById<TextView>(ViewIds.tvCarName).text = detail.catalogname
            findViewById<TextView>(ViewIds.tvCompanyName).text = detail.sellerCompanyName
            findViewById<TextView>(ViewIds.tvGetCarArea).text = detail.address
            findViewById<TextView>(ViewIds.tvCarPrice).text = detail.price.toString() + "万"
            findViewById<TextView>(ViewIds.tvCount).text = "x" + detail.carNum
            findViewById<TextView>(ViewIds.tvColor).text = "颜色：" + detail.color
            // Order total in 万: carNum × price plus the service charge per car, converted from 元
            // by /10000. E.g. 2 cars at 15.5 with a 500 charge give 31 + 0.1 = 31.1.
            findViewById<TextView>(ViewIds.tvOrderPrice).text = NumberUtils.formatDouble((detail.carNum * detail.price + detail.serviceCharge * detail.carNum / 10000.0f).toDouble()) + "万"
            findViewById<TextView>(ViewIds.tvPrePayMoney).text = detail.money.toString() + "元"
            findViewById<TextView>(ViewIds.tvOrderPayMoney).text = detail.money.toString() + "元"
            findViewById<TextView>(ViewIds.tvOrderNeedPayMoney).text = detail.money.toString() + "元"
            findViewById<TextView>(ViewIds.tvPlaceTime).text = detail.addTime
            // Unpaid amount in 万: the order total minus the paid deposit money converted from 元.
            // With the example above and money 1000, this is 31 − 0.1 + 0.1 = 31.0.
            val unPayText = NumberUtils.formatDouble((detail.carNum * detail.price - detail.money / 10000.0f + detail.serviceCharge * detail.carNum / 10000.0f).toDouble())
            findViewById<TextView>(ViewIds.tvUnPayMoney).text = unPayText + "万"
            findViewById<TextView>(ViewIds.tvUnPayMoneyTip).text = unPayText + "万"
            // The two promise amounts and their descriptions are shown only when is_4s is 1. An
            // amount of 0 is shown as "未购买", and the whole block is hidden otherwise.
            if (detail.is_4s == 1) {
                if (detail.outTimePay == 0) {
                    findViewById<TextView>(ViewIds.tvReceiveTimePromiseMoney).setText("未购买")
                } else {
                    findViewById<TextView>(ViewIds.tvReceiveTimePromiseMoney).setText(detail.outTimePay.toString() + "元")
                }
                if (detail.noCarPay == 0) {
                    findViewById<TextView>(ViewIds.tvPricePromiseMoney).setText("未购买")
                } else {
                    findViewById<TextView>(ViewIds.tvPricePromiseMoney).setText(detail.noCarPay.toString() + "元")
                }
                val payDesc = detail.payDesc
                findViewById<TextView>(ViewIds.tvReceiveTimePromise).text = payDesc.outTimeDetailDesc
                findViewById<TextView>(ViewIds.tvPricePromise).text = payDesc.noCarDetailDesc
                findViewById<LinearLayout>(ViewIds.ll4SService).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(ViewIds.ll4SService).visibility = View.GONE
            }
            // States not listed in the when block leave stateText empty, so tvApplyState is
            // cleared.
            var stateText = ""
            when (detail.state) { //   拼团订单状态，负数为拼团失败
                -4 -> {
                    findViewById<TextView>(ViewIds.tvGroupDetailState).text = "拼团失败"
                    stateText = "拼团成功,后台手动退款"
                }
                -3 -> {
                    findViewById<TextView>(ViewIds.tvGroupDetailState).text = "拼团失败"
                    stateText = "活动结束时人数不足已退款"
                }
                -2 -> {
                    findViewById<TextView>(ViewIds.tvGroupDetailState).text = "拼团失败"
                    stateText = "活动结束时人数不足1-3工作日内退款"
                }
                -1 -> {
                    findViewById<TextView>(ViewIds.tvGroupDetailState).text = "拼团失败"
                    stateText = "支付成功时活动人数已满或剩余车辆数不足已退款"
                }
                0 -> {   //  0=未支付
                    findViewById<TextView>(ViewIds.tvGroupDetailState).text = "未支付"
                    findViewById<TextView>(ViewIds.tvIsPay).text = "定金需付款"
                    stateText = "订单未支付"
                }
                1 -> {   //   1=已支付未分享
                    findViewById<TextView>(ViewIds.tvIsPay).text = "定金已付款"
                    // Shows how many cars are still missing, e.g. groupBuyCarNum 5 and buyerCarNum
                    // 3 show "还差2台". The share block is made visible only in this state.
                    findViewById<TextView>(ViewIds.tvGroupDetailState).text = "待分享，还差" + (detail.groupBuyCarNum.toInt() - detail.buyerCarNum) + "台"
                    findViewById<LinearLayout>(ViewIds.llGroupDetailShare).visibility = View.VISIBLE
                    // Counts down from detail.countDown with a 1000 interval, writing into
                    // tvGroupDetailCountDown.
                    mGroupBuyCounter = GroupBuyCounter(detail.countDown, 1000, findViewById<TextView>(ViewIds.tvGroupDetailCountDown))
                    if (mGroupBuyCounter != null) {
                        mGroupBuyCounter!!.start()
                    }
                    stateText = "拼团还未成功\n让小伙伴们都来拼单吧~"
                }
                2 -> {   //   2=拼团成功，待接单
                    findViewById<TextView>(ViewIds.tvIsPay).text = "定金已付款"
                    findViewById<TextView>(ViewIds.tvGroupDetailState).text = "拼团成功"
                    stateText = "拼团成功，待接单"
                }
                3 -> {   //   3=拼团成功，已接单
                    findViewById<TextView>(ViewIds.tvIsPay).text = "定金已付款"
                    findViewById<TextView>(ViewIds.tvGroupDetailState).text = "拼团成功"
                    stateText = "拼团成功，已接单，可在我买到的查看"
                }
            }
            findViewById<TextView>(ViewIds.tvApplyState).text = stateText
            findViewById<TextView>(ViewIds.tvOrderNumber).text = detail.id.toString()
            // Optional payment fields that are empty are hidden together with their labels, so no
            // empty label rows remain.
            if (TextUtils.isEmpty(detail.trandeNoId)) {
                findViewById<TextView>(ViewIds.tvPayNumber).visibility = View.GONE
                findViewById<TextView>(ViewIds.tvPayText).visibility = View.GONE
            } else {
                findViewById<TextView>(ViewIds.tvPayNumber).text = detail.trandeNoId
            }

            if (TextUtils.isEmpty(detail.payFinishTime)) {
                findViewById<TextView>(ViewIds.tvPayTime).visibility = View.GONE
                findViewById<TextView>(ViewIds.tvPayTimeText).visibility = View.GONE
            } else {
                findViewById<TextView>(ViewIds.tvPayTime).text = detail.payFinishTime
            }

            if (TextUtils.isEmpty(detail.payType)) {
                findViewById<TextView>(ViewIds.tvPayType).visibility = View.GONE
                findViewById<TextView>(ViewIds.tvPayTypeText).visibility = View.GONE
            } else {
                // Only "1" and "2" are mapped to payment names; any other non-empty value leaves
                // tvPayType with its layout text.
                if ("1" == detail.payType) {
                    findViewById<TextView>(ViewIds.tvPayType).text = "支付宝"
                } else if ("2" == detail.payType) {
                    findViewById<TextView>(ViewIds.tvPayType).text = "微信"
                }
            }
        }
    }

    /**
     * Draws one round 40dp avatar per car in the group. The first buyerCarNum slots show buyer
     * images and the rest show a default picture.
     */
    private fun intCarBuyNum() {
        mGroupBuyDetailInfo?.let {
            val carNum = it.groupBuyCarNum.toInt()
            // Clearing the row first keeps repeated updateView calls from stacking duplicate
            // avatars.
            findViewById<LinearLayout>(ViewIds.llJoinUserImage).removeAllViews()
            for (i in 0 until carNum) {
                val imageView = CircleImageView(this)
                val params = LinearLayout.LayoutParams(ConvertUtils.dp2px(40.0f), ConvertUtils.dp2px(40.0f))
                params.leftMargin = ConvertUtils.dp2px(3.0f)
                findViewById<LinearLayout>(ViewIds.llJoinUserImage).addView(imageView, params)
                // E.g. 5 cars, 3 bought and 2 user images: slots 0 and 1 load images, slot 2 gets
                // group_buy_default, and slots 3 and 4 get collect_car_user_default.
                if (i < it.buyerCarNum) {
                    // Guards against fewer user images than bought cars, which would otherwise
                    // index past the end of userImg.
                    if (i<it.userImg.size) {
                        ImageLoader.loadUrlWithPlaceholderNoCrop(this, imageView, ApiUrls.IMAGE_BASE_URL + it.userImg[i], R.drawable.collect_car_user_default)
                    }else imageView.setImageResource(R.drawable.group_buy_default)
                } else {
                    imageView.setImageResource(R.drawable.collect_car_user_default)
                }
            }
        }
    }

    companion object {
        /**
         * Intent extra keys that callers must use when starting this activity; onCreate reads
         * both.
         */
        const val ID = "id"
        const val GROUP_TYPE = "group_type"
    }
}
