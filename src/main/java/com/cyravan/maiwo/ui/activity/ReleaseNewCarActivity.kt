/*
 * Runs the form for publishing a new car listing, or for editing an existing one passed in the
 * intent, and sends it to the server through CarSourceApi. onCreate reads the warehouse flag,
 * initView wires every click and text handler, and initData fills the screen either from the
 * CarSourceInfo extra (edit mode) or from a recorded video path kept in preferences (new mode).
 * Picks from other screens come back through onActivityResult and through EventBus model events,
 * and all of them are collected into postBean. Video frames or a chosen image are saved as JPEGs
 * and uploaded by uploadFile. Progress goes through FileUploadListener to mHandler, and the reply
 * in onNext stores the returned names that postRelase later submits. commit checks the fields and
 * the price range before adding a listing, while update sends an edit.
 */
package com.cyravan.maiwo.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.App
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.CarReleaseInfo
import com.cyravan.maiwo.bean.CarSourceInfo
import com.cyravan.maiwo.bean.CityOrDistrictInfo
import com.cyravan.maiwo.bean.base.BaseForm
import com.cyravan.maiwo.bean.personal.UserUtils
import com.cyravan.maiwo.event.CarTypeInfoEvent
import com.cyravan.maiwo.event.EventInfo
import com.cyravan.maiwo.event.SelectCarTypeEvent
import com.cyravan.maiwo.http.api.CarSourceApi
import com.cyravan.maiwo.http.listener.FuncProgressResultListener
import com.cyravan.maiwo.http.listener.OnHttpRequestListener
import com.cyravan.maiwo.net.api.ApiRequests
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.base.BasePermissionActivity
import com.cyravan.maiwo.ui.component.AppCustomDialog
import com.cyravan.maiwo.ui.component.DecimalInputFilter
import com.cyravan.maiwo.ui.dialog.BaseBottomDialog
import com.cyravan.maiwo.ui.dialog.BottomColorDialog
import com.cyravan.maiwo.ui.component.LoadingDialog
import com.cyravan.maiwo.util.CarPriceRange as CarPriceUtils
import com.cyravan.maiwo.util.DateUtil as DateUtils
import com.cyravan.maiwo.util.DensityUtils
import com.cyravan.maiwo.util.DialogUtils
import com.cyravan.maiwo.util.FileDownloader
import com.cyravan.maiwo.util.JsonUtils as GsonUtils
import com.cyravan.maiwo.util.ImageLoader
import com.cyravan.maiwo.util.JsonUtils
import com.cyravan.maiwo.util.NumberUtils
import com.cyravan.maiwo.util.PrefsUtil as SpUtils
import com.cyravan.maiwo.util.image.GlideMediaEngine as GlideEngine
import com.cyravan.maiwo.util.image.OnDownloadListener
import com.cjt2325.cameralibrary.util.LogUtil
import com.google.gson.reflect.TypeToken
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import kotlinx.android.synthetic.main.activity_release_new_car.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList

/**
 * Also acts as the OnHttpRequestListener for file uploads, so its own onNext receives the server's
 * reply to uploadFiles.
 */
class ReleaseNewCarActivity : BasePermissionActivity(), OnHttpRequestListener {
    
    /**
     * Non-null only in edit mode; while it is set, the car model row ignores clicks and edits go
     * through update().
     */
    private var carSourceInfo: CarSourceInfo? = null
    /**
     * Comes from the intent, or is set in edit mode when source_type is 6. It hides
     * ll_in_warehouse, lets commit skip the pick-up city check and makes postRelase send
     * source_type 6.
     */
    private var isInWarehouse = false
    /**
     * Decides whether the commit button calls update() or commit(), and changes the flag passed to
     * the video and image previews.
     */
    private var isModify = false
    private var bottomColorDialog: BottomColorDialog? = null
    /**
     * Remembers which action asked for permission, because getStoragePermissionSuccess reads it
     * afterwards to choose between the image picker and the video recorder.
     */
    private var requestType = 0
    /**
     * Set to true when initData finds a recorded video path and when the upload reply succeeds;
     * commit refuses to submit while it is false.
     */
    private var isUploadVideo = false
    private var imagePath: String? = null
    /**
     * date and currentTime are fixed once per initData call and become part of every saved file
     * name, so files from one session share a prefix.
     */
    private var date: String? = null
    private var currentTime: String? = null
    /**
     * The exact list handed to CarSourceApi.uploadFiles; it is rebuilt before each upload and
     * holds either the video followed by its frames, or the single chosen image.
     */
    private var imgList: ArrayList<File>? = null
    /**
     * Byte total that uploadFile estimates before each upload.
     */
    var totalSize = 0
    private var videoFile: File? = null
    private var videoPath: String? = null
    /**
     * Written by FileUploadListener and read by mHandler when it draws the progress text.
     */
    var uploadPercent = 0
    private var mmr: MediaMetadataRetriever? = null
    private var dialog: AppCustomDialog? = null
    private var mCarPriceUtils = CarPriceUtils(this)
    /**
     * Collects every form value (model, color, cities, state, prices, media names) and is
     * serialised as the body for addCarSource.
     */
    private var postBean = CarReleaseInfo()
    /**
     * Despite its name, holds the JPEG files: frames cut from the video by saveMyBitmap, or the
     * one image copied after picking. iv_add_image previews these paths when not editing.
     */
    private val videoList = ArrayList<File>()
    private var videoType = -1
    /**
     * Starts as a comma-terminated list of local frame names built by saveMyBitmap, then is
     * replaced by the names the server returns in onNext; postRelase sends it as main_img.
     */
    private var imgName = ""
    /**
     * Server-side video name taken from the upload reply; postRelase sends it only when videoPath
     * is non-empty.
     */
    private var carVideo = ""


    override fun getLayoutId(): Int {
        return R.layout.activity_release_new_car
    }


