/*
 * Shows one group-buy offer and lets the user join a group, start one, pick their own car, call,
 * share or view car parameters. onCreate reads the id from the intent, builds the buy dialog,
 * wires the views and requests the detail. The network callback stores the parsed detail in
 * mGroupRandomBuyDetail and refills views and the shared mBuyRecords list. Most click handlers
 * read that stored detail and return early until it has loaded. The parameter list is opened with
 * SELECT_CAR, and the name the user picks is matched back to a car in onActivityResult.
 */
package com.cyravan.maiwo.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.R.id as ViewIds
import com.cyravan.maiwo.adapter.GroupRandomBuyAdapter
import com.cyravan.maiwo.bean.CarUserInfo
import com.cyravan.maiwo.bean.GroupBuyPayInfo
import com.cyravan.maiwo.bean.GroupRandomBuyDetail
import com.cyravan.maiwo.bean.base.BaseForm
import com.cyravan.maiwo.bean.personal.UserUtils
import com.cyravan.maiwo.callback.RecyclerItemClickListener
import com.cyravan.maiwo.net.api.ApiRequests
import com.cyravan.maiwo.net.callback.ResultCallback
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.dialog.GroupRandomBuyDialog
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.cyravan.maiwo.ui.view.CarUserInfoLayout
import com.cyravan.maiwo.util.AppUtils
import com.cyravan.maiwo.util.DialogUtils
import com.cyravan.maiwo.util.DisplayUtils
import com.cyravan.maiwo.util.JsonUtils as GsonUtils
import com.cyravan.maiwo.util.ImageLoader
import com.cyravan.maiwo.util.ShareHelper
import com.umeng.socialize.media.UMImage

class GroupRandomBuyActivity : BaseActivity() {

    /**
     * Id of the offer, read from the ID extra and sent as the "id" request parameter.
     */
    private lateinit var mId: String
    /**
     * Null until the first onNext; the handlers check it before using detail fields.
     */
    private var mGroupRandomBuyDetail: GroupRandomBuyDetail? = null
    private lateinit var groupRandomBuyAdapter: GroupRandomBuyAdapter
    /**
     * Record the user tapped to join, or null when a new group is started.
     */
    private var mBuyRecord: GroupRandomBuyDetail.BuyRecordBean? = null

    override fun getLayoutId() = R.layout.activity_random_group_buy

    /**
     * Created in onCreate; setData is called with 0 from the group paths and 1 from the
     * self-choose path, and onSelect branches on the same type.
     */
    private lateinit var mGroupRandomBuy: GroupRandomBuyDialog
    /**
     * The adapter is given this list itself, so updateView refills it in place rather than
     * replacing it.
     */
    private val mBuyRecords = mutableListOf<GroupRandomBuyDetail.BuyRecordBean>()

    /**
     * isTop is true while the toolbar is mostly transparent; it then hides the divider and uses
     * the car_video_back icon, otherwise it shows the divider and the white icon.
     */
    private fun setTopViewState(isTop: Boolean) {
        if (isTop) {
            findViewById<View>(ViewIds.divider).visibility = View.GONE
            findViewById<ImageView>(ViewIds.ivBack).setImageResource(R.drawable.car_video_back)
        } else {
            findViewById<View>(ViewIds.divider).visibility = View.VISIBLE
            findViewById<ImageView>(ViewIds.ivBack).setImageResource(R.drawable.car_video_back_white)
        }
    }

