/*
 * Shows one car source's details: a swipeable image pager, price and spec fields, seller info, and
 * buttons to trade, call, share, collect, complain or, for the owner, edit, list, unlist and
 * delete. onDataLoaded parses the JSON response into carDetail. It then fills the images list that
 * the pager adapter reads and chooses between the owner's action bar and the buyer's bottom bar.
 * The scroll listener fades the top bar in and records isScrollToTop, which updateTopBarImage
 * reads to pick light or dark icons. Owner actions send a JSON form through CarSourceApi behind a
 * loading dialog and close the screen when the response code matches "0000".
 */
package com.cyravan.maiwo.ui.activity

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v4.widget.NestedScrollView
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.PhoneUtils
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.RedPacketInfo
import com.cyravan.maiwo.bean.SourceCarDetailsInfo
import com.cyravan.maiwo.bean.base.BaseForm
import com.cyravan.maiwo.bean.base.NetworkBean
import com.cyravan.maiwo.bean.personal.UserUtils
import com.cyravan.maiwo.http.api.CarSourceApi
import com.cyravan.maiwo.http.listener.OnHttpRequestListener
import com.cyravan.maiwo.ui.component.LoadingDialog
import com.cyravan.maiwo.util.DensityUtils
import com.cyravan.maiwo.util.DialogUtils
import com.cyravan.maiwo.util.JsonUtils as GsonUtils
import com.cyravan.maiwo.util.ImageLoader
import com.cyravan.maiwo.util.JsonUtils
import com.cyravan.maiwo.util.PriceFormatter
import com.cyravan.maiwo.util.ShareHelper
import com.umeng.socialize.media.UMImage
import kotlinx.android.synthetic.main.activity_car_detail.*

class CarDetailActivity : BaseCarDetailActivity() {
    // Read from the launching intent in onCreate; when present, the trade button opens the
    // guarantee screen that carries the packet.
    private var redPacketInfo: RedPacketInfo? = null
    private var pagerAdapter: MyViewPagerAdapter? = null
    // True only while the scroll view sits at offset 0; it decides which icon set
    // updateTopBarImage shows.
    private var isScrollToTop: Boolean = true
    // The same list object is handed to the pager adapter, so adding URLs here plus
    // notifyDataSetChanged is enough to show new pages.
    private val images: ArrayList<String> = ArrayList()