    companion object {

        /**----------------常用code-------------*/
        //相册
        const val SELECT_IMAGE = 0x110

        //录视频
        const val SHOOT_VIDEO = 0x111

        const val REQUEST_CODE_CHOOSE = 0x112

        const val CAR_ADDRESS = 0x1772

        const val CAR_TYPE = 0x1773

        /**
         * 车辆数据
         */
        const val CAR_SOURCE_INFO = "item_car_source_info_send"

        /**
         * 是否是仓库
         */
        const val IS_IN_WAREHOUSE = "is_in_warehouse"

        /**
         * 视频
         */
        const val VIDEO_PATH = "video_path"

        const val VIDEO_TYPE = "video_type"

    }

    /**
     * Tells whether the EditText's text is taller than its visible area. For example, a 400px text
     * layout in a 300px view with 20px top and bottom padding leaves 260px visible, so scrollRange
     * is 140 and the method returns true at scrollY 0, because 0 < 139. Short text gives a
     * negative range (say -50), and both tests fail, so it returns false.
     */
    fun canVerticalScroll(et: EditText): Boolean {

        val scrollY = et.getScrollY()

        val scrollRange = et.getLayout().getHeight() - (et.getHeight() - et.getCompoundPaddingTop() - et.getCompoundPaddingBottom())

        return scrollRange != 0 && (scrollY > 0 || scrollY < scrollRange - 1)

    }

