/*
 * Collects a dealer's certification documents (seven required image or video slots and two
 * optional authorization images), shows a preview for each, and uploads them all in one request. A
 * frame click either previews the slot's current file or opens an action sheet offering camera or
 * gallery. Camera picks store the slot code in cameraRequestCode, and the permission callback then
 * creates the target file and launches capture with that code. Gallery picks launch a picker with
 * the slot's *_SELECT code. onActivityResult routes both kinds back through compressImage into
 * updateImageData, or through compressVideo, which replace the slot's File field and update its
 * views. submit validates those same fields before uploading.
 */
package com.cyravan.maiwo.ui.activity

import android.content.Intent
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.support.v4.content.FileProvider
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.base.BaseForm
import com.cyravan.maiwo.net.api.ApiRequests
import com.cyravan.maiwo.net.callback.ResultCallback
import com.cyravan.maiwo.ui.base.BasePermissionActivity
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.cyravan.maiwo.util.AppUtils
import com.cyravan.maiwo.util.FileUtils2
import com.cyravan.maiwo.util.ImageCompressor
import com.cyravan.maiwo.util.VideoCompressor
import com.cyravan.maiwo.util.compress.CompressCallback

import com.bumptech.glide.Glide
import com.flyco.dialog.listener.OnOperItemClickL
import com.flyco.dialog.widget.ActionSheetDialog

import java.io.File
import java.util.ArrayList

/**
 * The nine nullable File fields are the only record of what the user has supplied; the views only
 * mirror them. Each slot is identified by a request code from the companion object.
 */
class DealerAuthActivity : BasePermissionActivity() {


    override fun getLayoutId(): Int = R.layout.activity_dealer_auth
    /**
     * Each slot field is null until the camera is launched for it or a compressed image is copied
     * in. It is replaced by a newly created file on every new pick rather than overwritten, and
     * submit reads these fields directly.
     */
    private var businessLicenseFile: File? = null //营业执照
    private var legalIdCardFile: File? = null//法人身份证照片
    private var legalIdCardBackFile: File? = null//法人身份证反面照片

    private var showRoomHeadFile: File? = null//门头照
    private var showRoomProtocolFile: File? = null//租赁协议
    private var showRoomCertificateFile: File? = null//权证
    private var authLicenseFile: File? = null//授权协议
    private var authIdCardFile: File? = null//授权人身份证照片

    /**
     * Assigned just before video capture starts and again in compressVideo. If capture is
     * cancelled it can point at a file with no content, which canShowVideo and submit treat as
     * absent.
     */
    private var showRoomVideoFile: File? = null

    /**
     * 当前拍照操作对应的requestCode
     */
    private var cameraRequestCode: Int = -1


    /**
     * Looks up the slot's file through getFilePathFromRequestCode and opens the photo viewer on
     * that single path only when the file exists and has content. A true result tells the click
     * handler to stop; false lets it fall through to selectPicture.
     */
    private fun canShow(requestCode: Int): Boolean {
        val filePath = getFilePathFromRequestCode(requestCode)
        if (isFileNotEmpty(filePath)) {
            ActivityNavigator.openPhotoViewer(baseActivity, arrayOf(filePath!!), 0, false, false)
            return true
        }
        return false
    }

    /**
     * 点击查看视频
     */
    private fun canShowVideo(requestCode: Int): Boolean {
        // The length check makes a file that was created for a cancelled camera capture count as
        // no video, so the click opens selectVideo instead of the player.
        if (showRoomVideoFile == null || showRoomVideoFile!!.length() <= 0) {
            return false
        }
        ActivityNavigator.openComPlayer(baseActivity, showRoomVideoFile?.absolutePath, true)
        return true
    }

    /**
     * get file path according to requestCode
     */
    private fun getFilePathFromRequestCode(requestCode: Int): String? {
        // Maps only the eight image slot codes to their current file paths. SHOWROOM_VIDEO, every
        // *_SELECT code and any unknown code give null, which is how compressImage ends up
        // ignoring non-image results from onActivityResult.
        var value: String? = null
        when (requestCode) {
            BUSINESS_LICENSE -> value = businessLicenseFile?.absolutePath
            LEGAL_IDCARD -> value = legalIdCardFile?.absolutePath
            LEGAL_IDCARD_BACK -> value = legalIdCardBackFile?.absolutePath
            SHOWROOMHEAD -> value = showRoomHeadFile?.absolutePath
            SHOWROOM_PROTOCOL -> value = showRoomProtocolFile?.absolutePath
            SHOWROOM_CERTIFICATE -> value = showRoomCertificateFile?.absolutePath
            AUTH_LICENSE -> value = authLicenseFile?.absolutePath
            AUTH_IDCARD -> value = authIdCardFile?.absolutePath
        }
        return value
    }

