/*
 * Collects a typed reason and sends it through ApiRequests.updateTicheState, together with the
 * stored user id, the id from the intent and state 3. A progress dialog covers the request. On
 * response code "0000" it posts PICK_CAR_DATA_CHECK and closes; on any other code the screen stays
 * open with the text intact, so the reason can be edited and sent again.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.cyravan.maiwo.App
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.base.BaseForm
import com.cyravan.maiwo.event.EventInfo
import com.cyravan.maiwo.net.api.ApiRequests
import com.cyravan.maiwo.net.callback.ResultCallback
import com.cyravan.maiwo.R.id as ViewIds
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.cyravan.maiwo.util.AppUtils
import com.cyravan.maiwo.util.PrefsUtil
import org.greenrobot.eventbus.EventBus
class RejectActivity :BaseActivity(){
    /**
     * Stays -1 when the intent lacks the extra, and is then sent as -1.
     */
    private var id=-1

    /**
     * Only a completely empty reason stops the request; text made only of spaces passes, because
     * it is not trimmed.
     */
    private fun commit(reject: Boolean) {
        val reason = findViewById<EditText>(ViewIds.et_msg).text.toString()
        if (reason.isEmpty()) {
            showMsg("")
            return
        }
        // The user id is read from preferences under "user_id" and falls back to an empty string.
        val json = BaseForm().addParam("userId", PrefsUtil.getString(App.getInstance(), "user_id", ""))
            .addParam("", id)
            .addParam("state", 3)
            .addParam("reason", reason)
            .toJson()
        ProgressDialogHelper.show(getBaseActivity(), "")
        // The dialog is dismissed in both onCompleted and onError, so it closes however the
        // request ends.
        ApiRequests.updateTicheState(json, object : ResultCallback {
            override fun onCompleted(requestId: Int, fromCache: Boolean) {
                ProgressDialogHelper.dismiss()
            }

            override fun onError(e: Throwable?, requestId: Int, fromCache: Boolean) {
                ProgressDialogHelper.dismiss()
                showMsg(e?.message)
            }

            // The server's message is shown for every response, whatever its code.
            override fun onNext(`object`: Any?, code: Int, flag: Boolean) {
                val networkBean = AppUtils.parseNetworkBean(`object`)
                showMsg(networkBean.msg)
                if ("0000" == networkBean.code) {
                    EventBus.getDefault().post(EventInfo<Any>(EventInfo.PICK_CAR_DATA_CHECK))
                    finish()
                }
            }

            override fun onStart(requestId: Int, fromCache: Boolean) {
            }
        })

    }

    private fun initView() {
        findViewById<ImageView>(ViewIds.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(ViewIds.btn_reject_commit).setOnClickListener { commit(true) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id is read here, before any click can reach commit.
        id = intent.getIntExtra("", -1)
        initView()

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_reject
    }
}