    private fun initRecyclerView() {
        groupRandomBuyAdapter = GroupRandomBuyAdapter(this, mBuyRecords)
        val mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.isSmoothScrollbarEnabled = true
        findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager = mLayoutManager
        findViewById<RecyclerView>(ViewIds.recyclerView).setHasFixedSize(true)
        // With nested scrolling off, the list scrolls as part of the NestedScrollView, so the page
        // scroll listener sees the list's movement too.
        findViewById<RecyclerView>(ViewIds.recyclerView).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(ViewIds.recyclerView).adapter = groupRandomBuyAdapter
        findViewById<RecyclerView>(ViewIds.recyclerView).addOnItemTouchListener(RecyclerItemClickListener(this, object : RecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {

                // The position indexes mBuyRecords, the same list the adapter displays.
                mBuyRecord = mBuyRecords[position]
                // Dialog data is refreshed only when the detail has loaded, but the dialog is
                // shown in either case.
                mGroupRandomBuyDetail?.let { mGroupRandomBuy.setData(0, mBuyRecord, it) }
                mGroupRandomBuy.show()
            }
        }))
    }

    private fun getData() {
        val form = BaseForm()
        // The request body is a JSON form carrying only the id parameter.
        ApiRequests.getGroupRandomBuyDetail(form.addParam("id", mId).toJson(), object : ResultCallback {
            override fun onStart(requestId: Int, fromCache: Boolean) {
                // The progress dialog opens when the request starts and is dismissed on completion
                // or error.
                ProgressDialogHelper.show(this@GroupRandomBuyActivity)
            }

            override fun onCompleted(requestId: Int, fromCache: Boolean) {
                ProgressDialogHelper.dismiss()
            }

            override fun onError(error: Throwable?, requestId: Int, fromCache: Boolean) {
                ProgressDialogHelper.dismiss()
            }

            override fun onNext(data: Any?, requestId: Int, fromCache: Boolean) {
                val b = AppUtils.parseNetworkBean(data)
                // The !! throws if the payload cannot be parsed into a detail.
                val detail = GsonUtils.fromJson<GroupRandomBuyDetail>(b.data, GroupRandomBuyDetail::class.java)!!
                mGroupRandomBuyDetail = detail
                updateView(detail)
            }
        })
    }

    private fun initView() {
        initRecyclerView()
        findViewById<NestedScrollView>(ViewIds.nestedScrollView).setOnScrollChangeListener { _: NestedScrollView?, _, scrollY, _, _ ->
            val width = DisplayUtils.getScreenWidthCompat(getBaseActivity()).toDouble()
            // The fade distance is 0.6 of the screen width, e.g. 648 px on a 1080 px screen.
            val maxAlphaY = (width * 0.75 * 0.8).toInt()
            // For example, scrollY 324 with a distance of 648 gives 0.5 × 255 = 127.5, truncated
            // to 127; since 127 is not below 127, the toolbar switches to the scrolled look.
            val alpha: Int = if (maxAlphaY < scrollY) {
                // 滚动超过该距离后标题栏完全不透明
                255
            } else {
                (scrollY * 1.0f / maxAlphaY * 255).toInt()
            }

            // The toolbar stays white and only its alpha changes with scrolling.
            findViewById<LinearLayout>(ViewIds.tvGroupToolBar).setBackgroundColor(Color.argb(alpha, 255, 255, 255))

            setTopViewState(alpha < 127)
        }
        // Starts in the transparent state to match an unscrolled page.
        setTopViewState(true)

        findViewById<ImageView>(ViewIds.ivBack).setOnClickListener {
            finish()
        }

        findViewById<FrameLayout>(ViewIds.flCall).setOnClickListener {
            if (mGroupRandomBuyDetail == null) return@setOnClickListener
            // If either the contact's mobile or name is empty, the fixed platform number is
            // offered instead of the contact.
            if (TextUtils.isEmpty(mGroupRandomBuyDetail?.contentDetail?.workMobile) || TextUtils.isEmpty(
                            mGroupRandomBuyDetail?.contentDetail?.workName
                    )
            ) {
                //直接拨打平台电话
                DialogUtils.showAlertDialogWithIconId(this,
                        "呼叫",
                        "取消",
                        DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                // Dials only when the positive button was pressed; the dialog is
                                // dismissed for any button.
                                AppUtils.dialPhone(baseActivity, "0000-0000000")
                            }
                            dialog.dismiss()
                        }, R.layout.dialog_home_contact_us)
            } else {
                DialogUtils.showCallDialog(this,
                        mGroupRandomBuyDetail?.contentDetail?.workMobile,
                        mGroupRandomBuyDetail?.contentDetail?.workName
                ) { dialog: DialogInterface, which: Int ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // Dials the contact's mobile read from the loaded detail.
                        AppUtils.dialPhone(baseActivity, mGroupRandomBuyDetail?.contentDetail?.workMobile)
                    }
                    dialog.dismiss()
                }
            }
        }

        findViewById<FrameLayout>(ViewIds.flShare).setOnClickListener {
            if (mGroupRandomBuyDetail == null) return@setOnClickListener

            // Share title: car title, then the price in 万, followed by "起".
            val title = mGroupRandomBuyDetail?.contentDetail?.title + ",价格" + mGroupRandomBuyDetail?.contentDetail?.want_price + "万起"

            // The same "3" type is also appended to the chat message below.
            ShareHelper.getInstance().share("3",
                    mGroupRandomBuyDetail?.contentDetail?.id,
                    this,
                    title,
                    "快来拼板团购",
                    "点击放大后长按识别二维码参加拼团",
                    UMImage(this, ApiUrls.imageBaseUrl + mGroupRandomBuyDetail?.contentDetail?.imgs),
                    "https://share.example/huangniu/suiyipinDetailShare/index.html?id=${mGroupRandomBuyDetail?.contentDetail?.id}",
                    object : ShareHelper.ChatClickCallback {
                        override fun onChatClick() {
                            // Chat payload joined with "~": image URL, share title, price with 万,
                            // offer id, then 3.
                            val info2 = ApiUrls.imageBaseUrl + mGroupRandomBuyDetail?.contentDetail?.imgs + "~" + title + "~" + mGroupRandomBuyDetail?.contentDetail?.want_price + "万" + "~" + mGroupRandomBuyDetail?.contentDetail?.id + "~3"
                            // Opens a fixed group chat and passes the payload built above.
                            ActivityNavigator.openChat(this@GroupRandomBuyActivity,
                                    "拼好车交流群",
                                    "59036102885377", "", "", false, info2, 2)
                        }
                    }
            )
        }

        findViewById<RelativeLayout>(ViewIds.rlGroupBuy).setOnClickListener {
            // Clearing the record makes the dialog start a new group instead of joining one.
            mBuyRecord = null
            mGroupRandomBuyDetail?.let { mGroupRandomBuy.setData(0, mBuyRecord, it) }
            mGroupRandomBuy.show()
        }

        findViewById<RelativeLayout>(ViewIds.rlSelfBuy).setOnClickListener {
            mBuyRecord = null
            // Type 1 opens the self-choose mode; no record applies.
            mGroupRandomBuyDetail?.let { mGroupRandomBuy.setData(1, null, it) }
            mGroupRandomBuy.show()
        }

        findViewById<RelativeLayout>(ViewIds.rlCarParams).setOnClickListener {
            if (mGroupRandomBuyDetail == null) return@setOnClickListener

            val b = mGroupRandomBuyDetail!!
            val carInfos = b.carInfos

            val list = mutableListOf<String>()
            // One entry per car info, in the same order, using its catalog name.
            carInfos.forEach { list.addAll(listOf(it.catalogname)) }
            // The name picked from this list comes back to onActivityResult under request code
            // SELECT_CAR.
            ActivityNavigator.openNormalSelectItemList(this, "参数配置", list, null, SELECT_CAR)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed selections are ignored.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == SELECT_CAR) {
            val stringExtra = data?.getStringExtra("key_select_type")
            // Relies on the detail still being loaded, as it was when the list was opened.
            val b = mGroupRandomBuyDetail!!
            val carInfos = b.carInfos
            // Finds the car by its catalog name; first throws if no car has the returned name.
            val f = carInfos.first {
                it.catalogname == stringExtra
            }
            ActivityNavigator.openCarParams(this, f.id.toString(), stringExtra)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mId must be set before getData, which sends it.
        mId = intent.getStringExtra(ID)
        getData()
        // The dialog reports the chosen type, count, colour, car and optional record back through
        // onSelect.
        mGroupRandomBuy = GroupRandomBuyDialog(this, object : GroupRandomBuyDialog.OnBuySelectListener {
            override fun onSelect(type: Int, dialog: Dialog, count: Int, color: String, currentCarInfo: GroupRandomBuyDetail.CarInfosBean, bean: GroupRandomBuyDetail.BuyRecordBean?) {

                // Selections made before the detail loads are ignored.
                if (mGroupRandomBuyDetail == null) return

                // Type 0 goes to group payment; any other type opens the self-choose flow using
                // the car's separatePrice.
                if (type == 0) {
                    //拼团
                    if ("2" == UserUtils.getInstance().userInfo.is_check) {

                        // bean == null marks a new group, and the creator id is blank in that
                        // case; depositMoney is truncated by toInt.
                        val groupBuyPayInfo = GroupBuyPayInfo(
                                color, count, mGroupRandomBuyDetail!!.contentDetail.id,
                                currentCarInfo.catalogname,
                                currentCarInfo.guidePrice.toString(),
                                currentCarInfo.wantPrice,
                                mGroupRandomBuyDetail!!.depositMoney.toInt(),
                                bean == null,
                                bean?.creator_id?.toString() ?: "",
                                currentCarInfo.id.toString()
                        )

                        ActivityNavigator.openGroupBuyCarPay(this@GroupRandomBuyActivity, groupBuyPayInfo)
                    } else {
                        Toast.makeText(this@GroupRandomBuyActivity, "实名认证后才能发起交易!", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    //我要自选
                    ActivityNavigator.openSendGuaranteeBusinessWithPrice(this@GroupRandomBuyActivity, currentCarInfo.id.toString(), 0, null, currentCarInfo.separatePrice.toString())
                }
            }
        })
        // Wires the views after the dialog exists, because several handlers use mGroupRandomBuy.
        initView()
    }

    /**
     * Copies the detail's fields into the views and replaces the list of group records shown.
     */
    private fun updateView(detail: GroupRandomBuyDetail) {

        //顶部图片
        ImageLoader.loadUrl(this, findViewById(ViewIds.ivCar), ApiUrls.imageBaseUrl + detail.contentDetail.imgs)

        //规则
        findViewById<TextView>(ViewIds.tvGroupRule).text = detail.contentDetail.rule

        //车的名称
        findViewById<TextView>(ViewIds.tvCarName).text = detail.contentDetail.title
        //价格
        findViewById<TextView>(ViewIds.tvCarPrice).text = "${detail.contentDetail.want_price}万"

        //团成员
        findViewById<TextView>(ViewIds.tvGroupNum).text = "${detail.contentDetail.car_num}人团"

        //定金
        findViewById<TextView>(ViewIds.tvCarDepositMoney).text = "定金：${detail.depositMoney}元/台"

        //参与拼团
        findViewById<TextView>(ViewIds.tvJoinGroupCount).text = "${detail.buyRecord.size}人在拼板，可直接参与"

        // The group price and the self-choose price are both shown in 万 with "起".
        findViewById<TextView>(ViewIds.tvChoosePrice).text = "${detail.contentDetail.want_price}万起"
        findViewById<TextView>(ViewIds.tvSelfChoosePrice).text = "${detail.contentDetail.separate_price}万起"

        //车取自
        findViewById<TextView>(ViewIds.tvGetCarArea).text = detail.contentDetail.address

        //开团地区
        findViewById<TextView>(ViewIds.tvGroupArea).text = detail.contentDetail.sellArea
        //车源状态
        findViewById<TextView>(ViewIds.tvCarState).text = detail.contentDetail.carState
        //开团备注
        findViewById<TextView>(ViewIds.tvGroupNote).text = detail.contentDetail.appRemark

        //发布者信息
        val belong_info = detail.belong_info
        val com_name = belong_info.com_name
        val real_name = belong_info.real_name
        val classify = belong_info.classify
        val user_Img = belong_info.user_Img
        val user_id = belong_info.user_id
        val is_hide = belong_info.is_hide


        // classify is mapped to three flags, one each for "1", "2" and "3"; any other value leaves
        // all three false.
        findViewById<CarUserInfoLayout>(ViewIds.carUserInfoLayout).setUserInfo(
                CarUserInfo(
                        real_name, com_name, user_Img, classify == "1", classify == "2", classify == "3", user_id, is_hide
                )
        )

        // Clears and refills the shared list, then notifies the adapter so the rows match the new
        // records.
        mBuyRecords.clear()
        mBuyRecords.addAll(detail.buyRecord)
        groupRandomBuyAdapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * Intent extra key for the offer id.
         */
        const val ID = "id"
        /**
         * Request code that ties the parameter list's result to onActivityResult.
         */
        const val SELECT_CAR = 8000
    }
}