    /**
     * Runs before initData in onCreate. Most handlers here are guarded by isSelectCar(), so the
     * color, area, process, stock and VIP controls only act after a model has been chosen or
     * loaded.
     */
    private fun initView() {

        iv_back.setOnClickListener { finish() }

        // The guide-price field accepts at most two decimal places and six characters in total.
        val filter1 = DecimalInputFilter(2)
        etNoGuidePrice.filters = arrayOf<InputFilter>(filter1, InputFilter.LengthFilter(6))

        //车辆视频
        rl_video_empty.setOnClickListener {
            // The video path asks for camera permission first. getCameraPermissionSuccess then
            // asks for storage, and getStoragePermissionSuccess opens the recorder because
            // requestType is SHOOT_VIDEO.
            requestType = SHOOT_VIDEO
            getCameraPermission(true)
        }
        iv_add_video.setOnClickListener {

            // Tapping the thumbnail does nothing until a video path exists; edit mode passes false
            // as the last flag, and a new listing passes true.
            if (!TextUtils.isEmpty(videoPath)) {

                if (isModify) {
                    ActivityNavigator.openComPlayer(this, videoPath, false)
                } else {
                    ActivityNavigator.openComPlayer(this, videoPath, true)
                }
            }
        }

        //添加车辆图片
        rl_add_image.setOnClickListener {
            requestType = SELECT_IMAGE
            getStoragePermission(true)
        }

        iv_add_image.setOnClickListener {
            // In edit mode, main_img is a comma-separated list of server names, each joined to
            // IMAGE_BASE_URL; for example "a.jpg,b.jpg" becomes two full URLs. Otherwise the local
            // absolute paths in videoList are shown.
            if (isModify) {

                val list = carSourceInfo?.main_img?.split(",")

                if (list != null) {

                    val strings = Array(list.size) { "" }

                    for ((index, string) in list.withIndex()) {

                        strings[index] = ApiUrls.IMAGE_BASE_URL + string

                    }

                    ActivityNavigator.openPhotoViewer(this@ReleaseNewCarActivity, strings, 0, true, true)

                }


            } else if (videoList.size > 0) {

                val strings = Array(videoList.size) { "" }
                for ((index, file) in videoList.withIndex()) {
                    strings[index] = file.absolutePath
                }
                ActivityNavigator.openPhotoViewer(this@ReleaseNewCarActivity, strings, 0, false, true)
            }
        }

        ll_car_model.setOnClickListener {
            // Once an existing listing is loaded, the model can no longer be changed.
            if (null != carSourceInfo) {
                return@setOnClickListener
            }

            // The request code passed to the model picker depends on the warehouse flag.
            if (isInWarehouse) {
                ActivityNavigator.openCarSelect(this@ReleaseNewCarActivity, SHOOT_VIDEO, null)
            } else {
                ActivityNavigator.openCarSelect(this@ReleaseNewCarActivity, CAR_TYPE, null)
            }
        }

        //车身颜色
        ll_carcolor.setOnClickListener {
            when {
                isSelectCar() -> {
                    // The dialog opens preselected with the current postBean.out_look, and only a
                    // callback with type 1 copies its chosen color into both postBean and the
                    // label.
                    bottomColorDialog = BottomColorDialog(this@ReleaseNewCarActivity,
                            postBean.out_look,
                            object : BaseBottomDialog.OnColorSelectListener {
                                override fun onSelect(type: Int) {
                                    if (type == 1) {
                                        val value = bottomColorDialog?.getSelectedColor()
                                        postBean.out_look = value

                                        tvCarColor.text = value.toString()
                                    }
                                }

                            })
                    bottomColorDialog?.show()
                }

                // When no model has been chosen, the message shown depends on whether a video has
                // been uploaded.
                !isUploadVideo -> {
                    showMsg("")
                }
                else -> {
                    BaseActivity.showMsg("")
                }
            }

        }

        //预售地区
        llCarAddress.setOnClickListener {

            when {
                isSelectCar() -> {
                    // The province picker result comes back under CAR_ADDRESS and fills
                    // pick_car_citys in onActivityResult.
                    ActivityNavigator.openNewProvinceSelectForResult(getBaseActivity(), 0, CAR_ADDRESS)
                }

                !isUploadVideo -> {
                    showMsg("")
                }
                else -> {
                    BaseActivity.showMsg("")
                }
            }
        }

        llSaleArea.setOnClickListener {

            when {
                isSelectCar() -> {
                    val sellAreaTv = tvSaleArea.text.toString().trim()
                    // Request code 28 matches the sale-area branch in onActivityResult; the
                    // current label text is passed so the picker can start from it.
                    ActivityNavigator.openReleaseCarSellArea(getBaseActivity(), 28, sellAreaTv)
                }

                !isUploadVideo -> {
                    showMsg("")
                }
                else -> {
                    BaseActivity.showMsg("")
                }
            }
        }

        llProcess.setOnClickListener {

            when {
                isSelectCar() -> {
                    val selectedStr = arrayOf("", "", "", "", "", "")
                    // The current process text is passed as the preset value unless the label
                    // still shows the placeholder string, in which case an empty value is sent.
                    ActivityNavigator.openNormalSelectItemWithValue(getBaseActivity(), "", selectedStr, "", if (tvProcess.text.toString().trim() == getString(R.string.please_select_process)) {
                        ""
                    } else {
                        tvProcess.text.toString().trim()
                    })
                }

                !isUploadVideo -> {
                    showMsg("")
                }
                else -> {
                    BaseActivity.showMsg("")
                }
            }

        }

        //is have car
        tvIsHaveCar.setOnClickListener {
            when {
                isSelectCar() -> {
                    // Restyles only when the state actually changes; initHaveCarView also writes
                    // postBean.state as "1" or "2".
                    if (!isHaveCar()) {
                        initHaveCarView(true)
                    }
                }

                !isUploadVideo -> {
                    showMsg("")
                }
                else -> {
                    BaseActivity.showMsg("")
                }
            }

        }

        //no have car
        tvNoHaveCar.setOnClickListener {
            when {
                isSelectCar() -> {
                    if (isHaveCar()) {
                        initHaveCarView(false)
                    }
                }

                !isUploadVideo -> {
                    showMsg("")
                }
                else -> {
                    BaseActivity.showMsg("")
                }
            }

        }

        //yes VIP car
        tvIsVIPCar.setOnClickListener {
            when {
                isSelectCar() -> {

                    // Turning VIP on sets is_member_merchandise to 1 and reveals the member-price
                    // row through initCheckAddVip.
                    if (!isVIPCar()) {
                        initCheckAddVip(true)
                    }
                }

                isUploadVideo -> {
                    showMsg("")
                }
                else -> {
                    BaseActivity.showMsg("")
                }
            }

        }

        //no VIP car
        tvNoVIPCar.setOnClickListener {
            when {
                isSelectCar() -> {
                    if (isVIPCar()) {
                        initCheckAddVip(false)
                    }
                }

                isUploadVideo -> {
                    showMsg("")
                }
                else -> {
                    BaseActivity.showMsg("")
                }
            }

        }

        //初始化会员价格视图
        if (isVIPCar()) {
            llVIP.visibility = View.VISIBLE
        } else {
            llVIP.visibility = View.GONE
        }

        updateVipView()

        // Lets the multi-line remark scroll inside the scrolling page: while it has overflow, the
        // parent may not intercept touches, and that block is lifted on ACTION_UP. Returning false
        // leaves normal EditText handling in place.
        etRemark.setOnTouchListener { v, event ->
            if (v.id == R.id.etRemark) {
                if (canVerticalScroll(etRemark)) {
                    // 禁止父layout拦截触摸事件
                    v.parent.requestDisallowInterceptTouchEvent(true)
                }
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    // 允许父layout拦截触摸事件
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }

        //watch watcher
        etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                //取得当前输入框输入的字数
                if (s != null) {
                    val str = s.toString().trim()
                    val length = str.length
                    // The counter shows the trimmed length and stops updating once that length
                    // passes 100.
                    if (length <= 100) {
                        tv_ed_count.text = "$length/100"
                    }
                }
            }
        })

        //commit
        tv_commit.setOnClickListener {
            // The same button sends an edit or a new listing, depending on isModify from initData.
            if(isModify){
                update()
            }else{
                commit()
            }
        }
    }

    /**
     * Created while the activity is being constructed, so this no-argument Handler is tied to the
     * main thread. Progress reports from FileUploadListener are posted here as message 100 so that
     * views are touched only on that thread.
     */
    var mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 100) {
                // The progress row is shown on the first report and hidden again at 100%. At that
                // point the play icon appears only if a video path exists.
                if (ll_video_progress.visibility == View.GONE) {
                    ll_video_progress.visibility = View.VISIBLE
                    video_progress.visibility = View.VISIBLE
                }
                tv_video_progress.text = "$uploadPercent%"
                if (uploadPercent == 100) {
                    ll_video_progress.visibility = View.GONE
                    if (TextUtils.isEmpty(videoPath)) {
                        iv_video_play.visibility = View.GONE
                    } else {
                        iv_video_play.visibility = View.VISIBLE
                    }
                    video_progress.visibility = View.GONE
                }
            }
        }
    }

    //更新车辆信息
    private fun update() {
        val verifyPrice = etNoGuidePrice.text.toString().trim()
        if (TextUtils.isEmpty(verifyPrice)) {
            showMsg("请填写意向成交价")
            return
        }

        val depositPrize = deposit_et.text.toString().trim()
        if (TextUtils.isEmpty(depositPrize)) {
            showMsg("")
            return
        }

        val etVIPPrice = etVIPPrice.text.toString().trim()
        if (isVIPCar() && TextUtils.isEmpty(etVIPPrice)) {
            showMsg("请输入会员价")
            return
        }
        //request data
        val params = BaseForm()
                .addParam("", carSourceInfo!!.id)
                .addParam("out_look", tvCarColor.text.toString())
                .addParam("state", if (isHaveCar()) "1" else "2")
                .addParam("pick_car_citys", postBean.pick_car_citys)
                .addParam("sell_area", tvSaleArea.text.toString())
                .addParam("process", tvProcess.text.toString())
                .addParam("remark", etRemark.text.toString())
                .addParam("want_price", NumberUtils.formatDouble(verifyPrice))
                .addParam("member_price", NumberUtils.formatDouble(etVIPPrice))
                .addParam("is_member_merchandise", if (isVIPCar()) "1" else "0")
                .addParam("discount", postBean.discount)
                .addParam("deposit_money", NumberUtils.formatDouble(depositPrize))
                .toJson()


        LogUtil.i("ReleaseActivity", "params->=$params")
        CarSourceApi.updateCarSource(params, object : OnHttpRequestListener {
            override fun onCompleted(requestId: Int, fromCache: Boolean) {
                DialogUtils.dismissDialog(dialog)
            }

            override fun onError(e: Throwable, requestId: Int, fromCache: Boolean) {
                DialogUtils.dismissDialog(dialog)
            }

            override fun onNext(data: Any, requestId: Int, fromCache: Boolean) {
                try {
                    DialogUtils.dismissDialog(dialog)
                    // A reply code of "0000" is treated as success; any other code shows the
                    // server's msg.
                    val base = JsonUtils.toNetworkBean(data)
                    if ("0000" == base.code) {
                        EventBus.getDefault().post(EventInfo<Any>(EventInfo.editCarSource))
                        showMsg("")
                        finish()
                    } else {
                        BaseActivity.showMsg(base.msg)
                    }
                } catch (e: Exception) {
                }

            }

            override fun onStart(requestId: Int, fromCache: Boolean) {
                dialog = DialogUtils.showLoadingDialog(getBaseActivity(), "正在更新信息...")
            }
        })

    }

    /**
     * Called from onCreate and again on each RELEASE_CAR_VIDEO event, which is why the date, time
     * and video path are re-read each time. The edit branch copies the existing listing into
     * postBean and the views. The new branch copies the recorded video and starts frame
     * extraction.
     */
    private fun initData() {
        date = DateUtils.getCurrentDate(SimpleDateFormat(""))
        currentTime = "" + System.currentTimeMillis().toString()

        // The recorder leaves its output path in preferences; onDestroy clears these keys so a
        // later visit starts empty.
        videoPath = SpUtils.getString(this@ReleaseNewCarActivity, VIDEO_PATH, "")
        videoType = SpUtils.getInt(this@ReleaseNewCarActivity, VIDEO_TYPE, 0)

        val any = intent.getSerializableExtra(CAR_SOURCE_INFO)

        if (any != null) {
            isModify = true
            carSourceInfo = any as CarSourceInfo?

            videoPath = carSourceInfo!!.car_video

            postBean.new_car_catalog_id = carSourceInfo?.new_car_catalog_id
            postBean.catalogname = carSourceInfo?.catalogname
            postBean.car_series_id = carSourceInfo?.car_series_id
            postBean.car_brand_id = carSourceInfo?.car_brand_id
            postBean.car_brand_name = carSourceInfo?.car_brand_name
            postBean.out_look = carSourceInfo?.out_look
            postBean.want_price = carSourceInfo?.want_price
            postBean.discount = carSourceInfo?.discount
            postBean.state = carSourceInfo?.state
            postBean.sell_area = carSourceInfo?.sell_area
            postBean.pick_car_citys = carSourceInfo?.pick_car_citys
            postBean.remark = carSourceInfo?.remark
            postBean.process = carSourceInfo?.process
            // is_member_merchandise falls back to 0 when the source has no value, which makes
            // isVIPCar() false.
            postBean.is_member_merchandise = carSourceInfo?.is_member_merchandise?.toInt() ?: 0
            postBean.member_price = carSourceInfo?.member_price
            postBean.deposit_money = carSourceInfo?.deposit_money
            postBean.guide_price = carSourceInfo?.guide_price


            tv_title.text = ""
            tv_commit.text = ""

            // source_type 6 marks a warehouse listing, the same value postRelase writes.
            if (carSourceInfo!!.source_type == 6) {
                isInWarehouse = true
            }

            ll_car_deposit.visibility = View.VISIBLE
            tv_guide_price.text = "" + postBean.guide_price + ""
            mCarPriceUtils.setGuidePrice(postBean.guide_price)

            // Model and color are locked in edit mode, while other fields stay editable.
            ll_car_model.isClickable = false
            tv_car_type.text = postBean.catalogname

            //车身颜色
            ll_carcolor.isClickable = false
            tvCarColor.text = postBean.out_look

            tvCarAddress.text = carSourceInfo!!.car_city
            tvSaleArea.text = postBean.sell_area
            tvProcess.text = postBean.process

            etRemark.setText(postBean.remark)

            // Only state "1" shows "have car"; any other value, including null, selects the "no
            // car" option.
            if ("1" == postBean.state) {
                initHaveCarView(true)
            } else {
                initHaveCarView(false)
            }

            initCheckAddVip(isVIPCar())

            // main_img_First is only loaded when main_img is non-empty; otherwise the add-image
            // placeholder stays visible.
            if (TextUtils.isEmpty(carSourceInfo!!.main_img)) {
                rl_add_image.visibility = View.VISIBLE
                iv_add_image.visibility = View.GONE
            } else {
                //主图片
                rl_add_image.visibility = View.GONE
                iv_add_image.visibility = View.VISIBLE
                ImageLoader.loadImage(getBaseActivity(), iv_add_image, carSourceInfo!!.main_img_First,
                        R.drawable.default_video_image)

            }

            //视频
            if (TextUtils.isEmpty(carSourceInfo!!.car_video)) {
                rl_video_empty.visibility = View.VISIBLE
                iv_add_video.visibility = View.GONE
                iv_video_play.visibility = View.GONE
            } else {
                rl_video_empty.visibility = View.GONE
                iv_add_video.visibility = View.VISIBLE
                iv_video_play.visibility = View.VISIBLE

                ImageLoader.loadImage(getBaseActivity(), iv_add_video, carSourceInfo!!.index_img,
                        R.drawable.default_video_image)

            }
        } else {
            isModify = false
            tv_title.text = ""
            tv_commit.text = ""

            if (!TextUtils.isEmpty(videoPath)) {
                isUploadVideo = true
                rl_video_empty.visibility = View.GONE
                iv_add_video.visibility = View.VISIBLE
                iv_video_play.visibility = View.VISIBLE
                // The copy goes to a carVideo folder on external storage, named
                // "<date>-<millis>_<userId>", so repeated recordings do not overwrite each other.
                // videoPath then points at the copy.
                val videoPathNew = Environment.getExternalStorageDirectory().absolutePath + File.separator + "carVideo" + File.separator + date + "-" + currentTime + "_" + UserUtils.getInstance().getUserInfo().id + ""
                FileUtils.copy(videoPath, videoPathNew)
                videoPath = videoPathNew
                // Clears frames from any earlier video before getVideoImg adds new ones.
                videoList.clear()
                getVideoImg(videoPathNew)
            }

            // A new listing starts with VIP on only for users accepted by checkVIP.
            if (checkVIP()) {
                initCheckAddVip(true)
            } else {
                initCheckAddVip(false)
            }

        }
        ll_in_warehouse.visibility = if (isInWarehouse) View.GONE else View.VISIBLE
    }

    /**
     * RELEASE_CAR_VIDEO is handled by reloading from preferences, which picks up a newly recorded
     * video and restarts extraction and upload.
     */
    override fun handleEvent(mEventInfo: EventInfo<*>?) {
        super.handleEvent(mEventInfo)
        mEventInfo?.let {
            when (it.eventTypeWithInt) {
                EventInfo.RELEASE_CAR_VIDEO -> {
                    initData()
                    updateVipView()
                }
            }
        }
    }

    /**
     * Hides the VIP title and options, plus the member-price row, for users not accepted by
     * checkVIP; for accepted users it only reveals the title and options.
     */
    private fun updateVipView() {
        if (checkVIP()) {
            vip_title.visibility = View.VISIBLE
            vip_goods.visibility = View.VISIBLE
        } else {
            vip_title.visibility = View.GONE
            vip_goods.visibility = View.GONE
            //是否为会员
            llVIP.visibility = View.GONE
        }

    }

    /**
     * Keeps the two VIP buttons and postBean.is_member_merchandise in step: true highlights "yes",
     * stores 1 and shows llVIP; false highlights "no", stores 0 and hides it.
     */
    private fun initCheckAddVip(isAdd: Boolean) {
        if (isAdd) {
            tvIsVIPCar.setTextColor(resources.getColor(R.color.text_dark))
            tvIsVIPCar.background = ContextCompat.getDrawable(this@ReleaseNewCarActivity, R.drawable.btn_yellow_stroke_radius_20)

            tvNoVIPCar.setTextColor(ContextCompat.getColor(this@ReleaseNewCarActivity, R.color.text_dark))
            tvNoVIPCar.background = ContextCompat.getDrawable(this@ReleaseNewCarActivity, R.drawable.btn_grey_radius_20)

            postBean.is_member_merchandise = 1
            llVIP.visibility = View.VISIBLE
        } else {
            tvNoVIPCar.setTextColor(resources.getColor(R.color.text_dark))
            tvNoVIPCar.background = ContextCompat.getDrawable(this@ReleaseNewCarActivity, R.drawable.btn_yellow_stroke_radius_20)
            tvIsVIPCar.background = ContextCompat.getDrawable(this@ReleaseNewCarActivity, R.drawable.btn_grey_radius_20)

            tvIsVIPCar.setTextColor(resources.getColor(R.color.text_dark))
            postBean.is_member_merchandise = 0
            llVIP.visibility = View.GONE
        }
    }

    /**
     * The same pairing for stock: true stores state "1" and highlights "have car", false stores
     * "2" and highlights "no car".
     */
    private fun initHaveCarView(isHaveCar: Boolean) {
        if (isHaveCar) {
            tvIsHaveCar.setTextColor(resources.getColor(R.color.text_dark))
            tvIsHaveCar.background = ContextCompat.getDrawable(this@ReleaseNewCarActivity, R.drawable.btn_yellow_stroke_radius_20)

            tvNoHaveCar.setTextColor(resources.getColor(R.color.text_dark))
            tvNoHaveCar.background = ContextCompat.getDrawable(this@ReleaseNewCarActivity, R.drawable.btn_grey_radius_20)

            postBean.state = "1"
        } else {
            tvIsHaveCar.setTextColor(resources.getColor(R.color.text_dark))
            tvIsHaveCar.background = ContextCompat.getDrawable(this@ReleaseNewCarActivity, R.drawable.btn_grey_radius_20)

            tvNoHaveCar.setTextColor(resources.getColor(R.color.text_dark))
            tvNoHaveCar.background = ContextCompat.getDrawable(this@ReleaseNewCarActivity, R.drawable.btn_yellow_stroke_radius_20)

            postBean.state = "2"
        }
    }

    //是否有车
    private fun isHaveCar(): Boolean {
        // Anything other than "2", including a null state on a fresh form, counts as having the
        // car.
        return "2" != postBean.state
    }


    //是否是会员车辆
    private fun isVIPCar(): Boolean {
        return 0 != postBean.is_member_merchandise
    }

    //是否选择了车型号
    private fun isSelectCar(): Boolean {
        // A model counts as chosen once new_car_catalog_id is non-empty, which happens through
        // either model event or the edit data.
        return !postBean.new_car_catalog_id.isNullOrEmpty()
    }

    //是否填写车辆进度
    private fun isSelectCarProgress(): Boolean {
        return !postBean.process.isNullOrEmpty()
    }
    
    /**
     * Results other than RESULT_OK are ignored for every request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {

            28 -> {
                if (null == data) return
                var areaResultStr = data.getStringExtra("area")
                tvSaleArea.text = areaResultStr
                // The sale area is kept both on the label and in postBean, but update() reads the
                // label text.
                postBean.setSell_area(areaResultStr)
            }

            CAR_ADDRESS -> {
                if (null == data) return

                val city = data.getStringExtra("new_city_result")

                if (TextUtils.isEmpty(city)) return
                // city holds a JSON array of CityOrDistrictInfo. Destructuring takes the first,
                // second and fourth components as id, name and mergerName.
                val selectArr: ArrayList<CityOrDistrictInfo> = GsonUtils.fromJson(city, object : TypeToken<ArrayList<CityOrDistrictInfo>>() {}.type)

                val displayCityBuilder = StringBuilder()
                val displayCityIdBuilder = StringBuilder()
                for (i in selectArr.indices) {

                    val (id: Int, name: String?, _, mergerName: String?) = selectArr[i]
                    // Commas go only between entries; for example, ids 10 and 20 give
                    // pick_car_citys "10,20", and the label lists each mergerName+name the same
                    // way.
                    if (i == selectArr.size - 1) {
                        displayCityBuilder.append("$mergerName$name")
                        displayCityIdBuilder.append(id)
                    } else {
                        displayCityBuilder.append("$mergerName$name,")
                        displayCityIdBuilder.append("$id,")
                    }
                }

                postBean.pick_car_citys = displayCityIdBuilder.toString()
                tvCarAddress.text = displayCityBuilder.toString()

            }

            REQUEST_CODE_CHOOSE -> {
                // Matisse is set to maxSelectable(1), so only the first path is used.
                imagePath = Matisse.obtainPathResult(data).get(0)

                if (TextUtils.isEmpty(imagePath)) {
                    ToastUtils.showShort("")
                    rl_add_image.visibility = View.VISIBLE
                    iv_add_image.visibility = View.GONE
                } else {

                    rl_add_image.visibility = View.GONE
                    iv_add_image.visibility = View.VISIBLE

                    // The picked file is copied to external storage under a session-unique ".jpg"
                    // name. It then replaces videoList as the single upload file and is sent with
                    // uploadFile(false); download failures are ignored.
                    FileDownloader.download(imagePath, object : OnDownloadListener {
                        override fun onSuccess(file: File) {
                            //主图片
                            ImageLoader.loadResizedImage(this@ReleaseNewCarActivity, iv_add_image, file.absolutePath, DensityUtils.dp2px(this@ReleaseNewCarActivity, 100f),
                                    DensityUtils.dp2px(this@ReleaseNewCarActivity, 80f), R.drawable.default_banner)

                            val videoPathNew = Environment.getExternalStorageDirectory().absolutePath + File.separator + "" + File.separator + date + "-" + currentTime + "_" + UserUtils.getInstance().getUserInfo().id + ".jpg"
                            FileUtils.copy(file.absolutePath, videoPathNew)

                            imgList = ArrayList()
                            totalSize = 0
                            videoList.clear()
                            videoList.add(File(videoPathNew))
                            imgList?.addAll(videoList)
                            uploadFile(false)
                        }

                        override fun onFailure(e: Throwable) {}

                        override fun onStart() {

                        }
                    })
                }
            }

            // If both extras are present, key_select_type wins over FROME_INPUT_TITLE, and the
            // label switches to the filled-in color.
            22222 -> {
                if (null == data) return

                val progress = data.getStringExtra("key_select_type")
                val input = data.getStringExtra("FROME_INPUT_TITLE")
                if (progress != null) {
                    postBean.setProcess(progress)
                    tvProcess.text = progress
                    tvProcess.setTextColor(resources.getColor(R.color.text_color_black))
                } else if (input != null) {
                    postBean.setProcess(input)
                    tvProcess.text = input
                    tvProcess.setTextColor(resources.getColor(R.color.text_color_black))
                }
            }
        }
    }

    /**
     * Waits for the first layout pass of the thumbnail view and then removes the listener so the
     * work runs once. It takes frames at 2, 4, 6, 8 and 10 seconds, saves each through
     * saveMyBitmap (which appends it to videoList and imgName), shows the first frame and starts
     * the upload.
     */
    private fun getVideoImg(videoPath1: String) {
        iv_add_video.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                iv_add_video.viewTreeObserver.removeGlobalOnLayoutListener(this)
                mmr = MediaMetadataRetriever()
                mmr?.setDataSource(videoPath1)
                var timeName = currentTime + "_" + UserUtils.getInstance().getUserInfo().id

                var bitmap0: Bitmap? = getBitmap(2)
                saveMyBitmap(bitmap0, timeName + "_image_0")

                var bitmap1: Bitmap? = getBitmap(4)
                saveMyBitmap(bitmap1, timeName + "_image_1")


                var bitmap2: Bitmap? = getBitmap(6)
                saveMyBitmap(bitmap2, timeName + "_image_2")

                var bitmap3: Bitmap? = getBitmap(8)
                saveMyBitmap(bitmap3, timeName + "_image_3")

                var bitmap4: Bitmap? = getBitmap(10)
                saveMyBitmap(bitmap4, timeName + "_image_4")

                iv_add_video.setImageBitmap(bitmap0)
                uploadVideo()
            }
        })
    }

    //上传视频
    private fun uploadVideo() {

        // The video file goes first in imgList, followed by the saved frames.
        imgList = ArrayList()
        videoFile = File(videoPath)
        imgList!!.add(videoFile!!)
        imgList!!.addAll(videoList)
        uploadFile(true)

    }

    /**
     * Skips null frames, such as times past the end of the video. Each call appends
     * "date/name.jpg," to imgName, writes a quality-100 JPEG to App.VIDEO_PATH, and adds the file
     * to videoList only if the output stream could be opened.
     */
    fun saveMyBitmap(mBitmap: Bitmap?, name: String) {
        if (mBitmap == null) return

        imgName = imgName + "" + date + "/" + name + ".jpg,"
        val path = App.VIDEO_PATH + date + "-" + name + ".jpg"
        val f1 = File(path)
        var fOut: FileOutputStream? = null
        try {
            fOut = FileOutputStream(f1)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return
        }

        try {
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
            fOut!!.flush()
            fOut!!.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        videoList.add(f1)
    }

    /**
     * Converts seconds to microseconds, for example 4 becomes 4,000,000, and asks for the nearest
     * sync frame. mmr must already be set by getVideoImg.
     */
    private fun getBitmap(time: Int): Bitmap? {
        return mmr!!.getFrameAtTime(time * 1000 * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
    }

    /**
     * Checks in a fixed order and stops at the first failure: model, pick-up cities (skipped in
     * warehouse mode), process, intended price, deposit, uploaded video and, for VIP cars, member
     * price.
     */
    private fun commit() {
        if (!isSelectCar()) {
            showMsg("")
            return
        }

        if (TextUtils.isEmpty(postBean.pick_car_citys) && !isInWarehouse) {
            showMsg("")
            return
        }

        if (!isSelectCarProgress()) {
            showMsg("")
            return
        }

        val etNoGuidePrice = etNoGuidePrice.text.toString().trim()
        if (TextUtils.isEmpty(etNoGuidePrice)) {
            showMsg("请填写意向成交价")
            return
        }

        val depositPrize = deposit_et.text.toString().trim()
        if (TextUtils.isEmpty(depositPrize)) {
            showMsg("")
            return
        }

        if (!isUploadVideo) {
            showMsg("")
            return
        }

        val etVIPPrice = etVIPPrice.text.toString().trim()
        if (isVIPCar() && TextUtils.isEmpty(etVIPPrice)) {
            showMsg("请输入会员价")
            return
        }

        // Only a price inside mCarPriceUtils' range is posted. Outside it, the confirm dialog
        // shows the minimum and maximum, and its click listener does nothing, so this path ends
        // without posting.
        val noGuidePrice = NumberUtils.formatDouble(etNoGuidePrice).toDouble()

        if (!mCarPriceUtils.isPriceReasonable(noGuidePrice)) {
            showConfirmDialog()
        } else {
            if (isUploadVideo) {
                //发布
                postRelase(etNoGuidePrice, depositPrize, etVIPPrice)
            } else {
                showMsg("")
            }
        }
    }

    /**
     * Fills the last postBean fields from the form and the upload reply, then posts. main_img and
     * car_video are the server-side names stored by onNext, not local paths.
     */
    private fun postRelase(wantPrize: String, depositPrize: String, vipPrice: String) {
        postBean.main_img = imgName

        if (!TextUtils.isEmpty(videoPath)) {
            postBean.car_video = carVideo
        }
        postBean.remark = etRemark.text.toString()
        // Non-warehouse listings are sent with source_type 0, and discount is always sent as "0".
        postBean.source_type = if (isInWarehouse) 6 else 0

        postBean.want_price = NumberUtils.formatDouble(wantPrize)
        if (isVIPCar()) {
            postBean.member_price = NumberUtils.formatDouble(vipPrice)
        }
        postBean.discount = "0"
        postBean.deposit_money = NumberUtils.formatDouble(depositPrize)
        val params = postBean.toJson()
        LogUtils.d("ReleaseActivity", "params->addCarSouce_v2=$params")
        CarSourceApi.addCarSource(params, object : OnHttpRequestListener {
            override fun onCompleted(requestId: Int, fromCache: Boolean) {
                LoadingDialog.dismissLoading()
            }

            override fun onError(e: Throwable, requestId: Int, fromCache: Boolean) {
                LoadingDialog.dismissLoading()
            }

            override fun onNext(data: Any, requestId: Int, fromCache: Boolean) {
                val base = JsonUtils.toNetworkBean(data)

                if ("0000" == base.code) {
                    // On success the form closes and the result screen opens, told whether this
                    // was a warehouse listing.
                    finish()
                    ActivityNavigator.openReleaseCarOk(this@ReleaseNewCarActivity, isInWarehouse)
                } else {
                    BaseActivity.showMsg(base.msg)
                }
            }

            override fun onStart(requestId: Int, fromCache: Boolean) {
                LoadingDialog.showLoading(this@ReleaseNewCarActivity, "")
            }
        })
    }

    /**
     * The range values are read from mCarPriceUtils at display time, so they come from the latest
     * setGuidePrice or brand price request.
     */
    private fun showConfirmDialog() {
        DialogUtils.showConfirmDialog(this, "", "",
                "" + mCarPriceUtils.getMinPrice() + "" + mCarPriceUtils.getMaxPrice() + "", DialogInterface.OnClickListener { _, _ -> }, R.layout.dialog_find_car_confirm_price)
    }

    /**
     * Fills the model fields from the picker. With a known guide price it shows that price, sets
     * the deposit hint and feeds the price range; without one, it asks mCarPriceUtils for a price
     * by brand id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SelectCarTypeEvent) {
        postBean.car_brand_id = event.brandId
        postBean.car_brand_name = event.brandName
        postBean.car_series_name = event.serialName
        postBean.new_car_catalog_id = event.modelId
        postBean.catalogname = event.modelName
        postBean.guide_price = event.price
        postBean.car_series_id = event.serialId

        tv_car_type.text = postBean.catalogname
        tv_car_type.setTextColor(ContextCompat.getColor(this@ReleaseNewCarActivity, R.color.text_dark))

        ll_car_deposit.visibility = View.VISIBLE

        if (postBean.guide_price != null) {
            tv_guide_price.text = "" + postBean.guide_price + ""
            if (carSourceInfo != null) {
                deposit_et.hint = carSourceInfo!!.deposit_money
            } else {
                deposit_et.hint = "0"
            }
            mCarPriceUtils.setGuidePrice(postBean.guide_price)
        } else {
            mCarPriceUtils.requestPriceByBrand(Integer.valueOf(postBean.car_brand_id.toInt()))
        }
    }

    /**
     * The warehouse flag is read before initView and initData because both consult it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isInWarehouse = intent.getBooleanExtra(IS_IN_WAREHOUSE, false)
        initView()
        initData()
    }

    /**
     * Same handling as the SelectCarTypeEvent handler, but it also copies iway and iyear, and
     * converts catalogid and fatherid to strings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CarTypeInfoEvent) {
        val carTypeInfo = event.carTypeInfo
        postBean.car_brand_id = carTypeInfo.carbrandid
        postBean.car_brand_name = carTypeInfo.car_brand_name
        postBean.car_series_name = carTypeInfo.car_series_name
        postBean.new_car_catalog_id = carTypeInfo.catalogid.toString()
        postBean.catalogname = carTypeInfo.catalogname
        postBean.guide_price = carTypeInfo.guide_price
        postBean.car_series_id = carTypeInfo.fatherid.toString()
        postBean.setIway(carTypeInfo.iway)
        postBean.setIyear(carTypeInfo.iyear)
        tv_car_type.text = postBean.catalogname
        tv_car_type.setTextColor(ContextCompat.getColor(this@ReleaseNewCarActivity, R.color.text_dark))
        ll_car_deposit.visibility = View.VISIBLE
        if (postBean.guide_price != null) {
            tv_guide_price.text = "" + postBean.guide_price + ""
            if (carSourceInfo != null) {
                deposit_et.hint = carSourceInfo!!.deposit_money
            } else {
                deposit_et.hint = "0"
            }
            mCarPriceUtils.setGuidePrice(postBean.guide_price)
        } else {
            mCarPriceUtils.requestPriceByBrand(Integer.valueOf(postBean.car_brand_id.toInt()))
        }

    }

    /**
     * Resets the recorder's preference keys so the next visit does not reuse this video.
     */
    override fun onDestroy() {
        super.onDestroy()
        SpUtils.putInt(this@ReleaseNewCarActivity, VIDEO_TYPE, 0)
        SpUtils.putString(this@ReleaseNewCarActivity, VIDEO_PATH, "")

    }

    override fun onCompleted(requestId: Int, fromCache: Boolean) {

    }

    override fun onError(e: Throwable?, requestId: Int, fromCache: Boolean) {

    }

    /**
     * Handles the reply to uploadFiles. On REQUEST_CODE_16 it marks the video as uploaded and
     * parses data as JSON. A carVideo key means a video upload, so both names are kept; otherwise
     * only the first comma-separated image name is kept, for example "a.jpg,b.jpg" becomes
     * "a.jpg".
     */
    override fun onNext(response: Any?, requestId: Int, fromCache: Boolean) {
        val base = JsonUtils.toNetworkBean(response)
        if ("0000" == base.code) {
            when (requestId) {
                ApiRequests.REQUEST_CODE_16 -> {
                    isUploadVideo = true
                    val imgNameStr = base.data
                    LogUtil.i("ssssssssss", "imgNameStr->=$imgNameStr")
                    try {
                        val jsonObject = JSONObject(imgNameStr)
                        if (jsonObject.has("")) {

                            if (jsonObject.has("carVideo")) {
                                imgName = jsonObject.optString("")
                                carVideo = jsonObject.optString("carVideo")
                            } else {
                                imgName = jsonObject.optString("")
                                val splitImgName = imgName.split(",".toRegex()).toTypedArray()
                                imgName = splitImgName[0]
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            }
        } else {
            BaseActivity.showMsg(base.msg)
        }
    }

    override fun onStart(requestId: Int, fromCache: Boolean) {

    }


    /**
     * Camera permission alone is not enough here, because the storage step is what opens the
     * picker or the recorder.
     */
    override fun getCameraPermissionSuccess() {

        getStoragePermission(true)

    }

    /**
     * The image path allows one image with in-picker capture through the app's FileProvider
     * authority; its result arrives as REQUEST_CODE_CHOOSE.
     */
    override fun getStoragePermissionSuccess() {

        if (requestType == SELECT_IMAGE) {
            Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .countable(true)
                    .maxSelectable(1)
                    .capture(true)
                    .theme(R.style.Matisse_Dracula)//主题色
                    .captureStrategy(CaptureStrategy(false, "com.cyravan.maiwo.fileProvider"))
                    .imageEngine(GlideEngine())//图片加载引擎
                    .forResult(REQUEST_CODE_CHOOSE)//请求码
        } else if (requestType == SHOOT_VIDEO) {
            ActivityNavigator.openCarVideoRecorder(this@ReleaseNewCarActivity)
        }
    }

    /**
     * Estimates totalSize with available() on the video, then adds the size of each file in
     * videoList. For example, a 5,000,000-byte video plus three 100,000-byte frames gives
     * 5,300,000. It then uploads imgList with this activity as the result listener and
     * FileUploadListener for progress.
     */
    private fun uploadFile(isVideo: Boolean) {

        if (null != videoFile) {
            if (videoFile!!.exists()) {
                try {
                    val fis = FileInputStream(videoFile)
                    totalSize = fis.available()

                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }

        if (videoList.size > 0) {
            var a: Long = 0
            val size = videoList.size
            try {
                for (j in 0 until size) {
                    val videoMP4 = videoList[j]
                    val fis = FileInputStream(videoMP4)
                    a += fis.available().toLong()
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            totalSize += a.toInt()
        }

        val listener = FileUploadListener(this, isVideo)
        CarSourceApi.uploadFiles(imgList, this@ReleaseNewCarActivity, listener)
    }

    /**
     * Http 上传文件监听器
     */
    private class FileUploadListener constructor(private val releaseActivity: ReleaseNewCarActivity, private val isVideo: Boolean) : FuncProgressResultListener {

        @SuppressLint("SetTextI18n")
        override fun onPublish(percent: Int) {
            var p = percent
            // Values above 100 are capped, so 120 is shown as 100% and the handler runs its
            // completion branch.
            if (p > 100) {

                p = 100

            }
            releaseActivity.uploadPercent = p
            releaseActivity.mHandler.sendEmptyMessage(100)

        }

        override fun onSubscribe() {

        }


        override fun OnHttpResponseListener(t: Any) {

        }

        override fun onComplete(isCache: Boolean) {

            releaseActivity.iv_video_play.visibility = View.VISIBLE
            releaseActivity.video_progress.visibility = View.GONE
            releaseActivity.uploadPercent = 0

        }

        override fun onError(throwable: Throwable, requestCode: Int, isCache: Boolean) {

            releaseActivity.iv_video_play.visibility = View.VISIBLE
            releaseActivity.video_progress.visibility = View.GONE
            releaseActivity.uploadPercent = 0

        }
    }

    //仅特定用户显示会员商品选项
    private fun checkVIP(): Boolean {
        return "301" == UserUtils.getInstance().getUserInfo().id || "141" == UserUtils.getInstance().getUserInfo().id

    }


}
