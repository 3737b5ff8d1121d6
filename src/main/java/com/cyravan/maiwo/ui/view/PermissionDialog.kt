/*
 * Shows a dialog that explains which permissions the app wants, with one title and description row
 * per permission the Builder flagged. The Builder collects five permission flags, a cancelable
 * flag and a listener. build() hands the Builder to the private constructor, which copies the
 * flags into read-only properties. When the dialog is created, onCreate inflates the layout and
 * initView shows or hides each row, composes the heading and wires the two buttons. The buttons
 * dismiss the dialog and report index 0 or 1 to the listener.
 */
package com.cyravan.maiwo.ui.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.cyravan.maiwo.R

/**
 * The constructor is private, so instances come only from Builder.build(). listener is a public
 * var and can be replaced after building.
 */
class PermissionDialog private constructor(
    context: Context, builder: Builder, var listener: OnIndexClickListener?
) : Dialog(context, R.style.CustomDialog) {

    /**
     * Every setter returns this for chaining. All permission flags default to false, so a
     * permission that is never set gets a hidden row.
     */
    class Builder(private val context: Context) {
        private var storage = false
        private var phone = false
        private var camera = false
        private var location = false
        private var microphone = false
        private var listener: OnIndexClickListener? = null

        fun setCamera(camera: Boolean): Builder {
            this.camera = camera
            return this
        }

        fun getContext(): Context {
            return context
        }

        fun setLocation(location: Boolean): Builder {
            this.location = location
            return this
        }

        fun setPhone(phone: Boolean): Builder {
            this.phone = phone
            return this
        }

        fun setStorage(storage: Boolean): Builder {
            this.storage = storage
            return this
        }

        fun isPhone(): Boolean {
            return phone
        }

        fun isStorage(): Boolean {
            return storage
        }

        fun isCamera(): Boolean {
            return camera
        }

        fun isLocation(): Boolean {
            return location
        }

        fun setListener(value: OnIndexClickListener): Builder {
            listener = value
            return this
        }

        fun setMicrophone(microphone: Boolean): Builder {
            this.microphone = microphone
            return this
        }

        fun isMicrophone(): Boolean {
            return microphone
        }

        /**
         * Defaults to true. init applies it, but onCreate later calls setCancelable(false), which
         * replaces it.
         */
        private var cancelable = true

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun isCancelable(): Boolean {
            return cancelable
        }

        fun build(): PermissionDialog {
            return PermissionDialog(context, this, listener)
        }
    }

    private val appName = "“示例应用”"

    /**
     * The flags are read from the builder once, during construction, so changing the builder after
     * build() has no effect on this dialog.
     */
    private val mStorge = builder.isStorage()

    private val mPhone = builder.isPhone()

    private val mCamera = builder.isCamera()

    private val mLocation = builder.isLocation()

    private val microPhone = builder.isMicrophone()

    init {
        setCancelable(builder.isCancelable())
    }

    companion object {
        /**
         * Same as calling Builder(context); it gives a static-style entry point for a chained
         * setup.
         */
        fun create(context: Context): Builder {
            return Builder(context)
        }
    }

    /**
     * Must run after setContentView, because every view looked up here lives in the inflated
     * layout.
     */
    private fun initView() {
        // content gains one phrase per enabled permission, and size counts how many are enabled.
        var content = appName + "需要获取您的"
        var size = 0

        if (mPhone) {
            size++
            findViewById<TextView>(R.id.tv_iphone_title).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_iphone_desc).visibility = View.VISIBLE
            content += "手机/电话权限"
            findViewById<TextView>(R.id.tv_iphone_desc).text =
                "检验IEMI、MEID和IMSI码，为保证您正常、安全的使用APP，防止信息被盗。"
        } else {
            // GONE rather than INVISIBLE, so unrequested rows take no space.
            findViewById<TextView>(R.id.tv_iphone_title).visibility = View.GONE
            findViewById<TextView>(R.id.tv_iphone_desc).visibility = View.GONE
        }

        if (mStorge) {
            size++
            findViewById<TextView>(R.id.tv_card_title).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_card_desc).visibility = View.VISIBLE
            content += "存储权限"
            findViewById<TextView>(R.id.tv_card_desc).text = "缓存图片和视频，降低流量消耗。"
        } else {
            findViewById<TextView>(R.id.tv_card_title).visibility = View.GONE
            findViewById<TextView>(R.id.tv_card_desc).visibility = View.GONE
        }

        if (mLocation) {
            size++
            findViewById<TextView>(R.id.tv_location_title).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_location_desc).visibility = View.VISIBLE
            content += "位置权限"
            findViewById<TextView>(R.id.tv_location_desc).text =
                "为了能够向您推荐更加精准的内容，提供更加优质的服务，我们需要通过GPS、基站等方式获取您当前所在的位置信息"
        } else {
            findViewById<TextView>(R.id.tv_location_title).visibility = View.GONE
            findViewById<TextView>(R.id.tv_location_desc).visibility = View.GONE
        }

        if (microPhone) {
            size++
            findViewById<TextView>(R.id.tv_audio_title).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_audio_desc).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_audio_desc).text = "上传音频文件"
            content += "麦克风权限"
        } else {
            findViewById<TextView>(R.id.tv_audio_title).visibility = View.GONE
            findViewById<TextView>(R.id.tv_audio_desc).visibility = View.GONE
        }

        if (mCamera) {
            size++
            findViewById<TextView>(R.id.tv_camera_title).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_camera_desc).visibility = View.VISIBLE
            content += "相机权限"
            findViewById<TextView>(R.id.tv_camera_desc).text = "拍摄需要上传的照片和视频"
        } else {
            findViewById<TextView>(R.id.tv_camera_title).visibility = View.GONE
            findViewById<TextView>(R.id.tv_camera_desc).visibility = View.GONE
        }

        // One permission keeps the composed heading; with camera only, size is 1 and the title is
        // the prefix plus the camera phrase. Two or more, such as camera and storage (size 2),
        // switch to a generic heading. With none, the title is just the bare prefix.
        if (size > 1) {
            content = appName + "需要获取以下权限为您提供更好的服务"
        }
        findViewById<TextView>(R.id.tv_title).text = content

        findViewById<TextView>(R.id.tv_positive).setOnClickListener {
            // Dismisses before notifying. With a null listener, the click only closes the dialog.
            dismiss()
            listener?.onClick(0)
        }

        findViewById<TextView>(R.id.tv_negative).setOnClickListener {
            dismiss()
            listener?.onClick(1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_permisson_layout)
        // Back-press and outside touches are both disabled, so only the two buttons can close the
        // dialog, whatever the Builder's cancelable value was.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        initView()
    }
}
