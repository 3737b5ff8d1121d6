/*
 * Provides a base activity that gates five runtime permissions (storage, camera, microphone, phone
 * numbers and coarse location) behind a one-time explanation dialog, and routes the system's
 * answers to success hooks that subclasses can override. Each getXxxPermission method checks the
 * permission first and calls its success hook at once if it is granted. If it is not granted and
 * promptFirst is true, the method either sends the request straight away, when the matching
 * "is_notified" preference is already set, or first shows a PermissionDialog whose click records
 * that flag. Each permission is requested with its own fixed request code, and
 * onRequestPermissionsResult maps that code back to the success hook or to an app-settings dialog.
 * onActivityResult re-runs the same check with promptFirst false, so a grant made later reaches
 * the hook without a second prompt.
 */
package com.cyravan.maiwo.ui.base

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.support.v4.app.ActivityCompat
import com.cyravan.maiwo.ui.view.OnIndexClickListener
import com.cyravan.maiwo.ui.view.PermissionDialog
import com.cyravan.maiwo.util.PermissionHelper
import com.cyravan.maiwo.util.PrefsUtil

abstract class BasePermissionActivity : BaseActivity() {
    /**
     * Holds the one dialog shown by whichever flow ran last. Every flow dismisses the previous
     * dialog before replacing it, and onDestroy dismisses whatever is left.
     */
    private var permissionDialog: PermissionDialog? = null
    /**
     * When true, every permission result is handed to each fragment in the support fragment
     * manager instead of going through this class's own code switch, so none of the success hooks
     * here fires. It has to be set before the result arrives.
     */
    var isFragmentRequest: Boolean = false
    /**
     * Read from baseActivity on every access rather than cached, so each guard and call below uses
     * the current value.
     */
    private val activity: BaseActivity get() = baseActivity

    /**
     * 获取存储权限
     * @param promptFirst 未授权时是否继续请求（首次先弹框说明）
     */
    open fun getStoragePermission(promptFirst: Boolean = true) {
        if (activity == null) {
            return
        }
        // A permission that is already granted goes straight to the success hook, with no dialog
        // and no system request.
        if (PermissionHelper.checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            getStoragePermissionSuccess()
        } else {
            // With promptFirst false, a denied permission ends here doing nothing.
            // onActivityResult relies on this to re-check quietly.
            if (promptFirst)
                // The flag is persisted, so once any dialog button has been clicked, even in an
                // earlier session, the explanation is skipped and the system request is made at
                // once.
                if (PrefsUtil.getBoolean2(activity, "external_storage_is_notified", false)) {
                    requestStoragePermission()
                } else {
                    if (permissionDialog != null) {
                        permissionDialog!!.dismiss()
                    }
                    permissionDialog = PermissionDialog.create(activity!!)
                            .setStorage(true)
                            .setListener(object : OnIndexClickListener {
                                override fun onClick(index: Int) {
                                    // The flag is saved whichever button is clicked, and only
                                    // index 0 goes on to the request. Example: on the first call
                                    // the flag is false, so the dialog shows. The user clicks
                                    // index 1, which sets the flag but sends no request. On the
                                    // next call the flag is true, so requestStoragePermission runs
                                    // directly.
                                    PrefsUtil.saveBoolean(activity, "external_storage_is_notified", true)
                                    if (index == 0) {
                                        requestStoragePermission()
                                    }
                                }
                            }).build()

                    if (permissionDialog != null) {
                        permissionDialog!!.show()
                    }
                }
        }
    }

    /**
     * Follows the same flow as storage, using CAMERA, key camera_is_notified and request code
     * 33332. Unlike the other get methods, it is not open, so subclasses cannot override it.
     */
    fun getCameraPermission(promptFirst: Boolean = true) {
        if (activity == null) {
            return
        }
        if (PermissionHelper.checkPermission(activity, Manifest.permission.CAMERA)) {
            getCameraPermissionSuccess()
        } else {
            if (promptFirst) {
                if (PrefsUtil.getBoolean2(activity, "camera_is_notified", false)) {
                    requestCameraPermission()
                } else {
                    if (permissionDialog != null) {
                        permissionDialog!!.dismiss()
                    }

                    permissionDialog = PermissionDialog.create(activity!!)
                            .setCamera(true)
                            .setListener(object : OnIndexClickListener {
                                override fun onClick(index: Int) {
                                    PrefsUtil.saveBoolean(activity, "camera_is_notified", true)
                                    if (index == 0) {
                                        requestCameraPermission()
                                    }
                                }
                            }).build()
                    if (permissionDialog != null) {
                        permissionDialog!!.show()
                    }
                }
            }
        }
    }

