/*
 * Shows the fund screen. On lazy load it fetches the user's maximum applicable amount, shows it,
 * and keeps it for the apply screen. The apply button checks the user's com_check: the apply
 * screen opens only when the value is "2", and otherwise an identity dialog is shown.
 */
package com.cyravan.maiwo.ui.fragment

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.FundApplyMaxValue
import com.cyravan.maiwo.bean.personal.UserInfo
import com.cyravan.maiwo.bean.personal.UserUtils
import com.cyravan.maiwo.event.EventInfo
import com.cyravan.maiwo.ui.base.BaseLoadFragment
import com.cyravan.maiwo.ui.dialog.FundIdentityDialog
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.jx.networklib.Net
import kotlinx.android.synthetic.main.fragment_fund.*

class FundFragment : BaseLoadFragment() {
    // Empty until requestMaxValue succeeds. Before that, the apply screen receives an empty
    // string.
    private var maxValue = ""
    // Created on the first blocked tap and reused for later taps.
    private var dialog: FundIdentityDialog? = null

    override fun setLayoutResourceId(): Int {
        return R.layout.fragment_fund
    }

    override fun onEventBusMainThread(mEventInfo: EventInfo<*>?) {

    }

    override fun init(arguments: Bundle?) {
        ll_record.setOnClickListener {
            ActivityNavigator.openFundRecord(activity)
        }
        btn_apply.setOnClickListener {
            val userInfoBean: UserInfo? = UserUtils.getInstance()?.userInfo
            val comCheck: String? = userInfoBean?.com_check
            // Any value other than "2", null included, shows the dialog instead of opening the
            // apply screen.
            if ("2" != comCheck) {
                if (dialog == null) {
                    dialog = FundIdentityDialog(activity!!)
                }
                dialog?.show()
            } else {
                ActivityNavigator.openFundApply(activity, maxValue)
            }
        }
    }

    private fun requestMaxValue() {
        val map = mutableMapOf<String, Any>()
        map["userId"] = UserUtils.getInstance().userInfo.id
        // The progress dialog is dismissed in both callbacks, so it closes whether the request
        // succeeds or fails.
        ProgressDialogHelper.show(activity)
        Net.post(ApiUrls.FUND_APPLY_MAX_VALUE, map, object :Net.CallBack<FundApplyMaxValue>(){
            override fun success(info: FundApplyMaxValue, msg: String) {
                ProgressDialogHelper.dismiss()
                maxValue = info.maxApply
                // The safe call skips the text update if the view has already been destroyed.
                tv_max_value?.text = maxValue
            }

            override fun fail(throwable: Throwable) {
                ProgressDialogHelper.dismiss()
                ToastUtils.showShort(throwable.message)
            }

        })
    }

    // The request runs on lazy load rather than in init, so the maximum is fetched when the base
    // class triggers loading.
    override fun onLazyLoad() {
        super.onLazyLoad()
        requestMaxValue()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    } }
