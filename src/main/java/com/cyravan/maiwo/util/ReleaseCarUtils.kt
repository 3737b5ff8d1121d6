/*
 * Controls the car-listing flow. releaseCar checks free external storage, then login, then the
 * user's com_check value, and stops at the first failure before it opens the listing screen. A
 * failed com_check shows a two-button dialog whose positive button opens the identity centre.
 * chooseType shows a three-item action sheet whose listener does one of three things: it picks a
 * video and compresses it before opening the listing screen with its path, or it opens the
 * recorder, or it opens the listing screen with no video.
 */
package com.cyravan.maiwo.util

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.StatFs
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.bean.personal.UserUtils
import lib.dialog.sheet.listener.OnItemClickListener
import lib.dialog.sheet.widget.ActionSheetDialog
import java.io.File

class ReleaseCarUtils {
    companion object {
        /**
         * Request code for the video picker, and checked again in the result callback.
         */
        const val REQUEST_CODE = 8001
    }

    //获取SD卡的可用存储空间大小
    private fun getSdAvailableSize(): Long {
        val rootDir: File = Environment.getExternalStorageDirectory()
        val path = rootDir.path
        val stat = StatFs(path) //传入这个路径参数
        val blockSize = stat.blockSize
        val availableBlocks = stat.availableBlocks
        //计算可用空间  结果是M
        val sdAvailabelSize: Long = blockSize.toLong() * availableBlocks / 1024 / 1024
        Logger.infoDefaultTag("磁盘可用空间：  " + sdAvailabelSize + "M")
        return sdAvailabelSize
    }

    /**
     * 发布车源
     */
    fun releaseCar(activity: Activity, inWarehouse: Boolean) {
        //先检查内存卡空间是否足够,要500M
        val isAvailable: Long = getSdAvailableSize()
        // Below 500 M the user is told to free space and nothing else is checked.
        if (isAvailable < 500) {
            AppUtils.showToast(activity, "SD卡可用空间不足，请清理SD卡存储空间")
            return
        }
        if (!UserUtils.getInstance().isLogin()) {
            // A user who is not logged in gets no message; the call just returns.
            return
        }
        val userInfo = UserUtils.getInstance().getUserInfo();
        // TextUtils.equals also treats a null com_check as not equal to "2", so it too leads to
        // the certification dialog.
        if (!TextUtils.equals(userInfo.com_check, "2")) {
            showApproveDialog("发布车源需要通过企业认证，请先前往认证中心完成认证", activity)
            return
        }
        ActivityNavigator.openReleaseCarInWarehouse(activity, inWarehouse)
    }

    private fun showApproveDialog(msg: String, activity: Activity) {
        DialogUtils.showTwoButtonDialog(
            activity, "确定", "取消",
            msg, "温馨提示", ApproveDialogListener(activity)
        )
    }

    private fun chooseType(activity: Activity) {
        val mActionSheetDialog = ActionSheetDialog(
            activity, arrayOf(
                "选择视频车源",
                "录制视频车源",
                "无视频车源"
            ), null
        )
        mActionSheetDialog.showTitle(false).show()
        mActionSheetDialog.itemPressColor(-1)
        mActionSheetDialog.itemTextColor(
            Color.parseColor(
                "#fc612c"
            )
        )
        mActionSheetDialog.cancelTextColor(
            Color.parseColor(
                "#fc612c"
            )
        )
        mActionSheetDialog.setOnItemClickListener(
            ChooseTypeListener(
                activity,
                mActionSheetDialog
            )
        )
    }

    class ChooseTypeListener(private val activity: Activity, private val dialog: ActionSheetDialog) : OnItemClickListener {

        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Positions follow the order of the three sheet items; each branch is a separate if,
            // and the dialog is dismissed after whichever one ran.
            if (position == 0) {
                //选择视频车源
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                ActivityResultHelper(activity).startForResult(intent, REQUEST_CODE, object : ActivityResultHelper.ActivityResultCallback {
                    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
                        // Both the result code and the request code must match before the returned
                        // video URI is used.
                        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
                            val uri = data?.data as Uri
                            // Only the compressed file's path, not the picked URI, reaches the
                            // listing screen.
                            VideoCompressor.compressVideo(activity, uri, object : VideoCompressor.OnCompressListener {
                                override fun onCompressed(compressedPath: String) {
                                    ActivityNavigator.openReleaseCarWithVideo(activity, compressedPath, 1)
                                }
                            })
                        }
                    }
                })
            }
            if (position == 1) {
                //录制视频车源
                ActivityNavigator.openCarVideoRecorder(activity)
            }
            if (position == 2) {
                //无视频车源
                ActivityNavigator.openReleaseCarWithVideoDefault(activity, "")
            }
            dialog.dismiss()
        }
    }

    class ApproveDialogListener(private val activity: Activity) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            // Any button other than positive, including cancel, only dismisses the dialog.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                //去认证
                ActivityNavigator.openIdentityCenter(activity)
            }
            dialog.dismiss()
        }
    }
}