    /**
     * Microphone flow, using RECORD_AUDIO, key microphone_is_notified and code 33335. Because
     * promptFirst has no default here, every caller must pass it.
     */
    open fun getMicrophonePermission(promptFirst: Boolean) {
        if (activity == null) {
            return
        }

        if (PermissionHelper.checkPermission(activity, Manifest.permission.RECORD_AUDIO)) {
            getMicrophonePermissionSuccess()
        } else {
            if (promptFirst) {
                if (PrefsUtil.getBoolean2(activity, "microphone_is_notified", false)) {
                    requestMicrophonePermission()
                } else {
                    if (permissionDialog != null) {
                        permissionDialog!!.dismiss()
                    }

                    permissionDialog = PermissionDialog.create(activity!!)
                            .setMicrophone(true)
                            .setListener(object : OnIndexClickListener {
                                override fun onClick(index: Int) {
                                    PrefsUtil.saveBoolean(activity, "microphone_is_notified", true)
                                    if (index == 0) {
                                        requestMicrophonePermission()
                                    }
                                }
                            }).build()
                    if (permissionDialog != null) {
                        permissionDialog!!.show()
                    }
                }
            }
        }
    }

    /**
     * Phone flow, which checks and requests READ_PHONE_NUMBERS under key phone_is_notified and
     * code 33336.
     */
    open fun getPhonePermission(promptFirst: Boolean) {
        if (activity == null) {
            return
        }

        if (PermissionHelper.checkPermission(activity, Manifest.permission.READ_PHONE_NUMBERS)) {
            getPhonePermissionSuccess()
        } else {
            if (promptFirst) {
                if (PrefsUtil.getBoolean2(activity, "phone_is_notified", false)) {
                    requestPhonePermission()
                } else {
                    if (permissionDialog != null) {
                        permissionDialog!!.dismiss()
                    }

                    permissionDialog = PermissionDialog.create(activity!!)
                            .setPhone(true)
                            .setListener(object : OnIndexClickListener {
                                override fun onClick(index: Int) {
                                    PrefsUtil.saveBoolean(activity, "phone_is_notified", true)
                                    if (index == 0) {
                                        requestPhonePermission()
                                    }
                                }
                            }).build()
                    if (permissionDialog != null) {
                        permissionDialog!!.show()
                    }
                }
            }
        }
    }

    /**
     * Location flow. Only ACCESS_COARSE_LOCATION is checked and requested, under key
     * location_is_notified and code 33334.
     */
    open fun getLocationPermission(promptFirst: Boolean) {
        if (activity == null) {
            return
        }

        if (PermissionHelper.checkPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            getLocationPermissionSuccess()
        } else {
            if (promptFirst) {
                if (PrefsUtil.getBoolean2(activity, "location_is_notified", false)) {
                    requestLocationPermission()
                } else {
                    if (permissionDialog != null) {
                        permissionDialog!!.dismiss()
                    }

                    permissionDialog = PermissionDialog.create(activity!!)
                            .setLocation(true)
                            .setListener(object : OnIndexClickListener {
                                override fun onClick(index: Int) {
                                    PrefsUtil.saveBoolean(activity, "location_is_notified", true)
                                    if (index == 0) {
                                        requestLocationPermission()
                                    }
                                }
                            }).build()
                    if (permissionDialog != null) {
                        permissionDialog!!.show()
                    }
                }
            }
        }
    }


    /**
     * Each request helper asks for one permission under a distinct code; storage uses 33333.
     * onRequestPermissionsResult and onActivityResult both switch on these same codes, so changing
     * a code here means changing it in both of those places too.
     */
    private fun requestStoragePermission() {
        if (activity == null) {
            return
        }
        PermissionHelper.requestPermission(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE, 33333)
    }

    /**
     * 相机权限
     */
    private fun requestCameraPermission() {
        if (activity == null) {
            return
        }
        PermissionHelper.requestPermission(activity!!, Manifest.permission.CAMERA, 33332)
    }

    /**
     * 麦克风权限
     */
    private fun requestMicrophonePermission() {
        if (activity == null) {
            return
        }

        PermissionHelper.requestPermission(activity!!, Manifest.permission.RECORD_AUDIO, 33335)
    }