    // Builds one centre-cropped ImageView per URL, fills the page with it and returns the view
    // itself as the page key.
    class MyViewPagerAdapter(val images: List<String>) : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            if (obj is View) {
                // Pages are the views themselves, so a destroyed page is removed directly from the
                // pager.
                container.removeView(obj)
            }
        }

        override fun getCount(): Int {
            return images.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(container.context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            ImageLoader.loadImage(container.context, imageView, images[position])
            container.addView(imageView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            return imageView
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // instantiateItem returns the ImageView as the key, so a page matches by identity.
            return view == obj
        }
    }

    companion object {

        /**
         * Callers must put the RedPacketInfo under exactly this key, leading space included, or
         * onCreate won't find it.
         */
        @JvmStatic
        var RED_PACKET_INFO = " red_packet_info"
            private set
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_car_detail
    }

    private fun initView() {
        iv_back.setOnClickListener { finish() }
        // The listener sets the flag before updateTopBarImage runs, so the icons always match the
        // new offset.
        scroll_view.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            updateTopBarColor(scrollY)
            isScrollToTop = scrollY == 0
            updateTopBarImage()
        })
        tv_empty_find_car.setOnClickListener { findCar() }
        iv_empty_back.setOnClickListener { finish() }

        iv_share.setOnClickListener { share() }

        pagerAdapter = MyViewPagerAdapter(images)
        viewPager.adapter = pagerAdapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Shows a 1-based page position over the total. For example, the third page of
                // five reads "3/5"; with no adapter the total falls back to 1.
                tv_count.text = "${position + 1}/${pagerAdapter?.count ?: 1}"
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        tv_play_video.setOnClickListener {
            // Plays the car video only when the loaded detail has a non-empty video URL; otherwise
            // it shows a message.
            val carVideo = carDetail?.carDetail?.car_video
            if (!TextUtils.isEmpty(carVideo)) {
                ActivityNavigator.openComPlayer(getBaseActivity(), carVideo, false)
            } else {
                showMsg("暂无相关视频")
            }
        }
        tv_display_img.setOnClickListener {
            if (!TextUtils.isEmpty(carDetail?.carDetail?.main_img)) {
                // main_img is a comma-separated URL list, so "a.jpg,b.jpg" opens the viewer with
                // two photos, starting at index 0.
                val list = carDetail?.carDetail?.main_img?.split(',')
                if (list != null) {
                    ActivityNavigator.openPhotoViewer(getBaseActivity(), list.toTypedArray(), 0,
                            true,
                            true)
                }
            }
        }

        iv_collect.setOnClickListener {
            if (UserUtils.getInstance().isLogin) {
                toggleCollect()
            }
        }
        tv_params_config.setOnClickListener {
            // Returns early until the details have loaded, so the forced unwrap below runs only on
            // a non-null value.
            val info = carDetail ?: return@setOnClickListener
            ActivityNavigator.openCarParams(this@CarDetailActivity,
                    info.carDetail.id,
                    carDetail!!.carDetail.catalogname)
        }
        cl_business.setOnClickListener {
            val belongInfo = carDetail?.belong_info ?: return@setOnClickListener
            ActivityNavigator.openBusinessInfoIgnoringIndex(this@CarDetailActivity, belongInfo.user_id, 0)
        }

        tv_advisory.setOnClickListener {
            val mobile = carDetail?.belong_info?.mobile
            // Dialing needs both a logged-in user and a seller mobile number; otherwise the tap
            // does nothing.
            if (UserUtils.getInstance().isLogin && mobile != null) {
                PhoneUtils.dial(mobile)
            }
        }
        ll_call_mobile.setOnClickListener {
            val mobile = carDetail?.belong_info?.mobile
            if (UserUtils.getInstance().isLogin && mobile != null) {
                PhoneUtils.dial(mobile)
            }
        }
        tv_complain.setOnClickListener {
            if (UserUtils.getInstance().isLogin) {
                ActivityNavigator.openComplaintForCarSource(this, carId)
            }
        }
        ll_trade.setOnClickListener {
            if (UserUtils.getInstance().isLogin && carDetail != null) {
                // checkAproCom is given a prompt and returns false when the user may not trade
                // yet, which stops the flow.
                if (!UserUtils.getInstance().checkAproCom(this@CarDetailActivity, "请先去身份认证！")) {
                    return@setOnClickListener
                }
                // A source_type 4 listing whose count is the string "0" is refused before any
                // screen opens.
                if (carDetail!!.carDetail.source_type == 4 && "0" == carDetail!!.carDetail.count) {
                    showMsg("车源已经被抢空！")
                    return@setOnClickListener
                }

                // The presence of a red packet from the intent decides which guarantee screen and
                // argument set are used.
                if (redPacketInfo == null) {
                    ActivityNavigator.openSendGuaranteeWithoutPacket(this, carDetail!!.carDetail.id, carDetail!!.carDetail.source_type)
                } else {
                    ActivityNavigator.openSendGuaranteeBusiness(this, carDetail!!.carDetail.id, carDetail!!.carDetail.source_type, redPacketInfo)
                }
            }
        }
        rl_car_source_modify.setOnClickListener {
            val carDetail = carDetail ?: return@setOnClickListener
            ActivityNavigator.openReleaseCarWithSourceInfo(this@CarDetailActivity,
                    carDetail.carDetail)
        }
        rl_car_source_delete.setOnClickListener {
            val carDetail = carDetail ?: return@setOnClickListener

            setCarDelete(carDetail.carDetail.id)
        }
        rl_car_source_up_down.setOnClickListener {
            val carDetail = carDetail ?: return@setOnClickListener

            // is_sell 1 calls setSoldOut; any other value calls setSoldIn, so one button toggles
            // between the two requests.
            if (carDetail.carDetail.is_sell == 1) {
                setSoldOut(carDetail.carDetail.id)
            } else {
                setSoldIn(carDetail.carDetail.id)
            }
        }
    }

    // Acts on the empty-state button's label: the find-car label starts the find-car flow, and any
    // other label retries the load through initData.
    private fun findCar() {
        if (tv_empty_find_car.text.toString() == "发布委托寻车") {
            // A non-null is_accept_findcar other than "0" leads to the find-car screen, but only
            // for a logged-in user with com_check "2". Without login nothing happens; any other
            // com_check shows the certification dialog. A null or "0" value opens the introduction
            // instead.
            if (UserUtils.getInstance().userInfo.is_accept_findcar != null && (UserUtils.getInstance().userInfo.is_accept_findcar != "0")) {
                if (UserUtils.getInstance().isLogin) {
                    if (TextUtils.equals(UserUtils.getInstance().userInfo.com_check, "2")) {
                        ActivityNavigator.openFindCarByStatus(this@CarDetailActivity, UserUtils.getInstance().userInfo.is_accept_findcar)
                    } else {
                        showApproveDialog("委托寻车需要通过企业认证，请先前往认证中心完成认证")
                    }
                }
            } else {
                ActivityNavigator.openFindCarIntroduction(this@CarDetailActivity)
            }
        } else {
            initData()
        }
    }

    // Only the positive button opens the identity centre; the dialog is dismissed whatever button
    // was pressed.
    private fun showApproveDialog(message: String) {
        DialogUtils.showDialog(this, "", "",
                message,
                "", DialogInterface.OnClickListener { dialog, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                ActivityNavigator.openIdentityCenter(this)
            }
            dialog.dismiss()
        })
    }


    // Configures the owner's action bar. The first matching branch wins: is_approve 2 hides edit
    // and up/down, is_approve 0 hides only up/down. Otherwise is_sell 0 shows the up icon, while
    // is_sell 1 hides delete and shows the down icon.
    private fun setUserAction() {
        if (carDetail!!.carDetail.is_approve == 2) {
            rl_car_source_modify.visibility = View.GONE
            rl_car_source_up_down.visibility = View.GONE
        } else if (carDetail!!.carDetail.is_approve == 0) {
            rl_car_source_up_down.visibility = View.GONE
        } else if (carDetail!!.carDetail.is_sell == 0) {
            tv_car_source_up_down.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.car_source_up), null, null, null)
            tv_car_source_up_down.text = ""
        } else if (carDetail!!.carDetail.is_sell == 1) {
            rl_car_source_delete.visibility = View.GONE
            tv_car_source_up_down.text = ""
            tv_car_source_up_down.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.car_source_down), null, null, null)
        }
    }

    // Sends value "1" for this car id. The loading dialog is shown before the request, is closed
    // by onError or onCompleted, and the screen closes only when the response code matches.
    fun setSoldIn(carId: String?) {
        val result = BaseForm()
                .addParam("", carId)
                .addParam("value", "1").toJson()
        LoadingDialog.show(this, "")
        CarSourceApi.setCarSourceSoldIn(result, object : OnHttpRequestListener {
            override fun onNext(data: Any, requestId: Int, fromCache: Boolean) {
                if ("0000" == JsonUtils.toNetworkBean(data).code) {
                    showMsg("")
                    finish()
                }
            }


            override fun onError(error: Throwable, requestId: Int, fromCache: Boolean) {
                LoadingDialog.dismiss()
                showMsg("")
            }

            override fun onCompleted(requestId: Int, fromCache: Boolean) = LoadingDialog.dismiss()

            override fun onStart(requestId: Int, fromCache: Boolean) {
            }

        })
    }

    // Same flow as setSoldIn but sends value "0" through the sold-out endpoint.
    fun setSoldOut(carId: String?) {
        val result = BaseForm()
                .addParam("", carId)
                .addParam("value", "0").toJson()
        LoadingDialog.show(this, "")
        CarSourceApi.setCarSourceSoldOut(result, object : OnHttpRequestListener {
            override fun onNext(data: Any, requestId: Int, fromCache: Boolean) {
                if ("0000" == JsonUtils.toNetworkBean(data).code) {
                    showMsg("")
                    finish()
                }
            }

            override fun onError(error: Throwable, requestId: Int, fromCache: Boolean) {
                LoadingDialog.dismiss()
                showMsg("")
            }

            override fun onCompleted(requestId: Int, fromCache: Boolean) = LoadingDialog.dismiss()

            override fun onStart(requestId: Int, fromCache: Boolean) {
            }

        })
    }

    // Same loading and response handling as the listing calls, sent to the delete endpoint.
    private fun setCarDelete(carId: String) {
        val result = BaseForm().addParam("", carId)
                .addParam("value", "1").toJson()
        LoadingDialog.show(this, "")
        CarSourceApi.deleteCarSource(result, object : OnHttpRequestListener {
            override fun onNext(data: Any, requestId: Int, fromCache: Boolean) {
                if ("0000" == JsonUtils.toNetworkBean(data).code) {
                    showMsg("")
                    finish()
                }
            }

            override fun onError(error: Throwable, requestId: Int, fromCache: Boolean) {
                LoadingDialog.dismiss()
                showMsg("")
            }

            override fun onCompleted(requestId: Int, fromCache: Boolean) = LoadingDialog.dismiss()

            override fun onStart(requestId: Int, fromCache: Boolean) {
            }
        })
    }


    override fun onLoadFailed() {
        rl_empty.visibility = View.VISIBLE
    }

    override fun onDataLoaded(networkBean: NetworkBean?) {
        // A null bean, the code "-1111", empty data or the literal text "null" all count as a
        // failed load and show the empty view.
        if (networkBean == null || "-1111" == networkBean.code || TextUtils.isEmpty(networkBean.data) || "null" == networkBean.data) {
            onLoadFailed()
            return
        }
        rl_empty.visibility = View.GONE
        carDetail = GsonUtils.fromJson(networkBean.data, SourceCarDetailsInfo::class.java)

        // Refreshes the collect icon once details are known, since it depends on the current
        // collected state.
        updateTopBarImage()

        //地址
        val mainImg = carDetail?.carDetail?.main_img
        val mainImgList: List<String?>? = mainImg?.split(',')
        // Example: "a.jpg,b.jpg" gives two pages and the counter starts at "1/2"; the adapter then
        // redraws from the shared list.
        if (mainImgList != null && !mainImgList.isEmpty()) {
            tv_count.text = "1/${mainImgList.size}"
            images.addAll(mainImgList as Collection<String>)
            pagerAdapter?.notifyDataSetChanged()
        }

        carDetail?.let { carDetail->
            carDetail.carDetail?.let {
                tv_model_name.text = it.catalogname
                tv_guide_price.text = "${it.guide_price}"

                tv_sales.text = "${it.sales_volume}"
                val wantPrice = it.want_price.toString() + ""
                tv_price.text = PriceFormatter.formatPrice(wantPrice,0, wantPrice.length-1,22,setTypeFace = true)
                tv_ordered_price.text = "${it.deposit_money}"
                tv_trade_deposit.text = "${it.deposit_money}"


                tv_state.text = if (it.state == "1") "" else ""
                tv_out_look.text = it.out_look ?: "--"
                tv_mention_city.text = it.car_city ?: "--"
                tv_sales_area.text = it.sell_area ?: "--"
                tv_process.text = it.process ?: "--"

                // A new_car_catalog_id of "0" hides the parameter screen button.
                if ("0" == it.new_car_catalog_id) {
                    tv_params_config.visibility = View.GONE
                }
                tv_note.text = it.remark ?: "--"
            }
        }

        carDetail?.let { it ->
            it.belong_info?.let {
                tv_business_name.text = it.shop_name ?: ""
                // Compares the seller id with the logged-in user's id. The owner gets the action
                // bar, and the bottom bar is made INVISIBLE rather than GONE, so it still takes up
                // its space.
                if (it.user_id == UserUtils.getInstance().userInfo.id) {
                    ll_self_user_action.visibility = View.VISIBLE
                    ll_bottom.visibility = View.INVISIBLE
                    setUserAction()
                } else {
                    ll_self_user_action.visibility = View.GONE
                    ll_bottom.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun setTopViewState() {
        updateTopBarImage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extra is kept only when it really is a RedPacketInfo; any other type is ignored.
        val intentRedPacketInfo = intent.getSerializableExtra(RED_PACKET_INFO)
        if (intentRedPacketInfo != null && intentRedPacketInfo is RedPacketInfo) {
            redPacketInfo = intentRedPacketInfo
        }
        initView()
    }

    private fun updateTopBarImage() {
        // At offset 0 the bar is transparent over the photos, so this branch uses the car_video,
        // zhuanfa and black collect icons and hides the title and divider. Once scrolled, the bar
        // turns white and uses black icons plus the title.
        if (isScrollToTop) {
            iv_back.setImageResource(R.drawable.car_video_back)
            iv_share.setImageResource(R.drawable.zhuanfa)
            tv_title.visibility = View.GONE
            top_bar_line.visibility = View.GONE
            if (collected) {
                iv_collect.setImageResource(R.drawable.car_detail_shoucang_black_collect)
            } else {
                iv_collect.setImageResource(R.drawable.car_detail_shoucang_black)
            }
        } else {
            iv_back.setImageResource(R.drawable.black_back)
            iv_share.setImageResource(R.drawable.fen_xiang_black)
            tv_title.visibility = View.VISIBLE
            top_bar_line.visibility = View.VISIBLE
            if (collected) {
                iv_collect.setImageResource(R.drawable.car_detail_shoucang)
            } else {
                iv_collect.setImageResource(R.drawable.car_detail_shoucang_default)
            }
        }
    }


    private fun share() {
        // Sharing is allowed only when is_approve is 1 and is_sell is 1; anything else shows a
        // message.
        if (carDetail?.carDetail?.is_approve == 1 && carDetail!!.carDetail.is_sell == 1) {
            var price: String
            val discount = carDetail!!.carDetail.discount
            if (TextUtils.isEmpty(discount)) {
                price = carDetail!!.carDetail.want_price.toString() + ""
            } else {
                // A discount above zero is used as the price. For example, "12.5" gives "12.5",
                // while "0" or an empty discount falls back to want_price.
                if (discount.toDouble() > 0) {
                    price = "" + discount.toDouble()
                } else {
                    price = carDetail!!.carDetail.want_price.toString() + ""
                }
            }
            val shareTitle = carDetail!!.carDetail.catalogname + price
            // The picture URL is index_img resolved against ApiUrls.IMAGE_BASE_URL.
            val sharePicture = ApiUrls.IMAGE_BASE_URL + carDetail!!.carDetail.index_img
            val shareUrl = "http://app10.carshare.example/findCar/share/carSourceShare?carSourceId=$carId" //车源id
            ShareHelper.getInstance().share(this, shareTitle, "", UMImage(this, sharePicture), shareUrl)
        } else {
            showMsg("只能分享上架的车源！")
        }
    }


    private fun updateTopBarColor(scrollY: Int) {
        val maxUpdateTopOffset = DensityUtils.dp2px(this@CarDetailActivity, 100f)
        // Alpha rises linearly over the first 100 dp of scroll. For example, if 100 dp is 300 px,
        // scrollY 150 gives 255 × 0.5 = 127, and 300 or more stays at 255.
        val alpha = when (scrollY) {
            0 -> 0
            in 1..maxUpdateTopOffset -> (255 * (scrollY * 1.0f / maxUpdateTopOffset)).toInt()
            else -> 255
        }
        // Only the alpha changes; the colour stays white.
        ll_top_bar.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
    }
}