    /**
     * 弹框选择照相或选择图片
     */
    private fun selectPicture(requestCode: Int) {
        // Position 0 of this two-entry sheet is handled as the camera choice, and every other
        // position as the gallery choice.
        val menus = arrayOf("", "")
        val dialog = ActionSheetDialog(baseActivity, menus, null)
        dialog.isTitleShow(false)
        dialog.lvBgColor(-1)
        dialog.itemTextColor(Color.parseColor(""))
        dialog.cancelTextColor(Color.parseColor(""))
        dialog.show()
        dialog.setOnOperItemClickL(object : OnOperItemClickL {
            override fun onOperItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                dialog.dismiss()
                if (position == 0) {
                    // The slot is stored before asking for permission because
                    // getCameraPermissionSuccess takes no argument and reads this field to decide
                    // which file to create.
                    cameraRequestCode = requestCode
                    getCameraPermission()
                } else {
                    when (requestCode) {
                        // Gallery results use the slot's *_SELECT code, which is 10 above the
                        // camera code (10001 becomes 10011), so onActivityResult can tell picker
                        // results from camera results. The picker is limited to one image.
                        BUSINESS_LICENSE -> ActivityNavigator.openPhotoPickerForResult(this@DealerAuthActivity.baseActivity, 1, BUSINESS_LICENSE_SELECT)
                        LEGAL_IDCARD -> ActivityNavigator.openPhotoPickerForResult(this@DealerAuthActivity.baseActivity, 1, LEGAL_IDCARD_SELECT)
                        LEGAL_IDCARD_BACK -> ActivityNavigator.openPhotoPickerForResult(this@DealerAuthActivity.baseActivity, 1, LEGAL_IDCARD_BACK_SELECT)
                        SHOWROOMHEAD -> ActivityNavigator.openPhotoPickerForResult(this@DealerAuthActivity.baseActivity, 1, SHOWROOMHEAD_SELECT)
                        SHOWROOM_PROTOCOL -> ActivityNavigator.openPhotoPickerForResult(this@DealerAuthActivity.baseActivity, 1, SHOWROOM_PROTOCOL_SELECT)
                        SHOWROOM_CERTIFICATE -> ActivityNavigator.openPhotoPickerForResult(this@DealerAuthActivity.baseActivity, 1, SHOWROOM_CERTIFICATE_SELECT)
                        AUTH_LICENSE -> ActivityNavigator.openPhotoPickerForResult(this@DealerAuthActivity.baseActivity, 1, AUTH_LICENSE_SELECT)
                        AUTH_IDCARD -> ActivityNavigator.openPhotoPickerForResult(this@DealerAuthActivity.baseActivity, 1, AUTH_IDCARD_SELECT)
                    }
                }
            }
        })
    }

    /**
     * Same camera-or-gallery sheet as selectPicture, but for the single video slot. The gallery
     * branch uses SHOWROOM_VIDEO_SELECT, whose result carries the path under "video_path".
     */
    private fun selectVideo(requestCode: Int) {
        val menus = arrayOf("", "")
        val dialog = ActionSheetDialog(baseActivity, menus, null)
        dialog.isTitleShow(false)
        dialog.lvBgColor(-1)
        dialog.itemTextColor(Color.parseColor(""))
        dialog.cancelTextColor(Color.parseColor(""))
        dialog.show()
        dialog.setOnOperItemClickL(object : OnOperItemClickL {
            override fun onOperItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                dialog.dismiss()
                if (position == 0) {
                    cameraRequestCode = requestCode
                    getCameraPermission(true)
                } else {
                    ActivityNavigator.openSelectVideoForResult(this@DealerAuthActivity.baseActivity, SHOWROOM_VIDEO_SELECT)
                }
            }
        })
    }

    /**
     * Hands the captured file to VideoCompressor. A false return clears the field, so submit asks
     * for the video again. On success, the listener's output path goes to compressVideo, which
     * copies it into a new slot file and shows a preview frame.
     */
    private fun handlerCompressedVideo() {

        if (!VideoCompressor.compressVideoFile(baseActivity, showRoomVideoFile, object : VideoCompressor.OnCompressListener {
                    override fun onCompressed(outputFile: String?) {
                        compressVideo(outputFile!!)
                    }
                })) {
            showRoomVideoFile = null
        }
    }

    private fun initView() {

        // Sets the title text and makes the back control close the screen.
        findViewById<TextView>(R.id.title).text = ""
        findViewById<View>(R.id.back).setOnClickListener { finish() }

        //进行授权店
        findViewById<LinearLayout>(R.id.ll_auth_from).setOnClickListener {
            // Each tap flips tv_auth_form's text and shows or hides the two authorization rows.
            // submit compares this same label text to decide existAuthorizedTo, so the label, not
            // the rows' visibility, controls whether authorization images are required. Hiding the
            // rows does not clear authLicenseFile or authIdCardFile.
            val textView = findViewById<TextView>(R.id.tv_auth_form)
            if (textView.text.toString() == "") {
                findViewById<TextView>(R.id.tv_auth_form).text = ""
                findViewById<RelativeLayout>(R.id.rl_auth).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_auth_idcard).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tv_auth_form).text = ""
                findViewById<RelativeLayout>(R.id.rl_auth).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.rl_auth_idcard).visibility = View.VISIBLE
            }
        }

        //营业执照
        findViewById<FrameLayout>(R.id.fl_license).setOnClickListener {
            //查看大图
            if (canShow(BUSINESS_LICENSE)) return@setOnClickListener

            // Reached only when canShow found no usable file, so an empty slot opens the picker
            // while a filled one opens the viewer.
            selectPicture(BUSINESS_LICENSE)
        }

        // The text link always goes straight to selectPicture, which makes it the way to replace a
        // slot that already has an image. updateImageData makes it visible once an image is set.
        findViewById<TextView>(R.id.tv_license_up).setOnClickListener { selectPicture(BUSINESS_LICENSE) }

        //法人身份证照片 正面
        findViewById<FrameLayout>(R.id.fl_legal).setOnClickListener {
            if (canShow(LEGAL_IDCARD)) return@setOnClickListener

            selectPicture(LEGAL_IDCARD)
        }
        findViewById<TextView>(R.id.tv_legal_up).setOnClickListener { selectPicture(LEGAL_IDCARD) }

        //法人身份证照片 反面
        findViewById<FrameLayout>(R.id.fl_legal_back).setOnClickListener {
            if (canShow(LEGAL_IDCARD_BACK)) return@setOnClickListener
            selectPicture(LEGAL_IDCARD_BACK)
        }
        findViewById<TextView>(R.id.tv_legal_back_up).setOnClickListener { selectPicture(LEGAL_IDCARD_BACK) }

        //展厅门头照
        findViewById<FrameLayout>(R.id.fl_show_room).setOnClickListener {
            if (canShow(SHOWROOMHEAD)) return@setOnClickListener
            selectPicture(SHOWROOMHEAD)
        }
        findViewById<TextView>(R.id.tv_show_room_up).setOnClickListener { selectPicture(SHOWROOMHEAD) }

        //展厅视频
        findViewById<FrameLayout>(R.id.fl_show_room_video).setOnClickListener {
            // The video slot follows the same preview-or-pick pattern as the images, using the
            // video-specific check and sheet.
            if (canShowVideo(SHOWROOM_VIDEO)) return@setOnClickListener
            selectVideo(SHOWROOM_VIDEO)
        }
        findViewById<TextView>(R.id.tv_show_room_video_up).setOnClickListener { selectVideo(SHOWROOM_VIDEO) }

        //出租协议
        findViewById<FrameLayout>(R.id.fl_show_room_protocol).setOnClickListener {
            if (canShow(SHOWROOM_PROTOCOL)) return@setOnClickListener
            selectPicture(SHOWROOM_PROTOCOL)
        }
        findViewById<TextView>(R.id.tv_show_room_protocol_up).setOnClickListener { selectPicture(SHOWROOM_PROTOCOL) }

        //权证
        findViewById<FrameLayout>(R.id.fl_show_room_certificate).setOnClickListener {
            if (canShow(SHOWROOM_CERTIFICATE)) return@setOnClickListener
            selectPicture(SHOWROOM_CERTIFICATE)
        }
        findViewById<TextView>(R.id.tv_show_room_certificate_up).setOnClickListener { selectPicture(SHOWROOM_CERTIFICATE) }

        //授权协议
        findViewById<FrameLayout>(R.id.fl_auth_protocol).setOnClickListener {
            if (canShow(AUTH_LICENSE)) return@setOnClickListener
            selectPicture(AUTH_LICENSE)
        }
        findViewById<TextView>(R.id.tv_auth_protocol_up).setOnClickListener { selectPicture(AUTH_LICENSE) }

        //被授权人身份证照
        findViewById<FrameLayout>(R.id.fl_auth_idcard).setOnClickListener {
            if (canShow(AUTH_IDCARD)) return@setOnClickListener
            selectPicture(AUTH_IDCARD)
        }
        findViewById<TextView>(R.id.tv_auth_idcard_up).setOnClickListener { selectPicture(AUTH_IDCARD) }

        // All validation and upload happen in submit; the button does nothing else.
        findViewById<Button>(R.id.btn_submit).setOnClickListener { submit() }
    }

    /**
     * Checks the required slots in a fixed order and stops at the first one missing, showing a
     * message for it. isFileNotEmpty makes a zero-length file count as missing, as well as a null
     * field.
     */
    private fun submit() {
        if (!isFileNotEmpty(businessLicenseFile?.absolutePath)) {
            showMsg("请上传营业执照！")
            return
        }
        if (!isFileNotEmpty(legalIdCardFile?.absolutePath)) {
            showMsg("请上传法人身份证照片！")
            return
        }

        if (!isFileNotEmpty(legalIdCardBackFile?.absolutePath)) {
            showMsg("请上传法人身份证反面照片！")
            return
        }

        if (!isFileNotEmpty(showRoomHeadFile?.absolutePath)) {
            showMsg("请上传展厅门头照片！")
            return
        }

        if (!isFileNotEmpty(showRoomVideoFile?.absolutePath)) {
            showMsg("请上传展厅视频！")
            return
        }

        if (!isFileNotEmpty(showRoomProtocolFile?.absolutePath)) {
            showMsg("")
            return
        }

        if (!isFileNotEmpty(showRoomCertificateFile?.absolutePath)) {
            showMsg("")
            return
        }
        // Derived from the toggle label's text. When true, the two authorization images become
        // required as well.
        val existAuthorizedTo = "" == (findViewById<TextView>(R.id.tv_auth_form)).text.toString()
        if (existAuthorizedTo) {

            //检测授权相关数据。
            if (!isFileNotEmpty(authLicenseFile?.absolutePath)) {
                showMsg("")
                return
            }

            if (!isFileNotEmpty(authIdCardFile?.absolutePath)) {
                showMsg("请上传授权人身份证照片！")
                return
            }
        }

        //请求参数
        val formData = BaseForm().addParam("existAuthorizedTo", existAuthorizedTo).toJson()

        //请求文件集合
        val fileList = ArrayList<File>()
        // Parallel to fileList: the key at index i names the file at index i in the upload, so
        // every add to one list must be paired with an add to the other, in the same order.
        val fileKeyList = ArrayList<String>()
        // These non-null assertions rely on the checks above, which return early whenever one of
        // these seven fields is null.
        fileList.add(businessLicenseFile!!)
        fileKeyList.add("businessLicense")
        fileList.add(legalIdCardFile!!)
        fileKeyList.add("legalPersonIdCard")
        fileList.add(legalIdCardBackFile!!)
        fileKeyList.add("legalPersonIdCardBack")
        fileList.add(showRoomHeadFile!!)
        fileKeyList.add("exhibitionHallDoorHeader")
        fileList.add(showRoomVideoFile!!)
        fileKeyList.add("exhibitionHallVideo")
        fileList.add(showRoomProtocolFile!!)
        fileKeyList.add("exhibitionHallLeaseAgreement")
        fileList.add(showRoomCertificateFile!!)
        fileKeyList.add("exhibitionHallTitleCertificate")

        // Optional files are attached whenever their field is non-null, independent of
        // existAuthorizedTo and of whether the rows are visible.
        if (authLicenseFile != null) {
            fileList.add(authLicenseFile!!)
            fileKeyList.add("authorization")
        }

        if (authIdCardFile != null) {
            fileList.add(authIdCardFile!!)
            fileKeyList.add("authorizedToIdCard")
        }

        // The dialog is dismissed in onCompleted and again in onError, so either ending of the
        // request closes it.
        ProgressDialogHelper.show(baseActivity, "正在提交数据...")
        ApiRequests.uploadDealerAuth(formData, fileList, fileKeyList, object : ResultCallback {
            override fun onStart(requestId: Int, fromCache: Boolean) {}

            override fun onCompleted(requestId: Int, fromCache: Boolean) {
                ProgressDialogHelper.dismiss()
            }

            override fun onNext(data: Any?, requestId: Int, fromCache: Boolean) {
                val networkBean = AppUtils.parseNetworkBean(data)
                // A "0000" code is treated as success: the server message is shown and the screen
                // closes. Any other code only shows the server message and leaves the form as
                // filled.
                if ("0000" == networkBean?.code) {
                    showMsg(networkBean.msg)
                    baseActivity?.finish()

                } else {
                    showMsg(networkBean!!.msg)
                }
            }

            // Network or parse failure: the progress dialog is closed and a message is shown. The
            // slot files stay as they are, so the user can submit again.
            override fun onError(e: Throwable?, requestId: Int, fromCache: Boolean) {
                ProgressDialogHelper.dismiss()
                showMsg("")
            }
        })

    }

    /**
     * 摄像机权限获取成功，调用相机
     */
    override fun getCameraPermissionSuccess() {
        // -1 is only the initial value. After any camera pick the field keeps the last slot
        // chosen.
        if (cameraRequestCode == -1) {
            return
        }
        //视频
        if (cameraRequestCode == SHOWROOM_VIDEO) {
            // The video file is created before capture so the camera app writes into it through
            // EXTRA_OUTPUT. Capture is limited to 15 seconds, and quality 1 is MediaStore's
            // high-quality setting. The result returns with SHOWROOM_VIDEO, which sends it to
            // handlerCompressedVideo.
            showRoomVideoFile = FileUtils2.createVideoFile("dealer_exhibitionHallVideo")
            val intent = Intent()
            val outputUri = getUriForFile(showRoomVideoFile!!, intent)
            intent.action = MediaStore.ACTION_VIDEO_CAPTURE
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15)
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
            if (intent.resolveActivity(packageManager) != null) {
                startActivityForResult(intent, cameraRequestCode)
            } else {
                showMsg("")
            }
            return
        }

        //调用系统相机
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        var outputUri: Uri? = null
        when (cameraRequestCode) {
            BUSINESS_LICENSE -> {//营业执照
                businessLicenseFile = FileUtils2.createImageFile("dealer_businessLicense")
                outputUri = getUriForFile(businessLicenseFile!!, intent)
            }

            LEGAL_IDCARD -> { //法人身份证照片
                legalIdCardFile = FileUtils2.createImageFile("legalPersonIdCard")
                outputUri = getUriForFile(legalIdCardFile!!, intent)
            }

            LEGAL_IDCARD_BACK -> { //法人身份证照片 反面
                legalIdCardBackFile = FileUtils2.createImageFile("legalPersonIdCardBack")
                outputUri = getUriForFile(legalIdCardBackFile!!, intent)
            }

            SHOWROOMHEAD -> { //展厅门头照
                showRoomHeadFile = FileUtils2.createImageFile("dealer_exhibitionHallDoorHeader")
                outputUri = getUriForFile(showRoomHeadFile!!, intent)
            }
            SHOWROOM_PROTOCOL -> { //租赁协议
                showRoomProtocolFile = FileUtils2.createImageFile("dealer_exhibitionHallLeaseAgreement")
                outputUri = getUriForFile(showRoomProtocolFile!!, intent)
            }
            SHOWROOM_CERTIFICATE -> { //权证
                showRoomCertificateFile = FileUtils2.createImageFile("dealer_exhibitionHallTitleCertificate")
                outputUri = getUriForFile(showRoomCertificateFile!!, intent)
            }

            AUTH_LICENSE -> { //授权协议
                authLicenseFile = FileUtils2.createImageFile("dealer_authorization")
                outputUri = getUriForFile(authLicenseFile!!, intent)
            }

            AUTH_IDCARD -> { //被授权人身份证照
                authIdCardFile = FileUtils2.createImageFile("dealer_authorizedToIdCard")
                outputUri = getUriForFile(authIdCardFile!!, intent)
            }
        }
        // Null only when cameraRequestCode is not one of the eight image slot codes, in which case
        // no camera is launched.
        if (outputUri == null) {
            return
        }

        //存在调用相机的应用
        if (intent.resolveActivity(packageManager) != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
            // The request code equals the slot code, so the result falls past the when in
            // onActivityResult to the generic camera-image path that compresses the slot's own
            // file.
            baseActivity?.startActivityForResult(intent, cameraRequestCode)
        } else {
            Toast.makeText(baseActivity, "", Toast.LENGTH_SHORT).show()
        }
    }


    fun getUriForFile(file: File, intent: Intent): Uri {
        var uriForFile = Uri.fromFile(file)  // 转化成Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //适配 Android 7.0
            uriForFile = FileProvider.getUriForFile(baseActivity!!, baseActivity!!.packageName + ".fileProvider", file)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        return uriForFile
    }

    /**
     * Non-OK results are ignored entirely, so a cancelled pick keeps the previous field value, or
     * the file created for a cancelled camera capture.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                SHOWROOM_VIDEO -> { //视频拍照
                    if (showRoomVideoFile == null) {
                        return
                    }
                    handlerCompressedVideo()
                    return
                }

                SHOWROOM_VIDEO_SELECT -> { //视频 选择
                    // A missing intent or missing "video_path" ends handling. Otherwise the chosen
                    // file is copied into the slot and previewed.
                    val path = data?.getStringExtra("video_path") ?: return
                    compressVideo(path)
                    return
                }

                BUSINESS_LICENSE_SELECT,//营业执照
                LEGAL_IDCARD_SELECT, //法人身份证照片
                LEGAL_IDCARD_BACK_SELECT, //法人身份证照片 反面
                SHOWROOMHEAD_SELECT, //展厅门头照
                SHOWROOM_PROTOCOL_SELECT, //租赁协议
                SHOWROOM_CERTIFICATE_SELECT, //权证
                AUTH_LICENSE_SELECT, //授权协议
                AUTH_IDCARD_SELECT -> { //被授权人身份证照
                    // All eight gallery image codes share one handler, which maps each one back to
                    // its slot code.
                    handleCompressedImage(data, requestCode)
                    return
                }

            }
            // Any other OK result is treated as a camera image. For example, 10001 resolves to
            // businessLicenseFile's path, which is compressed and then passed to updateImageData
            // with 10001. Codes with no image slot give a null path, and compressImage returns at
            // once.
            compressImage(getFilePathFromRequestCode(requestCode), requestCode)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * 更新图片相关数据
     */
    fun updateImageData(file: File, requestCode: Int) {
        // Only the eight slot codes (not *_SELECT codes) have a branch. Each creates a new slot
        // file, copies the compressed image into it, previews it, changes the frame's background,
        // hides the tip icon and shows the re-upload link. The field ends up pointing at the copy,
        // not at the compressor's output file.
        when (requestCode) {
            BUSINESS_LICENSE -> {  //营业执照
                businessLicenseFile = FileUtils2.createImageFile("dealer_businessLicense")
                FileUtils2.copyFile(file.absolutePath, businessLicenseFile?.absolutePath)
                loadImage(businessLicenseFile, findViewById(R.id.iv_license) as ImageView)
                findViewById<FrameLayout>(R.id.fl_license).setBackgroundColor(Color.parseColor(""))
                findViewById<ImageView>(R.id.iv_license_tip).visibility = View.GONE
                findViewById<TextView>(R.id.tv_license_up).visibility = View.VISIBLE
            }

            LEGAL_IDCARD -> {//法人身份证照片
                legalIdCardFile = FileUtils2.createImageFile("legalPersonIdCard")
                FileUtils2.copyFile(file.absolutePath, legalIdCardFile?.absolutePath)
                loadImage(legalIdCardFile, findViewById(R.id.iv_legal_idcard) as ImageView)
                findViewById<FrameLayout>(R.id.fl_legal).setBackgroundColor(Color.parseColor(""))
                findViewById<ImageView>(R.id.iv_legal_idcard_tip).visibility = View.GONE
                findViewById<TextView>(R.id.tv_legal_up).visibility = View.VISIBLE
            }

            LEGAL_IDCARD_BACK -> {////法人身份证照片 反面
                legalIdCardBackFile = FileUtils2.createImageFile("legalPersonIdCardBack")
                FileUtils2.copyFile(file.absolutePath, legalIdCardBackFile?.absolutePath)
                loadImage(legalIdCardBackFile, findViewById(R.id.iv_legal_idcard_back) as ImageView)
                findViewById<FrameLayout>(R.id.fl_legal_back).setBackgroundColor(Color.parseColor(""))
                findViewById<ImageView>(R.id.iv_legal_idcard_back_tip).visibility = View.GONE
                findViewById<TextView>(R.id.tv_legal_back_up).visibility = View.VISIBLE
            }

            SHOWROOMHEAD -> {   //展厅门头照
                showRoomHeadFile = FileUtils2.createImageFile("dealer_exhibitionHallDoorHeader")
                FileUtils2.copyFile(file.absolutePath, showRoomHeadFile?.absolutePath)
                loadImage(showRoomHeadFile, findViewById(R.id.iv_show_room) as ImageView)
                findViewById<FrameLayout>(R.id.fl_show_room).setBackgroundColor(Color.parseColor(""))
                findViewById<ImageView>(R.id.iv_show_room_tip).visibility = View.GONE
                findViewById<TextView>(R.id.tv_show_room_up).visibility = View.VISIBLE
            }

            SHOWROOM_PROTOCOL -> { //租赁协议
                showRoomProtocolFile = FileUtils2.createImageFile("dealer_exhibitionHallLeaseAgreement")
                FileUtils2.copyFile(file.absolutePath, showRoomProtocolFile?.absolutePath)
                loadImage(showRoomProtocolFile, findViewById(R.id.iv_show_room_protocol) as ImageView)
                findViewById<FrameLayout>(R.id.fl_show_room_protocol).setBackgroundColor(Color.parseColor(""))
                findViewById<ImageView>(R.id.iv_show_room_protocol_tip).visibility = View.GONE
                findViewById<TextView>(R.id.tv_show_room_protocol_up).visibility = View.VISIBLE
            }

            SHOWROOM_CERTIFICATE -> { //权证
                showRoomCertificateFile = FileUtils2.createImageFile("dealer_exhibitionHallTitleCertificate")
                FileUtils2.copyFile(file.absolutePath, showRoomCertificateFile?.absolutePath)
                loadImage(showRoomCertificateFile, findViewById(R.id.iv_show_room_certificate) as ImageView)
                findViewById<FrameLayout>(R.id.fl_show_room_certificate).setBackgroundColor(Color.parseColor(""))
                findViewById<ImageView>(R.id.iv_show_room_certificate_tip).visibility = View.GONE
                findViewById<TextView>(R.id.tv_show_room_certificate_up).visibility = View.VISIBLE
            }

            AUTH_LICENSE -> { //授权协议
                authLicenseFile = FileUtils2.createImageFile("dealer_authorization")
                FileUtils2.copyFile(file.absolutePath, authLicenseFile?.absolutePath)
                loadImage(authLicenseFile, findViewById(R.id.iv_auth_protocol) as ImageView)
                findViewById<FrameLayout>(R.id.fl_auth_protocol).setBackgroundColor(Color.parseColor(""))
                findViewById<ImageView>(R.id.iv_auth_protocol_tip).visibility = View.GONE
                findViewById<TextView>(R.id.tv_auth_protocol_up).visibility = View.VISIBLE
            }

            AUTH_IDCARD -> { //被授权人身份证照
                authIdCardFile = FileUtils2.createImageFile("dealer_authorizedToIdCard")
                FileUtils2.copyFile(file.absolutePath, authIdCardFile?.absolutePath)
                loadImage(authIdCardFile, findViewById(R.id.iv_auth_idcard) as ImageView)
                findViewById<FrameLayout>(R.id.fl_auth_idcard).setBackgroundColor(Color.parseColor(""))
                findViewById<ImageView>(R.id.iv_auth_idcard_tip).visibility = View.GONE
                findViewById<TextView>(R.id.tv_auth_idcard_up).visibility = View.VISIBLE
            }
        }
    }

    /**
     * 照片是否存在，并且不为空文件
     */
    private fun isFileNotEmpty(filePath: String?): Boolean {
        // A null path, a path that does not exist, and a zero-byte file all give false. This rule
        // is what canShow and submit use to decide whether a slot is filled.
        if (filePath != null) {
            val file = File(filePath)
            return file.exists() && file.length() > 0
        }
        return false
    }

    /**
     * Each slot has a camera code and a gallery code exactly 10 higher. All values must stay
     * distinct, because onActivityResult, getFilePathFromRequestCode and updateImageData all
     * dispatch on them.
     */
    companion object {
        //营业执照
        const val BUSINESS_LICENSE = 10001
        const val BUSINESS_LICENSE_SELECT = 10011
        //法人身份证照片
        const val LEGAL_IDCARD = 10002
        const val LEGAL_IDCARD_SELECT = 10012
        //法人身份证照片 反面
        const val LEGAL_IDCARD_BACK = 10008
        const val LEGAL_IDCARD_BACK_SELECT = 10018
        //展厅门头照
        const val SHOWROOMHEAD = 10003
        const val SHOWROOMHEAD_SELECT = 10013
        //展厅视频
        const val SHOWROOM_VIDEO = 10004
        const val SHOWROOM_VIDEO_SELECT = 10014
        //租赁协议
        const val SHOWROOM_PROTOCOL = 10005
        const val SHOWROOM_PROTOCOL_SELECT = 10015
        //展厅权证
        const val SHOWROOM_CERTIFICATE = 10009
        const val SHOWROOM_CERTIFICATE_SELECT = 10019
        //授权协议
        const val AUTH_LICENSE = 10006
        const val AUTH_LICENSE_SELECT = 10016
        //被授权人身份证照
        const val AUTH_IDCARD = 10007
        const val AUTH_IDCARD_SELECT = 10017
    }


    /**
     * 保存视频文件并显示首帧
     */
    private fun compressVideo(path: String) {
        // Despite its name, this method only copies the given video into a new slot file. The
        // preview frame is read from the source path, not the copy. getFrameAtTime takes
        // microseconds, so 1 requests a frame at the very start of the video.
        showRoomVideoFile = FileUtils2.createVideoFile("dealer_exhibitionHallVideo")
        FileUtils2.copyFile(path, showRoomVideoFile?.absolutePath)
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(path)
        val bitmap = retriever.getFrameAtTime(1)
        retriever.release()
        findViewById<ImageView>(R.id.iv_show_room_video).setImageBitmap(bitmap)
        findViewById<ImageView>(R.id.iv_show_room_video_tip).visibility = View.GONE
        findViewById<FrameLayout>(R.id.fl_show_room_video).setBackgroundColor(Color.parseColor(""))
        findViewById<TextView>(R.id.tv_show_room_video_up).visibility = View.VISIBLE
    }


    /**
     * @param intent - 相册选择返回的数据
     */
    private fun handleCompressedImage(intent: Intent?, requestCode: Int) {
        // Only the first path in the picker's string list is used, and a missing intent or list
        // ends handling. The when then converts each *_SELECT code to its slot code, so the rest
        // of the flow sees the same code as a camera capture.
        val path = intent?.getStringArrayListExtra("extra_string_array_list")?.get(0) ?: return

        when (requestCode) {
            BUSINESS_LICENSE_SELECT ->          //营业执照
                compressImage(path, BUSINESS_LICENSE)

            LEGAL_IDCARD_SELECT ->          //法人身份证照片
                compressImage(path, LEGAL_IDCARD)

            LEGAL_IDCARD_BACK_SELECT ->          //法人身份证照片 反面
                compressImage(path, LEGAL_IDCARD_BACK)

            SHOWROOMHEAD_SELECT ->           //展厅门头照
                compressImage(path, SHOWROOMHEAD)

            SHOWROOM_PROTOCOL_SELECT -> //租赁协议
                compressImage(path, SHOWROOM_PROTOCOL)

            SHOWROOM_CERTIFICATE_SELECT -> //权证
                compressImage(path, SHOWROOM_CERTIFICATE)

            AUTH_LICENSE_SELECT ->         //授权协议
                compressImage(path, AUTH_LICENSE)
            AUTH_IDCARD_SELECT ->         //被授权人身份证照
                compressImage(path, AUTH_IDCARD)

        }
    }

    /**
     * 压缩图片资源，更新UI，并更新变量
     * @param path - 待压缩图片路径
     */
    private fun compressImage(path: String?, requestCode: Int) {
        // A null path (a result code with no image slot) is ignored. On error only a message is
        // shown and the slot keeps its previous file. A successful callback with no file is
        // ignored.
        if (path == null) {
            return
        }

        ImageCompressor.compress(path, object : CompressCallback {
            override fun onStart() {

            }

            override fun onError(e: Throwable?) {
                showMsg("图片处理失败")
            }

            override fun onSuccess(imgFile: File?) {
                if (imgFile != null) {
                    updateImageData(imgFile, requestCode)
                }
            }
        })
    }

    /**
     * Both Glide caches are bypassed, so each call decodes the file from disk. The image is
     * resized to 180×110 dp, converted to pixels for this device by AppUtils.dpToPx, before it is
     * shown in the slot's preview.
     */
    private fun loadImage(file: File?, imageView: ImageView?) {
        if (file == null) {
            return
        }

        Glide.with(baseActivity!!)
                .load(file)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .override(AppUtils.dpToPx(baseActivity!!, 180f), AppUtils.dpToPx(baseActivity!!, 110f))
                .into(imageView!!)
    }
}