    /**
     * 获取电话权限
     */
    private fun requestPhonePermission() {
        if (activity == null) {
            return
        }
        PermissionHelper.requestPermission(activity!!, Manifest.permission.READ_PHONE_NUMBERS, 33336)
    }

    /**
     * 请求定位权限
     */
    private fun requestLocationPermission() {
        if (activity == null) {
            return
        }
        PermissionHelper.requestPermission(activity!!, Manifest.permission.ACCESS_COARSE_LOCATION, 33334)
    }

    /**
     * The shared dialog is dismissed before the superclass tears the activity down, so a dialog
     * still on screen does not outlive it.
     */
    override fun onDestroy() {
        if (permissionDialog != null) {
            permissionDialog!!.dismiss()
        }
        super.onDestroy()
    }

    /**
     * An activity result carrying one of the five codes re-runs that permission's check with
     * promptFirst false. Example: code 33334 arrives and location is now granted, so
     * getLocationPermissionSuccess runs. If location is still denied, the check ends quietly with
     * no dialog and no request.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 33332) {
            getCameraPermission(false)
        } else if (requestCode == 33333) {
            getStoragePermission(false)
        } else if (requestCode == 33334) {
            getLocationPermission(false)
        } else if (requestCode == 33335) {
            getMicrophonePermission(false)
        } else if (requestCode == 33336) {
            getPhonePermission(false)
        }

    }

    /**
     * Receives the outcome of the requests above once the system dialog closes. The activity null
     * check comes after the superclass call, so the superclass always sees the result.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (activity == null) {
            return
        }

        // Each fragment gets every result whatever its code, so fragments must filter by
        // requestCode themselves.
        if (isFragmentRequest) {
            if (activity!!.supportFragmentManager != null && activity!!.supportFragmentManager.fragments != null) {
                for (fragment in activity!!.supportFragmentManager.fragments) {
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
                }
            }
        } else {

            // Codes other than the five used here fall through with no action.
            when (requestCode) {
                33332 -> {

                    // A grant needs exactly one result equal to PERMISSION_GRANTED, which matches
                    // the single permission each request sends. An empty array, which the system
                    // returns when the request is interrupted, counts as not granted.
                    if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        getCameraPermissionSuccess()
                        return
                    }
                    // shouldShowRequestPermissionRationale returns false once the user has chosen
                    // not to be asked again, and the settings dialog is offered only in that case,
                    // carrying the same code. While it returns true, a denial does nothing more.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                        PermissionHelper.showAppSettingDialog(activity!!, "相机", 33332)
                    }
                }

                33333 -> {
                    if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        getStoragePermissionSuccess()
                        return
                    }

                    // Same denial handling as camera, with storage's label and code 33333.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        PermissionHelper.showAppSettingDialog(activity!!, "存储", 33333)
                    }
                }

                33334 -> {
                    if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        getLocationPermissionSuccess()
                        return
                    }

                    // Same denial handling, checking the rationale for ACCESS_COARSE_LOCATION and
                    // passing code 33334.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        PermissionHelper.showAppSettingDialog(activity!!, "位置", 33334)
                    }
                }

                33335 -> {
                    if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        getMicrophonePermissionSuccess()
                        return
                    }

                    // Same denial handling for RECORD_AUDIO with code 33335.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)) {
                        PermissionHelper.showAppSettingDialog(activity!!, "麦克风", 33335)
                    }
                }

                33336 -> {
                    if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        getPhonePermissionSuccess()
                        return
                    }

                    // Same denial handling for READ_PHONE_NUMBERS with code 33336.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_PHONE_NUMBERS)) {
                        PermissionHelper.showAppSettingDialog(activity!!, "手机/电话", 33336)
                    }
                }
            }


        }
    }

    /**
     * Success hooks are empty by default. Each is called both when a check finds the permission
     * already held and when a request is granted, and onActivityResult can trigger it again, so an
     * override should tolerate running more than once.
     */
    open fun getStoragePermissionSuccess() {

    }

    open fun getCameraPermissionSuccess() {

    }

    open fun getMicrophonePermissionSuccess() {

    }

    open fun getPhonePermissionSuccess() {

    }

    /**
     * Called for coarse location only, since that is the single location permission this class
     * checks.
     */
    open fun getLocationPermissionSuccess() {

    }
}
