/*
 * Shows the about screen: a title, a version line built from the app's version name, and click
 * handlers for going back, calling by phone after a confirm dialog, checking for an upgrade and
 * opening two protocol pages. initData runs right after super.onCreate, so it relies on the base
 * class having set up the views from getLayoutId.
 */
package com.cyravan.maiwo.ui.activity

import android.content.DialogInterface
import android.os.Bundle
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.R
import com.cyravan.maiwo.event.EventInfo
import com.cyravan.maiwo.helper.ActivityHelper
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.util.AppUtils as AppVersion
import com.cyravan.maiwo.util.AppUtils
import com.cyravan.maiwo.util.DialogUtils
import kotlinx.android.synthetic.main.activity_about_us.*

class AboutUsActivity : BaseActivity() {

    override fun handleEvent(mEventInfo: EventInfo<*>) {

    }

    override fun getLayoutId(): Int = R.layout.activity_about_us

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    fun initData() {
        tvTitle.text = "关于我们"
        tvVersionCode.text = "示例应用 V" + AppVersion.getVersionName(this)
        bindClickListeners()
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        ivAboutBack.setOnClickListener {
            finish()
        }
        llContactCompany.setOnClickListener {
            // Only the positive button dials; any button press dismisses the dialog.
            DialogUtils.showAlertDialogWithIconId(this, "呼叫", "取消", DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        AppUtils.dialPhone(this, "0000-0000000")
                    }
                }
                dialog.dismiss()
            }, R.layout.dialog_home_contact_us)
        }
        // Uses the one shared listener instance instead of creating a new one for this screen.
        llCheckUpdate.setOnClickListener(CheckUpdateClickListener.instance)
        tv_service.setOnClickListener {
            ActivityNavigator.openCommonProtocol(baseActivity, 4)
        }
        tv_secret.setOnClickListener {
            ActivityNavigator.openCommonProtocol(baseActivity, 5)
        }
    }

    // The exit animation is applied after super.finish, so the back arrow and every other finish
    // path leave the same way.
    override fun finish() {
        super.finish()
        ActivityHelper.exitWithAnimation(this)
    }

}
