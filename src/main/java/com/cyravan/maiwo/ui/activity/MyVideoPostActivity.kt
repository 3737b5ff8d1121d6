/*
 * Screen listing the user's own car videos, with controls to record a new one. initView wires the
 * back button and two record triggers, attaches the video list fragment, and fades the record
 * button as the drop-top layout slides. Both record triggers go through jumpToViderRecord. It
 * opens the recorder only for a logged-in user whose com_check equals "2". Other logged-in users
 * get a dialog leading to the identity center.
 */
package com.cyravan.maiwo.ui.activity

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.personal.UserUtils
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.fragment.MyCarVideoListsFragment
import com.cyravan.maiwo.ui.view.dragtoplayout.DropTopLayout
import com.cyravan.maiwo.util.DialogUtils
import kotlinx.android.synthetic.main.activity_my_video_post.*

class MyVideoPostActivity : BaseActivity() {

    private fun showApproveDialog(message: String) {
        // The positive button opens the identity center, and either button dismisses the dialog.
        DialogUtils.showAlertDialog(baseActivity, "确定", "取消",
                message, "温馨提示",  DialogInterface.OnClickListener { di, i ->
            if (i == DialogInterface.BUTTON_POSITIVE) {
                ActivityNavigator.openIdentityCenter(baseActivity)
            }
            di.dismiss()
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_video_post
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    fun initView() {
        back.setOnClickListener {
            finish()
        }
        shot_video_rl.setOnClickListener {
            jumpToViderRecord()
        }
        take_video_tv.setOnClickListener {
            jumpToViderRecord()
        }
        // Checking for an existing fragment keeps a restored activity from stacking a second list
        // over the one the fragment manager already brought back.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            val fragment = MyCarVideoListsFragment.newInstance()
            supportFragmentManager.beginTransaction().add(R.id.container, fragment).show(fragment).commit()
        }
        drop_top_layout.setTouchMode(false)
        drop_top_layout.setOnDropTopListener(object : DropTopLayout.OnDropTopListener {
            override fun onStateChanged(state: DropTopLayout.DropTopState?) {

            }

            override fun onRefresh() {
            }

            override fun onSliding(progress: Float) {
                // fade the record button out while the top view is dragged
                val view = take_video_tv
                // A progress of 0.25 gives alpha 0.75, so the button fades as the slide grows.
                val alpha = 1 - progress
                view.alpha = alpha
            }

        })
    }

    fun jumpToViderRecord() {
        // When not logged in, the tap does nothing and shows no message.
        if (UserUtils.getInstance().isLogin) {
            // "2": company certification passed
            if (TextUtils.equals(UserUtils.getInstance().userInfo.com_check, "2")) {
                ActivityNavigator.openVideoRecord(baseActivity)
            } else {
                showApproveDialog("发布视频需要通过企业认证，请先前往认证中心完成认证")
            }
        }
    }

    // Called from onCreate after initView; its body is empty, so all setup happens in initView.
    fun initData() {

    }
}
