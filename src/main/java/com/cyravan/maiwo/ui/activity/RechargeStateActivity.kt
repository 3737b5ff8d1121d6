/*
 * Shows the outcome of a recharge from two intent extras, the state and the amount, and offers
 * continue, complete and retry buttons. Each button posts its own EventInfo event on the default
 * EventBus and then closes the screen, leaving any reaction to whoever subscribes. onCreate wires
 * the buttons first and then fills the views from the extras.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cyravan.maiwo.R
import com.cyravan.maiwo.event.EventInfo
import com.cyravan.maiwo.R.id as ViewIds
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.helper.setBack
import com.cyravan.maiwo.helper.setToolBarTitle
import org.greenrobot.eventbus.EventBus
class RechargeStateActivity : BaseActivity() {
    /**
     * Callers put extras under STATE_KEY and MONEY_KEY; SUCCESS and FAILURE are the values read
     * under STATE_KEY.
     */
    companion object {
        const val SUCCESS = 272
        const val FAILURE = 273
        const val STATE_KEY = "state_key"
        const val MONEY_KEY = "money_key"
    }

    /**
     * Overwritten in initData, which uses the same defaults when an extra is missing.
     */
    private var mState = SUCCESS
    private var mMoney = 0

    private fun initEvent() {
        setToolBarTitle(this, "")
        setBack(this)
        findViewById<TextView>(ViewIds.btn_continue).setOnClickListener {
            EventBus.getDefault().post(EventInfo<Any>(EventInfo.RECHARGE_CONTINUE))
            finish()
        }
        findViewById<TextView>(ViewIds.btn_complete).setOnClickListener {
            EventBus.getDefault().post(EventInfo<Any>(EventInfo.RECHARGE_COMPLETE))
            finish()
        }
        findViewById<TextView>(ViewIds.btn_retry).setOnClickListener {
            EventBus.getDefault().post(EventInfo<Any>(EventInfo.RECHARGE_RETRY))
            finish()
        }
    }

    /**
     * Any state other than SUCCESS gets the failure icon and hides ll_success, but btn_retry
     * appears only for exactly FAILURE. An unexpected value therefore shows the failure look with
     * no retry button. A missing amount reads as 0.
     */
    private fun initData() {
        mState = intent.getIntExtra(STATE_KEY, SUCCESS)
        mMoney = intent.getIntExtra(MONEY_KEY, 0)
        findViewById<ImageView>(ViewIds.iv_state)
            .setImageResource(if (mState == SUCCESS) R.drawable.icon_recharge_success else R.drawable.icon_recharge_failure)
        findViewById<TextView>(ViewIds.tv_state).text =
            if (mState == SUCCESS) "" else ""
        findViewById<TextView>(ViewIds.tv_content).text =
            if (mState == SUCCESS) {
                "您已成功充值$mMoney"
            } else {
                ""
            }
        findViewById<LinearLayout>(ViewIds.ll_success).visibility = if (mState == SUCCESS) View.VISIBLE else View.GONE
        findViewById<TextView>(ViewIds.btn_retry).visibility = if (mState == FAILURE) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initEvent()
        initData()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_recharge_state
    }


}
