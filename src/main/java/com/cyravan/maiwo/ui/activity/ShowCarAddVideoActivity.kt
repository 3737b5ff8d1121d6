/*
 * Lets the user attach one video to an exhibition car record and upload it. initView fills the
 * labels from intent extras and wires taps: the video frame previews an existing file or opens a
 * record/select sheet. Recording asks for camera permission, and getCameraPermissionSuccess
 * creates the target file and starts the camera. The result is compressed, and the callback copies
 * it to a new file and shows its first frame. A picked video skips compression, and submit uploads
 * the file shared through videoFile.
 */
package com.cyravan.maiwo.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.support.v4.content.FileProvider
import android.view.View
import android.widget.TextView

import com.cyravan.maiwo.R
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.bean.base.BaseForm
import com.cyravan.maiwo.util.VideoCompressor
import com.cyravan.maiwo.util.FileUtils2 as FileUtils
import com.cyravan.maiwo.util.AppUtils
import com.cyravan.maiwo.ui.base.BasePermissionActivity
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.cyravan.maiwo.net.api.ApiRequests
import com.cyravan.maiwo.net.callback.ResultCallback

import com.flyco.dialog.widget.ActionSheetDialog

import kotlinx.android.synthetic.main.activity_show_car_add_video.*

import java.io.File

/**
 * Describe:添加展车视频
 */
class ShowCarAddVideoActivity : BasePermissionActivity() {
    /**
     * Distinct request codes let onActivityResult tell a camera capture from a picker result.
     */
    private val REQUEST_VIDEO = 10001
    private val REQUEST_VIDEO_SELECT = 10002

    /**
     * Set before capture, replaced after compression or selection, and cleared on failure or
     * cancel; submit refuses to upload while it is null.
     */
    private var videoFile: File? = null// 获取的压缩后的视频文件
    private var catalogname: String? = ""
    private var dealerName: String? = ""
    private var vehicleNumber: String? = ""
    private var id: Int = -1

