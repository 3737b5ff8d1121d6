/*
 * Checks and requests Android runtime permissions, and offers a dialog that opens this app's
 * system settings page when a permission has to be granted by hand. Results of requestPermission
 * arrive in the caller's onRequestPermissionsResult under the request code used here. The settings
 * screen reports back to onActivityResult under the code passed to the dialog methods.
 */
package com.cyravan.maiwo.util

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.support.v4.app.ActivityCompat
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog

object PermissionHelper {

    /**
     * Used by the two-argument requestPermission. The public codes below let callers tell
     * permission kinds apart in their result callbacks.
     */
    private const val REQUEST_PERMISSION = 33330
    const val CAMERA_PERMISSION_REQUEST_CODE = 33331
    const val LOCATION_PERMISSION_REQUEST_CODE = 33332
    const val MICROPHONE_PERMISSION_REQUEST_CODE = 33333
    const val PHONE_PERMISSION_REQUEST_CODE = 33334
    const val STORAGE_PERMISSION_REQUEST_CODE = 33335
    const val REQUEST_PERMISSION_SETTING = 33336

    /**
     * Returns false if either argument is null. Below Android 6.0 (API 23) permissions are granted
     * at install time, so it returns true without checking.
     */
    fun checkPermission(activity: Activity?, permission: String?): Boolean {
        return if (activity != null && permission != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                true
            } else ContextCompat.checkSelfPermission(activity, permission) ==
                    PackageManager.PERMISSION_GRANTED
        } else false
    }

    fun requestPermission(activity: Activity, permission: String) {
        ActivityCompat.requestPermissions(activity, arrayOf(permission), REQUEST_PERMISSION)
    }


    fun requestPermission(activity: Activity, permission: String, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
    }

    /**
     * Only an Activity can start the settings screen for a result here, so any other Context shows
     * no dialog.
     */
    fun showAppSettingDialog(context: Context, msg: String, requestCode: Int) {
        if (context is Activity) {
            var builder = AlertDialog.Builder(context)
            // msg is placed in a fixed prompt that names the needed permission and points the user
            // to the app's permission settings.
            builder.setMessage("该操作需要" + msg +
                    "权限，请到 “应用信息 -> 权限” 中授予！")
            builder.setPositiveButton("去手动授权", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    dialog!!.dismiss()

                    val intent = Intent()
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The package: URI makes the settings screen open on this app's own details
                    // page.
                    val uri = Uri.parse("package:" + context.getPackageName())
                    intent.setData(uri)
                    // The outcome comes back to this activity's onActivityResult with requestCode.
                    context.startActivityForResult(intent, requestCode)
                }
            })

            builder.setNegativeButton("取消", null)
            builder.show()
        }
    }


    fun showAppSettingDialogFromFragment(fragment: Fragment, msg: String, requestCode: Int) {
        // Returns without a dialog when the fragment is not attached to a context.
        val context = fragment.context ?: return
        val builder = AlertDialog.Builder(context)
        builder.setMessage("该操作需要" + msg + "权限，请到 “应用信息 -> 权限” 中授予！")
        builder.setPositiveButton("去手动授权", object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                dialog!!.dismiss()

                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.parse("package:" + context.packageName)
                intent.data = uri
                // Starting from the fragment sends the result to the fragment's own
                // onActivityResult rather than only to its activity.
                fragment.startActivityForResult(intent, requestCode)
            }
        })

        builder.setNegativeButton("取消", null)
        builder.show()
    }
}
