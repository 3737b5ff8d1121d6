/*
 * Gives subclass fragments a two-step runtime-permission flow for camera, storage, coarse
 * location, microphone and phone-number access. Each get…Permission method checks the permission
 * and calls the matching success hook if it is already granted. Otherwise, when asked to request,
 * it first shows a PermissionDialog once and then makes the system request; a per-permission flag
 * saved through PrefsUtil records that the dialog was answered, so later calls go straight to the
 * system request. System results come back in onRequestPermissionsResult, which either calls the
 * success hook or, once further prompts are blocked, opens a settings dialog. When that returns,
 * onActivityResult re-checks the permission without prompting again.
 */
package com.cyravan.maiwo.ui.base

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.support.v4.app.ActivityCompat
import android.support.v4.app.Fragment
import com.cyravan.maiwo.ui.view.OnIndexClickListener
import com.cyravan.maiwo.ui.view.PermissionDialog
import com.cyravan.maiwo.util.PermissionHelper
import com.cyravan.maiwo.util.PrefsUtil

/**
 * 申请权限
 */
abstract class BasePermissionFragment2 : Fragment(){

    /**
     * All five flows share this field. Each flow dismisses the previous dialog before building a
     * new one, so at most one of this fragment's explanatory dialogs shows at a time, and
     * onDestroy dismisses whatever is left.
     */
    private var permissionDialog: PermissionDialog? = null

    /**
     * 相机权限申请
     * isRequestPermission是否申请权限，false=不申请，如果有权限直接回调，true=申请权限
     */
    fun getCameraPermission(isRequestPermission: Boolean = true) {
        // Every entry point returns early when the fragment is detached, because both the
        // permission check and the preference lookup need the host activity.
        if (this.activity == null) {
            return
        }
        if (PermissionHelper.checkPermission(this.activity, Manifest.permission.CAMERA)) {
            // 有相机权限
            getCameraPermissionSuccess()
        } else {
            // With false, as onActivityResult passes, a missing permission ends quietly: no
            // dialog, no request and no callback.
            if (isRequestPermission) {
                // The default of false means the first request on a fresh install takes the dialog
                // branch; once the key is true, later calls skip the dialog.
                val isNotified = PrefsUtil.getBoolean2(activity!!, "camera_is_notified", false)
                if (isNotified) {
                    requestCameraPermission()
                } else {
                    // Closes any earlier dialog, possibly from another permission flow, before the
                    // field is overwritten, so that dialog is not left showing without a
                    // reference.
                    permissionDialog?.dismiss()
                    permissionDialog = PermissionDialog.create(activity!!)
                            .setCamera(true)
                            .setListener(object : OnIndexClickListener {
                                override fun onClick(i: Int) {
                                    // The flag is saved for whichever index is clicked, so the
                                    // dialog appears at most once per key even if the user
                                    // declines it; only index 0 goes on to the system request.
                                    PrefsUtil.saveBoolean(activity!!, "camera_is_notified", true)
                                    when (i) {
                                        0 -> requestCameraPermission()
                                    }
                                }
                            })
                            .build()
                    permissionDialog?.show()
                }
            }
        }
    }

    /**
     * 申请相机权限
     */
    private fun requestCameraPermission() {
        // Checked again here because a dialog click can arrive after the fragment has detached.
        if (this.activity == null) {
            return
        }
        // The request code sent here is the value onRequestPermissionsResult and onActivityResult
        // switch on to route the answer back to this flow.
        PermissionHelper.requestPermission(
                this.activity!!,
                Manifest.permission.CAMERA, REQUEST_CAMERA_REQUEST_CODE
        )
    }

