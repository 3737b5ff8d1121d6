/*
 * Collects a company certification application and uploads it: company name, type, city, main
 * brand, an optional recommending salesman, licence, storefront and ID-card photos, and a
 * storefront video. Row clicks open pickers through ActivityNavigator or start a permission chain,
 * and results come back through onActivityResult, keyed by the request codes in the companion
 * object. Photos then pass through setPhotoData, which compresses them and stores the final files
 * in fields. applyCompanyIdentification checks those fields and the label texts, then sends a form
 * with the files. cameraRequestCode carries the pending capture from the click into the permission
 * callbacks, and the salesman choice arrives over EventBus while the view exists.
 */
package com.cyravan.maiwo.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.support.v4.content.FileProvider
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.CityInfo
import com.cyravan.maiwo.bean.SalemanInfo
import com.cyravan.maiwo.bean.base.BaseForm
import com.cyravan.maiwo.bean.personal.UserInfo
import com.cyravan.maiwo.bean.personal.UserUtils
import com.cyravan.maiwo.event.EventInfo
import com.cyravan.maiwo.net.api.ApiRequests
import com.cyravan.maiwo.net.callback.ResultCallback
import com.cyravan.maiwo.ui.activity.CompanyIdentificationActivity
import com.cyravan.maiwo.ui.base.BasePermissionFragment2
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.cyravan.maiwo.util.AppUtils
import com.cyravan.maiwo.util.FileUtils2
import com.cyravan.maiwo.util.ImageCompressor
import com.cyravan.maiwo.util.ImageUtils
import com.cyravan.maiwo.util.PrefsUtil
import com.cyravan.maiwo.util.compress.CompressCallback
import java.io.File
import java.util.ArrayList
import kotlinx.android.synthetic.main.fragment_company_apply.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CompanyApplyFragment : BasePermissionFragment2() {

    private var mProvinceOrCityInfo: CityInfo? = null
    /**
     * Camera output target shared by the licence and ID-card captures; each capture replaces it,
     * so onActivityResult reads whichever file was created last.
     */
    private var mTmpFile: File? = null
    /**
     * Camera output target for the storefront photo only, kept apart from mTmpFile.
     */
    private var mBusinessTmpFile: File? = null
    /**
     * Processed licence image; null means not supplied yet, and submission is refused while it is
     * null.
     */
    private var mBusinessLicenceFile: File? = null
    /**
     * Processed ID-card image; the only file that may stay null at submission, in which case it is
     * left out of the upload.
     */
    private var mPeopleCardFile: File? = null
    /**
     * Watermarked storefront image; required for submission.
     */
    private var mBusinessCardFile: File? = null
    /**
     * Recorded video file taken from the recorder's "path" extra; required for submission.
     */
    private var mVideoFile: File? = null
    private var mUserInfo: UserInfo? = null
    private var mCompanyIdentificationActivity: CompanyIdentificationActivity? = null
    private var mEventEditCompanyRecommendPeople: EventInfo.EventEditCompanyRecommendPeople? = null
    /**
     * Set only by the BIND_SUGGECT_SALEMAN event; when null, an empty salesmanId is sent.
     */
    private var mSalemanInfo: SalemanInfo? = null
    /**
     * -1 means no capture is pending; it is set before getCameraPermission so the permission
     * callback knows which capture to start.
     */
    private var cameraRequestCode = -1

    /**
     * The host must be a CompanyIdentificationActivity, because the cast throws for any other
     * activity type and the success path later calls showResult on it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_company_apply, container, false)
        mCompanyIdentificationActivity = activity as CompanyIdentificationActivity?
        EventBus.getDefault().register(this)
        // User info is read once here and used only to prefill the labels in onActivityCreated.
        mUserInfo = UserUtils.getInstance().userInfo
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initClickListener()
        // Labels are filled only when the value is non-empty, leaving the placeholder text
        // otherwise; applyCompanyIdentification detects missing input by comparing label text with
        // those placeholders, so prefilled values count as entered. The city label is never
        // prefilled.
        if (!TextUtils.isEmpty(mUserInfo!!.company_name)) {
            tvCompanyName.text = mUserInfo!!.company_name
            tvCompanyName.setTextColor(Color.parseColor("#151515"))
        }
        if (!TextUtils.isEmpty(mUserInfo!!.company_type)) {
            tvCompanyType.text = mUserInfo!!.company_type
            tvCompanyType.setTextColor(Color.parseColor("#151515"))
        }
        if (!TextUtils.isEmpty(mUserInfo!!.main_brand)) {
            tvCompanyBrand.text = mUserInfo!!.main_brand
            tvCompanyBrand.setTextColor(Color.parseColor("#151515"))
        }
    }


    /**
     * Each row launches a screen whose answer lands in onActivityResult, except the recommendation
     * row, whose answer arrives as an EventBus event.
     */
    private fun initClickListener() {
        rlCompanyName.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ActivityNavigator.openNormalInputFromFragment(this@CompanyApplyFragment, "公司名称", "请输入公司名称", null, true)
            }
        })
        rlCity.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ActivityNavigator.openProvinceSelectFromFragmentForResult(this@CompanyApplyFragment, 2, REQUEST_CITY)
            }
        })
        rlCompanyType.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ActivityNavigator.openSelectCarCompanyTypeFromFragment(this@CompanyApplyFragment)
            }
        })
        rlCompanyBrand.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ActivityNavigator.openMultiSelectBrandFromFragment(this@CompanyApplyFragment)
            }
        })
        rlRecommendContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // No request code is used here; the chosen salesman comes back through
                // onEventMainThread instead.
                ActivityNavigator.openValidateSalsman(activity!!, "identity")
            }
        })
        rlBusinessLicence.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                setPickPhoto(REQUEST_BUSINESS_LICENCE_CAMERA)
            }
        })
        reBusinessPhoto.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                setPickPhoto(REQUEST_BUSINESS_PHOTO_CAMERA)
            }
        })
        rlPeopleCard.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The hint toast shows before the photo choice sheet opens.
                com.blankj.utilcode.util.ToastUtils.showShort("拍摄手持身份证上身照，身份证文字，数字要求清晰可见")
                setPickPhoto(REQUEST_PEOPLE_CARD_CAMERA)
            }
        })
        rlCompanyVideo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Video skips the choice sheet and goes straight into the permission chain of
                // camera, then storage, then microphone, then the recorder.
                cameraRequestCode = REQUEST_VIDEO
                getCameraPermission(true)
            }
        })
        btnIdentificationApply.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                applyCompanyIdentification()
            }
        })
    }

    /**
     * Continues after the camera permission is granted. For video it moves on to the storage
     * permission; for photos it points the capture intent at a fresh file.
     */
    override fun getCameraPermissionSuccess() {
        if (cameraRequestCode == -1) {
            return
        }
        if (cameraRequestCode == REQUEST_VIDEO) {
            getStoragePermission(true)
            return
        }
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // A null resolve means no app can take the picture, so a toast is shown and nothing is
        // launched.
        if (intent.resolveActivity(activity!!.packageManager) != null) {
            var outputUri: Uri? = null
            if (cameraRequestCode == REQUEST_BUSINESS_LICENCE_CAMERA) {
                mTmpFile = FileUtils2.createFile("mTmpFile")
                outputUri = Uri.fromFile(mTmpFile)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    outputUri = FileProvider.getUriForFile(
                        activity!!,
                        activity!!.packageName + ".fileProvider",
                        mTmpFile!!
                    )
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            } else if (cameraRequestCode == REQUEST_PEOPLE_CARD_CAMERA) {
                mTmpFile = FileUtils2.createFile("mTmpFile")
                outputUri = Uri.fromFile(mTmpFile)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    outputUri = FileProvider.getUriForFile(
                        activity!!,
                        activity!!.packageName + ".fileProvider",
                        mTmpFile!!
                    )
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            } else {
                // Only the storefront code reaches this branch, which writes to mBusinessTmpFile
                // rather than mTmpFile.
                mBusinessTmpFile = FileUtils2.createFile("mBusinessTmpFile")
                outputUri = Uri.fromFile(mBusinessTmpFile)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    outputUri = FileProvider.getUriForFile(
                        activity!!,
                        activity!!.packageName + ".fileProvider",
                        mBusinessTmpFile!!
                    )
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            }
            // With EXTRA_OUTPUT the camera writes into the file, and the result intent may carry
            // no data. That is why the camera branches in onActivityResult check resultCode and
            // the temp file rather than data.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
            startActivityForResult(intent, cameraRequestCode)
        } else {
            Toast.makeText(activity, "请检查相机相关设备", Toast.LENGTH_SHORT).show()
        }
    }

    override fun getStoragePermissionSuccess() {
        getMicrophonePermission(true)
    }

    override fun getMicrophonePermissionSuccess() {
        ActivityNavigator.openCommonVideoRecordFromFragment(this, REQUEST_VIDEO)
    }

    /**
     * Shows an action sheet in which position 0 takes a photo and position 1 opens the gallery. A
     * camera code is mapped to its matching pick code with a limit of one image; for example,
     * REQUEST_PEOPLE_CARD_CAMERA (0x1773) opens the picker with REQUEST_PEOPLE_CARD_PICK (0x1774).
     */
    private fun setPickPhoto(requestCode: Int) {

        var content = arrayOf("拍照", "从相册选择")
        // The storefront photo can only be taken with the camera
        if (requestCode == REQUEST_BUSINESS_PHOTO_CAMERA) {
            // With one item only, position 1 cannot occur, so the storefront gallery branch below
            // is unreachable from this sheet.
            content = arrayOf("拍照")
        }
        val dialog = com.flyco.dialog.widget.ActionSheetDialog(activity, content, null)
        dialog.isTitleShow(false).show()
        dialog.lvBgColor(-1)
        dialog.itemTextColor(Color.parseColor("#fc612c"))
        dialog.cancelTextColor(Color.parseColor("#fc612c"))
        dialog.setOnOperItemClickL(object : com.flyco.dialog.listener.OnOperItemClickL {
            override fun onOperItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                dialog.dismiss()
                if (position == 0) {
                    // The code is stored before asking, because the permission result arrives
                    // later through getCameraPermissionSuccess.
                    cameraRequestCode = requestCode
                    getCameraPermission(true)
                }
                if (position == 1) {
                    when (requestCode) {
                        REQUEST_BUSINESS_LICENCE_CAMERA -> ActivityNavigator.openPhotoPickerFromFragmentForResult(
                            this@CompanyApplyFragment,
                            1,
                            REQUEST_BUSINESS_LICENCE_PICK
                        )
                        REQUEST_PEOPLE_CARD_CAMERA -> ActivityNavigator.openPhotoPickerFromFragmentForResult(
                            this@CompanyApplyFragment,
                            1,
                            REQUEST_PEOPLE_CARD_PICK
                        )
                        else -> ActivityNavigator.openPhotoPickerFromFragmentForResult(
                            this@CompanyApplyFragment,
                            1,
                            REQUEST_BUSINESS_PHOTO_PICK
                        )
                    }
                }
            }
        })
    }

    /**
     * Gallery results are passed to setPhotoData under the matching camera code, because
     * setPhotoData branches on camera codes only. The city, pick and selection branches check only
     * that data is present, not resultCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CITY -> if (data != null) {
                val act = data.getStringExtra("select_result")
                if (act != null) {
                    tvCity.text = act
                    tvCity.setTextColor(Color.parseColor("#151515"))
                }
            }
            // A cancelled capture returns a result other than RESULT_OK and is ignored, leaving
            // any earlier licence image in place.
            REQUEST_BUSINESS_LICENCE_CAMERA -> if (resultCode == Activity.RESULT_OK && mTmpFile != null) {
                val list = ArrayList<String>()
                list.add(mTmpFile!!.absolutePath)
                setPhotoData(list, REQUEST_BUSINESS_LICENCE_CAMERA)
            }
            REQUEST_BUSINESS_LICENCE_PICK -> {
                if (data != null) {
                    val pick = data.getStringArrayListExtra("extra_string_array_list")
                    setPhotoData(pick, REQUEST_BUSINESS_LICENCE_CAMERA)
                }
            }
            REQUEST_PEOPLE_CARD_CAMERA -> if (resultCode == Activity.RESULT_OK && mTmpFile != null) {
                val list = ArrayList<String>()
                list.add(mTmpFile!!.absolutePath)
                setPhotoData(list, REQUEST_PEOPLE_CARD_CAMERA)
            }
            REQUEST_PEOPLE_CARD_PICK -> {
                if (data != null) {
                    val pick = data.getStringArrayListExtra("extra_string_array_list")
                    setPhotoData(pick, REQUEST_PEOPLE_CARD_CAMERA)
                }
            }
            REQUEST_BUSINESS_PHOTO_CAMERA -> if (resultCode == Activity.RESULT_OK && mBusinessTmpFile != null) {
                val list = ArrayList<String>()
                list.add(mBusinessTmpFile!!.absolutePath)
                setPhotoData(list, REQUEST_BUSINESS_PHOTO_CAMERA)
            }
            REQUEST_BUSINESS_PHOTO_PICK -> {
                if (data != null) {
                    val pick = data.getStringArrayListExtra("extra_string_array_list")
                    setPhotoData(pick, REQUEST_BUSINESS_PHOTO_CAMERA)
                }
            }
            // Hides the tip text and shows the recorded file in the preview through loadImage.
            REQUEST_VIDEO -> if (resultCode == Activity.RESULT_OK && data != null) {
                val s = data.getStringExtra("path")
                tvCompanyVideo.visibility = View.GONE
                mVideoFile = File(s)
                loadImage(mVideoFile, ivCompanyVideo)
            }
            // This result carries the chosen type under key_select_type and replaces the type
            // label.
            22222 -> {
                if (data != null) {
                    val v = data.getStringExtra("key_select_type")
                    tvCompanyType.text = v
                    tvCompanyType.setTextColor(Color.parseColor("#151515"))
                }
            }
            // This result carries the entered name under key_content and replaces the name label.
            10001 -> {
                if (data != null) {
                    val b = data.getStringExtra("key_content")
                    tvCompanyName.text = b
                    tvCompanyName.setTextColor(Color.parseColor("#151515"))
                }
            }
            // Brand text uses a color resource instead of the literal used for the other labels.
            30001 -> {
                if (data != null) {
                    val brand = data.getStringExtra("key_mult_brand")
                    tvCompanyBrand.setTextColor(resources.getColor(R.color.text_color_3))
                    tvCompanyBrand.text = brand
                }
            }
            else -> {
            }
        }
    }

    /**
     * Compresses only the first path in the list and fills one slot in the callback, chosen by
     * camera code. The licence and ID images are copied into their own new files, so a later
     * capture into the shared mTmpFile cannot change a kept image. The storefront image is
     * watermarked and saved as a new bitmap file, and a failed compression only shows a toast,
     * leaving the slot unchanged.
     */
    private fun setPhotoData(pick: ArrayList<String>, requestCode: Int) {
        ImageCompressor.compress(pick[0], object : CompressCallback {
            override fun onStart() {}
            override fun onSuccess(file: File) {
                if (requestCode == REQUEST_BUSINESS_LICENCE_CAMERA) {
                    // 营业执照
                    mBusinessLicenceFile = FileUtils2.createFile("mBusinessLicenceFile")
                    FileUtils2.copyFile(file.absolutePath, mBusinessLicenceFile!!.absolutePath)
                    loadImage(mBusinessLicenceFile, ivBusinessLicence)
                    tvBusinessLicence.visibility = View.GONE
                } else if (requestCode == REQUEST_PEOPLE_CARD_CAMERA) {
                    // 身份证
                    mPeopleCardFile = FileUtils2.createFile("mPeopleCardFile")
                    FileUtils2.copyFile(file.absolutePath, mPeopleCardFile!!.absolutePath)
                    loadImage(mPeopleCardFile, ivPeopleCard)
                    tvPeopleCard.visibility = View.GONE
                } else {
                    // 门头照片
                    val bitmap = ImageUtils.addWatermark(activity, file)
                    mBusinessCardFile = ImageUtils.saveBitmap(bitmap, "mBusinessCardFile")
                    loadImage(mBusinessCardFile, ivBusinessCard)
                    tvBusinessCardTip.visibility = View.GONE
                }
            }

            override fun onError(e: Throwable) {
                showMsg("图片处理失败")
            }
        })
    }

    /**
     * Validates in a fixed order: name, type, city, licence, storefront and video. The first
     * failure shows a message and returns, so one problem is reported at a time. The name is
     * compared with one placeholder and the type and city with another, so these strings must
     * match the layout's initial texts exactly.
     */
    private fun applyCompanyIdentification() {
        val companyName = tvCompanyName.text.toString()
        val cityName = tvCity.text.toString()
        val companyType = tvCompanyType.text.toString()
        if (companyName == "未填写") {
            showMsg("请填写公司名称！")
            return
        }
        if (companyType == "请选择") {
            showMsg("请选择公司类型！")
            return
        }
        if (cityName == "请选择") {
            showMsg("请选择所在城市！")
            return
        }
        if (mBusinessLicenceFile == null) {
            showMsg("请上传营业执照照片！")
            return
        }
        if (mBusinessCardFile == null) {
            showMsg("请上传门头照片！")
            return
        }
        if (mVideoFile == null) {
            showMsg("请上传门头视频！")
            return
        }
        val baseForm = BaseForm()
        // address and remark are always sent empty, and main_brand sends the label text as shown,
        // placeholder included.
        baseForm.addParam("name", companyName)
            .addParam("city_name", cityName)
            .addParam("address", "")
            .addParam("type", companyType)
            .addParam("admin_user_id", PrefsUtil.getString(activity!!, "user_id", null))
            .addParam("main_brand", tvCompanyBrand.text.toString())
        if (mSalemanInfo == null) {
            baseForm.addParam("salesmanId", "")
        } else {
            baseForm.addParam("salesmanId", mSalemanInfo!!.salesmanId.toString())
        }
        // Trimming with it <= ' ' strips spaces and control characters. The placeholder means no
        // reference, while any other text, such as a salesman name set by the event, is sent as
        // auth_reference.
        if ("未填写" == tvRecommendEdit.text.toString().trim { it <= ' ' }) {
            baseForm.addParam("auth_reference", "").addParam("remark", "")
        } else {
            baseForm.addParam("auth_reference", tvRecommendEdit.text.toString().trim { it <= ' ' })
                .addParam("remark", "")
        }
        val url = baseForm.toString() + ""
        ProgressDialogHelper.show(activity, "正在提交数据...")
        // fileList and nameList are parallel, so entry i of nameList labels entry i of fileList.
        // With an ID card both lists hold 4 entries and the card is last; without one they hold 3.
        val fileList = ArrayList<File>()
        val nameList = ArrayList<String>()
        fileList.add(mBusinessLicenceFile!!)
        nameList.add("mBusinessLicenceFile")
        fileList.add(mBusinessCardFile!!)
        nameList.add("mBusinessCardFile")
        fileList.add(mVideoFile!!)
        nameList.add("mVideoFile")
        if (mPeopleCardFile != null) {
            fileList.add(mPeopleCardFile!!)
            nameList.add("mPeopleCardFile")
        }
        // Both onCompleted and onError close the progress dialog opened above. onNext handles the
        // server reply, and only code "0000" counts as success.
        ApiRequests.addCompany(url, fileList, nameList, object : ResultCallback {
            override fun onCompleted(requestId: Int, fromCache: Boolean) {
                ProgressDialogHelper.dismiss()
            }

            override fun onError(e: Throwable, requestId: Int, fromCache: Boolean) {
                ProgressDialogHelper.dismiss()
                showMsg("网络错误，请稍后再试！")
            }

            override fun onNext(data: Any, requestId: Int, fromCache: Boolean) {
                val mNetworkBean = AppUtils.parseNetworkBean(data)
                if ("0000" == mNetworkBean!!.code) {
                    // On success the cached user info is marked with com_check "1" and the
                    // submitted name, city and type, stored back, and then the host shows its
                    // result screen.
                    val userInfo = UserUtils.getInstance().userInfo
                    userInfo.com_check = "1"
                    userInfo.company_name = companyName
                    userInfo.city_name = cityName
                    userInfo.company_type = companyType
                    UserUtils.getInstance().userInfo = userInfo
                    mCompanyIdentificationActivity!!.showResult()
                    UserUtils.getInstance().initUserInfo()
                } else {
                    showMsg(mNetworkBean.msg)
                }
            }

            override fun onStart(requestId: Int, fromCache: Boolean) {

            }
        })
    }

    /**
     * A null file is ignored, and images are requested at 122dp square in pixels for the current
     * density.
     */
    private fun loadImage(file: File?, imageView: ImageView?) {
        if (file != null) {
            Glide.with(activity!!)
                .load(file)
                .override(AppUtils.dpToPx(activity!!, 122f), AppUtils.dpToPx(activity!!, 122f))
                .into(imageView!!)
        }
    }

    /**
     * Delivered on the main thread so the label can be updated directly, and only
     * BIND_SUGGECT_SALEMAN is handled. The stored salesman supplies salesmanId, and the displayed
     * name also becomes the auth_reference value at submission.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(mEventInfo: EventInfo<*>) {
        when (mEventInfo.eventTypeWithInt) {
            EventInfo.BIND_SUGGECT_SALEMAN -> {
                mSalemanInfo = mEventInfo.eventTypeWithObject as SalemanInfo
                tvRecommendEdit.text = mSalemanInfo!!.saleName
                tvRecommendEdit.setTextColor(Color.parseColor("#151515"))
            }
            else -> {
            }
        }
    }

    /**
     * Balances the register in onCreateView, so a recreated view registers again without a
     * duplicate subscription.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Short toast used for every validation, processing and network message in this fragment.
     */
    fun showMsg(msg: CharSequence) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Request codes must be distinct so onActivityResult can dispatch on them, and they stay
     * within 16 bits as support fragments require. The camera and pick codes alternate from 0x1771
     * (6001) to 0x1777 (6007), and REQUEST_CITY is 0x1F42 (8002).
     */
    companion object {
        const val REQUEST_CITY = 0x1F42
        const val REQUEST_BUSINESS_LICENCE_CAMERA = 0x1771
        const val REQUEST_BUSINESS_LICENCE_PICK = 0x1772
        const val REQUEST_PEOPLE_CARD_CAMERA = 0x1773
        const val REQUEST_PEOPLE_CARD_PICK = 0x1774
        const val REQUEST_BUSINESS_PHOTO_CAMERA = 0x1775
        const val REQUEST_BUSINESS_PHOTO_PICK = 0x1776
        const val REQUEST_VIDEO = 0x1777
    }
}