    override fun getLayoutId(): Int {
        return R.layout.activity_show_car_add_video
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * 压缩视频完成后，视频文件地址回调
     */
    private fun handlerCompressedVideo(path: String?) {
        // The source is copied into a new file, so later steps use this copy and not the path the
        // compressor or picker returned.
        videoFile = FileUtils.createFile("exhibitionCarVideo")
        FileUtils.copyFile(path, videoFile?.absolutePath)
        // 获取到视频的第一帧并展示
        val media = MediaMetadataRetriever()
        media.setDataSource(path)
        // getFrameAtTime takes microseconds, so 1L asks for a frame right at the start of the
        // clip.
        iv_video.setImageBitmap(media.getFrameAtTime(1L))// 获取第一帧数据
        media.release()
        // A fully transparent ARGB colour removes the placeholder background once the thumbnail is
        // shown.
        fl_video.setBackgroundColor(Color.parseColor("#00000000"))
        iv_video_add_icon.visibility = View.GONE
        iv_video_bg_hint.visibility = View.GONE
        tv_video_up.visibility = View.VISIBLE
    }


    /**
     *  压缩视频
     */
    private fun compressVideo() {
        // The callback runs handlerCompressedVideo with the output path; the return value only
        // reports whether compression could start.
        val isSuccess = VideoCompressor.compressVideoFile(getBaseActivity(), videoFile, object : VideoCompressor.OnCompressListener {
            override fun onCompressed(path: String) {
                handlerCompressedVideo(path)
            }
        })
        if (!isSuccess) {
            // Clearing the file on failure blocks submit from sending the raw, uncompressed
            // capture.
            videoFile = null
        }
    }

    /**
     * 显示视频选择对话框
     */
    private fun selelctVideo() {
        val ss = arrayOf("拍摄", "从本地选择")
        val actionSheetDialog = ActionSheetDialog(getBaseActivity(), ss, null)
        actionSheetDialog.isTitleShow(false)
        actionSheetDialog.lvBgColor(Color.WHITE)
        actionSheetDialog.itemTextColor(0xfffc612c.toInt())
        actionSheetDialog.cancelTextColor(0xfffc612c.toInt())
        actionSheetDialog.show()
        // Position 0 is the first entry, recording, which goes through the permission check; any
        // other position opens the picker.
        actionSheetDialog.setOnOperItemClickL { _, _, position, _ ->
            actionSheetDialog.dismiss()
            if (position == 0) {
                getCameraPermission()
            } else {
                ActivityNavigator.openSelectVideoForResult(getBaseActivity(), REQUEST_VIDEO_SELECT)
            }
        }
    }

    private fun initView() {
        findViewById<TextView>(R.id.title).text = "视频上传"
        findViewById<View>(R.id.back).setOnClickListener { finish() }

        catalogname = intent?.getStringExtra("catalogname")
        dealerName = intent?.getStringExtra("dealerName")
        vehicleNumber = intent?.getStringExtra("vehicleNumber")
        // Falls back to -1 when the intent or the extra is missing, which submit then rejects.
        id = intent?.getIntExtra("id", -1) ?: -1
        tv_catalogname.text = catalogname
        tv_dealerName.text = "经销商：" + dealerName
        tv_vehicle_number.text = "车架号：" + vehicleNumber
        fl_video.setOnClickListener {
            // 预览视频播放
            if (videoFile != null && (videoFile?.length() ?: 0L) > 0) {
                ActivityNavigator.openComPlayer(getBaseActivity(), videoFile?.absolutePath, true)
            } else {
                selelctVideo()
            }
        }
        tv_video_up.setOnClickListener { selelctVideo() }
        btn_submit.setOnClickListener { submit() }
    }

    private fun submit() {
        if (id < 0) {
            showMsg("参数错误！")
            return
        }
        if (videoFile == null) {
            showMsg("请选择展车视频！")
            return
        }
        // The form carries only the car id; the video goes as a separate file list in the same
        // request.
        val json = BaseForm().addParam("exhibitionCarId", id).toJson()
        val files = mutableListOf<File>()
        files.add(videoFile!!)
        ProgressDialogHelper.show(getBaseActivity(), "正在提交数据...")
        ApiRequests.uploadShowCarVideo(json, files, object : ResultCallback {
            // The progress dialog is dismissed here and in onError, so it closes on both success
            // and failure.
            override fun onCompleted(requestId: Int, fromCache: Boolean) {
                ProgressDialogHelper.dismiss()
            }

            override fun onError(throwable: Throwable?, requestId: Int, fromCache: Boolean) {
                ProgressDialogHelper.dismiss()
                showMsg("网络错误，请稍后再试！")
            }

            override fun onNext(result: Any?, requestId: Int, fromCache: Boolean) {
                val networkBean = AppUtils.parseNetworkBean(result)
                // Only code "0000" counts as success; it returns RESULT_OK to the caller and
                // closes the screen.
                if ("0000" == networkBean?.code) {
                    showMsg(networkBean.msg)
                    setResult(Activity.RESULT_OK)
                    getBaseActivity()?.finish()
                } else {
                    showMsg(networkBean.msg)
                }
            }

            override fun onStart(requestId: Int, fromCache: Boolean) {
            }
        })

    }

    override fun getCameraPermissionSuccess() {
        videoFile = FileUtils.createFile("exhibitionCarVideo")
        val intent = Intent()
        // The URI is built before the action is set, and getUriForFile may add a grant flag to
        // this same intent.
        val uri = getUriForFile(videoFile!!, intent)
        intent.action = MediaStore.ACTION_VIDEO_CAPTURE
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15)// 录制的视频限定为15s内
        // A quality extra of 1 requests high quality; 0 would request low.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1) //设置视频质量
        startActivityForResult(intent, REQUEST_VIDEO)
    }

    fun getUriForFile(file: File, intent: Intent): Uri {
        var imageUri = Uri.fromFile(file)
        //兼容android7.0 使用共享文件的形式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(getBaseActivity()!!, getBaseActivity()!!.packageName + ".fileProvider", file)
            //添加权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        return imageUri
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_VIDEO) {
                if (videoFile != null) {
                    // A null videoFile here means no capture target exists, so there is nothing to
                    // compress.
                    compressVideo()
                }
            } else if (requestCode == REQUEST_VIDEO_SELECT) {
                val videoPath = data?.getStringExtra("video_path")
                if (videoPath != null) {
                    // A picked video skips compression and is copied and previewed directly.
                    handlerCompressedVideo(videoPath)
                }
            }
        } else if (requestCode == REQUEST_VIDEO) {
            // A cancelled capture drops the empty target file so it cannot be submitted. A
            // cancelled selection leaves any earlier video in place.
            videoFile = null
        }
    }

}
