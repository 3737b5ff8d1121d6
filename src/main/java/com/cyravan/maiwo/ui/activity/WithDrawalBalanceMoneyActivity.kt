/*
 * Lets the user withdraw part of a balance that is passed as a string extra. onCreate shows that
 * balance, or 0 when it is absent or empty, and wires the submit button. submit checks in order
 * that the balance is positive, that the entered amount is a positive number and that it does not
 * exceed the balance. It then posts the amount to the withdraw API under a progress dialog and
 * opens the result page according to the server's code.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.base.BaseForm
import com.cyravan.maiwo.helper.setLeftBack
import com.cyravan.maiwo.helper.setToolBarTitle
import com.cyravan.maiwo.net.api.ApiRequests
import com.cyravan.maiwo.net.callback.ResultCallback
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.cyravan.maiwo.util.AppUtils

/**
 * 余额提现: withdraws an amount up to the balance passed under balanceKey. The server's answer opens
 * UserTakeCashStateActivity with state 0 (success) or 1 (failure) and the server's message.
 */
class WithDrawalBalanceMoneyActivity : BaseActivity() {

    companion object {
        var balanceKey = "balance"
    }

    private var balance: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_withdrawal_balance_money
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLeftBack(this)
        setToolBarTitle(this, "余额提现")
        balance = intent.getStringExtra(balanceKey)
        findViewById<TextView>(R.id.tv_balance).text =
            "可提现余额 ${if (TextUtils.isEmpty(balance)) "0" else balance}元"
        findViewById<TextView>(R.id.btn_submit).setOnClickListener { submit() }
    }

    private fun submit() {
        // A missing or non-numeric balance such as null or "abc" counts as 0.0 and stops the
        // withdrawal.
        val available = balance?.toDoubleOrNull() ?: 0.0
        if (available <= 0) {
            showMsg("余额为0，不能提现！")
            return
        }
        val money = findViewById<EditText>(R.id.ed_money).text.toString().trim()
        // Blank or non-numeric input such as "" or "1.2.3" parses to null and is refused like a
        // zero amount.
        val sum = money.toDoubleOrNull()
        if (sum == null || sum <= 0) {
            showMsg("请输入提现金额！")
            return
        }
        // Compared as doubles: with a balance of "100" an input of "100.00" passes and "100.01" is
        // refused.
        if (sum > available) {
            showMsg("提现金额不能大于可用余额！")
            return
        }
        ProgressDialogHelper.show(this, "提交数据中...")
        // The trimmed text is sent as typed, not the parsed number, so "050" goes out as "050".
        ApiRequests.withdraw(BaseForm().addParam("sum", money).toJson(), object : ResultCallback {
            override fun onStart(requestId: Int, fromCache: Boolean) {
            }

            override fun onNext(result: Any?, requestId: Int, fromCache: Boolean) {
                val networkBean = AppUtils.parseNetworkBean(result)
                // Code "0000" counts as success: the result page opens with state 0 and this page
                // closes. Any other code opens state 1 and leaves this page open behind it.
                if ("0000" == networkBean.code) {
                    ActivityNavigator.openUserTakeCashState(this@WithDrawalBalanceMoneyActivity, 0, networkBean.msg)
                    finish()
                } else {
                    ActivityNavigator.openUserTakeCashState(this@WithDrawalBalanceMoneyActivity, 1, networkBean.msg)
                }
            }

            override fun onError(e: Throwable?, requestId: Int, fromCache: Boolean) {
                // The dialog is dismissed on error and on completion; onNext itself never
                // dismisses it.
                ProgressDialogHelper.dismiss()
            }

            override fun onCompleted(requestId: Int, fromCache: Boolean) {
                ProgressDialogHelper.dismiss()
            }
        })
    }
}