    /**
     * 文件读写权限申请
     * isRequestPermission是否申请权限，false=不申请，如果有权限直接回调，true=申请权限
     */
    open fun getStoragePermission(isRequestPermission: Boolean) {
        // Follows the same flow as getCameraPermission, keyed on external_storage_is_notified and
        // WRITE_EXTERNAL_STORAGE. There is no default argument, so callers must always pass the
        // flag.
        if (this.activity == null) {
            return
        }
        if (PermissionHelper.checkPermission(this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 有文件读写权限
            getStoragePermissionSuccess()
        } else {
            if (isRequestPermission) {
                val isNotified = PrefsUtil.getBoolean2(
                        activity!!, "external_storage_is_notified", false
                )
                if (isNotified) {
                    requestStoragePermission()
                } else {
                    permissionDialog?.dismiss()
                    permissionDialog = PermissionDialog.create(activity!!)
                            .setStorage(true).setListener(object : OnIndexClickListener {
                                override fun onClick(i: Int) {
                                    PrefsUtil.saveBoolean(
                                            activity!!, "external_storage_is_notified", true
                                    )
                                    when (i) {
                                        0 -> requestStoragePermission()
                                    }
                                }
                            })
                            .build()
                    permissionDialog?.show()
                }
            }
        }
    }

    /**
     * 申请文件读写权限
     */
    private fun requestStoragePermission() {
        if (this.activity == null) {
            return
        }
        PermissionHelper.requestPermission(
                this.activity!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_EXTERNAL_STORAGE_REQUEST_CODE
        )
    }

    /**
     * 位置权限申请
     * isRequestPermission是否申请权限，false=不申请，如果有权限直接回调，true=申请权限
     */
    open fun getLocationPermission(isRequestPermission: Boolean) {
        if (this.activity == null) {
            return
        }
        // Only coarse location is checked and requested, so a grant of coarse location alone
        // counts as success.
        if (PermissionHelper.checkPermission(this.activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // 有位置权限
            getLocationPermissionSuccess()
        } else {
            if (isRequestPermission) {
                val isNotified = PrefsUtil.getBoolean2(
                        activity!!,
                        "location_is_notified",
                        false
                )
                if (isNotified) {
                    requestLocationPermission()
                } else {
                    permissionDialog?.dismiss()
                    permissionDialog = PermissionDialog.create(activity!!)
                            .setLocation(true).setListener(object : OnIndexClickListener {
                                override fun onClick(i: Int) {
                                    PrefsUtil.saveBoolean(
                                            activity!!,
                                            "location_is_notified",
                                            true
                                    )
                                    when (i) {
                                        0 -> requestLocationPermission()
                                    }
                                }
                            })
                            .build()
                    permissionDialog?.show()
                }
            }
        }
    }

    /**
     * 申请位置权限
     */
    private fun requestLocationPermission() {
        if (this.activity == null) {
            return
        }
        PermissionHelper.requestPermission(
                this.activity!!,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                REQUEST_LOCATION_REQUEST_CODE
        )
    }

    /**
     * 麦克风权限申请
     * isRequestPermission是否申请权限，false=不申请，如果有权限直接回调，true=申请权限
     */
    open fun getMicrophonePermission(isRequestPermission: Boolean) {
        if (this.activity == null) {
            return
        }
        // Follows the same flow as the camera, keyed on microphone_is_notified and RECORD_AUDIO.
        if (PermissionHelper.checkPermission(this.activity, Manifest.permission.RECORD_AUDIO)) {
            // 有麦克风权限
            getMicrophonePermissionSuccess()
        } else {
            if (isRequestPermission) {
                val isNotified = PrefsUtil.getBoolean2(
                        activity!!,
                        "microphone_is_notified",
                        false
                )
                if (isNotified) {
                    requestMicrophonePermission()
                } else {
                    permissionDialog?.dismiss()
                    permissionDialog = PermissionDialog.create(activity!!)
                            .setMicrophone(true).setListener(object : OnIndexClickListener {
                                override fun onClick(i: Int) {
                                    PrefsUtil.saveBoolean(
                                            activity!!,
                                            "microphone_is_notified",
                                            true
                                    )
                                    when (i) {
                                        0 -> requestMicrophonePermission()
                                    }
                                }
                            })
                            .build()
                    permissionDialog?.show()
                }
            }
        }
    }

    /**
     * 申请麦克风权限
     */
    private fun requestMicrophonePermission() {
        if (this.activity == null) {
            return
        }
        PermissionHelper.requestPermission(
                this.activity!!,
                Manifest.permission.RECORD_AUDIO, REQUEST_MICROPHONE_REQUEST_CODE
        )
    }

    /**
     * 手机/电话 权限申请
     * isRequestPermission是否申请权限，false=不申请，如果有权限直接回调，true=申请权限
     */
    open fun getPhonePermission(isRequestPermission: Boolean) {
        if (this.activity == null) {
            return
        }
        // Follows the same flow, keyed on phone_is_notified and READ_PHONE_NUMBERS.
        if (PermissionHelper.checkPermission(this.activity, Manifest.permission.READ_PHONE_NUMBERS)) {
            // 有手机/电话权限
            getPhonePermissionSuccess()
        } else {
            if (isRequestPermission) {
                val isNotified = PrefsUtil.getBoolean2(
                        activity!!, "phone_is_notified", false
                )
                if (isNotified) {
                    requestPhonePermission()
                } else {
                    permissionDialog?.dismiss()
                    permissionDialog = PermissionDialog.create(activity!!)
                            .setPhone(true).setListener(object : OnIndexClickListener {
                                override fun onClick(i: Int) {
                                    PrefsUtil.saveBoolean(
                                            activity!!, "phone_is_notified", true
                                    )
                                    when (i) {
                                        0 -> requestPhonePermission()
                                    }
                                }
                            })
                            .build()
                    permissionDialog?.show()
                }
            }
        }
    }

    /**
     * 申请手机/电话权限
     */
    private fun requestPhonePermission() {
        if (this.activity == null) {
            return
        }
        PermissionHelper.requestPermission(
                this.activity!!,
                Manifest.permission.READ_PHONE_NUMBERS, REQUEST_PHONE_REQUEST_CODE
        )
    }

    /**
     * These are empty hooks; subclasses override the ones they need. Each hook runs both from a
     * direct check on an already granted permission and from the result callback, so it can fire
     * on every check, not just once.
     */
    open fun getCameraPermissionSuccess() {}

    open fun getStoragePermissionSuccess() {}

    open fun getLocationPermissionSuccess() {}

    open fun getMicrophonePermissionSuccess() {}

    open fun getPhonePermissionSuccess() {}

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Returns early when detached, because the rationale check below needs the activity.
        if (this.activity == null) {
            return
        }
        when (requestCode) {
            // Success needs exactly one result, and it must be granted; an empty results array
            // also falls through to the rationale test. On denial, if
            // shouldShowRequestPermissionRationale returns false (as after the user blocks further
            // prompts), a settings dialog opens with the same request code, so its return reaches
            // onActivityResult. A denial that still allows a rationale does nothing further. The
            // escaped string is the label passed to that dialog.
            REQUEST_CAMERA_REQUEST_CODE -> if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 同意权限申请
                getCameraPermissionSuccess()
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this.activity!!, Manifest.permission.CAMERA)) {
                // 拒绝申请，点击不再提示
                PermissionHelper.showAppSettingDialogFromFragment(
                        this,
                        "\u76f8\u673a", REQUEST_CAMERA_REQUEST_CODE
                )
            }
            // Applies the same rule as the camera case, for WRITE_EXTERNAL_STORAGE, with its own
            // label and code.
            REQUEST_EXTERNAL_STORAGE_REQUEST_CODE -> if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 同意权限申请
                getStoragePermissionSuccess()
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this.activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PermissionHelper.showAppSettingDialogFromFragment(
                        this,
                        "\u5b58\u50a8", REQUEST_EXTERNAL_STORAGE_REQUEST_CODE
                )
            }
            // Applies the same rule as the camera case, for ACCESS_COARSE_LOCATION.
            REQUEST_LOCATION_REQUEST_CODE -> if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLocationPermissionSuccess()
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this.activity!!, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                // 拒绝申请，点击不再提示
                PermissionHelper.showAppSettingDialogFromFragment(
                        this,
                        "\u4f4d\u7f6e", REQUEST_LOCATION_REQUEST_CODE
                )
            }
            // Applies the same rule as the camera case, for RECORD_AUDIO.
            REQUEST_MICROPHONE_REQUEST_CODE -> if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getMicrophonePermissionSuccess()
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this.activity!!, Manifest.permission.RECORD_AUDIO)) {
                // 拒绝申请，点击不再提示
                PermissionHelper.showAppSettingDialogFromFragment(
                        this,
                        "\u9ea6\u514b\u98ce", REQUEST_MICROPHONE_REQUEST_CODE
                )
            }
            // Applies the same rule as the camera case, for READ_PHONE_NUMBERS.
            REQUEST_PHONE_REQUEST_CODE -> if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 同意权限申请
                getPhonePermissionSuccess()
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this.activity!!, Manifest.permission.READ_PHONE_NUMBERS)) {
                // 拒绝申请，点击不再提示
                PermissionHelper.showAppSettingDialogFromFragment(
                        this,
                        "\u624b\u673a/\u7535\u8bdd", REQUEST_PHONE_REQUEST_CODE
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After the settings screen returns, each code re-runs its check with isRequestPermission
        // = false. A permission granted there fires the success hook, and one still missing ends
        // quietly instead of looping back into the dialogs. Other request codes pass through to
        // super untouched.
        when (requestCode) {
            REQUEST_CAMERA_REQUEST_CODE ->
                // 返回后判断权限是否开启
                getCameraPermission(isRequestPermission = false)
            REQUEST_EXTERNAL_STORAGE_REQUEST_CODE ->
                // 返回后判断权限是否开启
                getStoragePermission(isRequestPermission = false)
            REQUEST_LOCATION_REQUEST_CODE ->
                // 返回后判断权限是否开启
                getLocationPermission(isRequestPermission = false)
            REQUEST_PHONE_REQUEST_CODE ->
                // 返回后判断权限是否开启
                getPhonePermission(isRequestPermission = false)
            REQUEST_MICROPHONE_REQUEST_CODE ->
                // 返回后判断权限是否开启
                getMicrophonePermission(isRequestPermission = false)
        }
    }

    override fun onDestroy() {
        // Dismissed before super so the dialog does not stay on screen after its fragment is gone.
        permissionDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * There are five distinct codes, one per permission. Each code serves both the runtime request
     * and the settings round trip, so a subclass using the same number for its own requests would
     * have its results caught by these branches.
     */
    companion object {
        /**
         * 相机权限申请code
         */
        val REQUEST_CAMERA_REQUEST_CODE = 33332

        /**
         * 外部存储权限申请code
         */
        val REQUEST_EXTERNAL_STORAGE_REQUEST_CODE = 33333

        /**
         * 位置权限申请code
         */
        val REQUEST_LOCATION_REQUEST_CODE = 33334

        /**
         * 录音权限申请code
         */
        val REQUEST_MICROPHONE_REQUEST_CODE = 33335

        /**
         * 电话权限申请code
         */
        val REQUEST_PHONE_REQUEST_CODE = 33336
    }
}
