/*
 * Shows the result screen for a cash withdrawal. onCreate first wires the back and done buttons
 * and sets the title, then reads the state code and message from the launching intent. It then
 * picks the success or failure icon and heading from that code.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.R
import com.cyravan.maiwo.R.id as ViewIds
import com.cyravan.maiwo.ui.base.BaseActivity

/**
 * Shows the outcome of a cash withdrawal from two intent extras: the state code under stateKey and
 * a message under applyIdKey (the key openUserTakeCashState writes).
 */
class UserTakeCashStateActivity : BaseActivity() {

    companion object {
        /**
         * Declared var rather than const, so reassigning it changes the key that every later
         * initData reads.
         */
        var stateKey = "take_cash_state"
        var applyIdKey = "take_cash_state_str"
    }

    var state: Int = 0
    var stateStr: String = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_user_take_cash_state
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initData must run before initViewData, which reads state and stateStr. initView only
        // sets listeners and the title, so it does not depend on either.
        initView()
        initData()
        initViewData()

    }

    private fun initData() {
        // A missing extra defaults to 0, which initViewData shows as a success.
        state = intent.getIntExtra(stateKey, 0)
        stateStr = intent.getStringExtra(applyIdKey)
    }

    private fun initView() {
        findViewById<ImageView>(ViewIds.back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.title).text = "提现详情"

        findViewById<TextView>(ViewIds.take_cash_done_tv).setOnClickListener { //跳转到主界面
            ActivityNavigator.openMainWithIndex(this,3)
        }
    }

    private fun initViewData() {

        // Only 0 counts as success; any other code, such as 1 or -1, takes the failure branch.
        // Both branches put stateStr in the same tip view.
        if (state == 0) {
            findViewById<ImageView>(ViewIds.take_cash_state_iv).setImageResource(R.drawable.take_cash_state_success)
            findViewById<TextView>(ViewIds.take_cash_state_tv).text = "提现成功"
            findViewById<TextView>(ViewIds.take_cash_money_tip_tv).text = stateStr
        }

        else {
            findViewById<ImageView>(ViewIds.take_cash_state_iv).setImageResource(R.drawable.take_cash_state_failure)
            findViewById<TextView>(ViewIds.take_cash_state_tv).text = "提现失败"
            findViewById<TextView>(ViewIds.take_cash_money_tip_tv).text = stateStr
        }
    }
}
