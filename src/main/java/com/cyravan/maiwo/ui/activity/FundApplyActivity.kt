/*
 * Collects a financing application amount and posts it with the user id to FUND_APPLY. onCreate
 * has to read the max_value extra before initEvent, because initEvent shows that string and also
 * builds the input watcher from its parsed value. The amount is checked twice.
 * FundApplyTextWatcher clamps it while the user types. apply() then rejects empty, non-positive or
 * over-limit values before any request is made. A successful post shows the server message and
 * closes the screen; a failure keeps the screen open and shows the error text.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import com.blankj.utilcode.util.ToastUtils
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.CarInfo
import com.cyravan.maiwo.bean.personal.UserUtils
import com.cyravan.maiwo.helper.setLeftBack
import com.cyravan.maiwo.helper.setToolBarTitle
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.jx.networklib.Net
import kotlinx.android.synthetic.main.activity_fund_apply.*
import kotlin.jvm.internal.Ref

/**
 * 融资申请：填写申请金额（不超过 FundFragment 传来的可申请最大融资额 max_value），可添加车辆，提交申请。
 */
class FundApplyActivity : BaseActivity() {

    companion object {
        const val MAX_VALUE = "max_value"
    }

    private var maxValue = ""

    // Passed to FundAddCarActivity as the cars already added.
    private val addedCar = ArrayList<CarInfo>()

    private fun initEvent() {
        setToolBarTitle(this, "融资申请")
        setLeftBack(this)
        tv_max_value.text = maxValue

        val editTextRef = Ref.ObjectRef<EditText>()
        editTextRef.element = et_apply_money
        val watcherRef = Ref.ObjectRef<FundApplyTextWatcher>()
        // A null limit, for example from an empty extra, gives a watcher that only trims decimals.
        watcherRef.element = FundApplyTextWatcher(et_apply_money, maxValue.toDoubleOrNull())
        et_apply_money.onFocusChangeListener = FocusChangeListener(editTextRef, watcherRef)

        rl_add_car.setOnClickListener {
            ActivityNavigator.openFundAddCar(this, addedCar)
        }
        btn_apply.setOnClickListener {
            apply()
        }
    }

    private fun apply() {
        val money = et_apply_money.text.toString().trim()
        val value = money.toDoubleOrNull()
        // Rejects text such as "abc", "0" or "-5". Text such as "12.5" passes, because decimals
        // are allowed.
        if (TextUtils.isEmpty(money) || value == null || value <= 0) {
            ToastUtils.showShort("请输入申请金额")
            return
        }
        val max = maxValue.toDoubleOrNull()
        // Example: with max "5000", an input of "6000" is stopped here. With no parsable max, this
        // check is skipped.
        if (max != null && value > max) {
            ToastUtils.showShort("申请金额不能超过可申请的最大融资额")
            return
        }
        val map = mutableMapOf<String, Any>()
        map["userId"] = UserUtils.getInstance().userInfo.id
        // The trimmed text is sent as typed, not the parsed double, so "100.50" goes out as
        // "100.50".
        map["loan_amount"] = money
        // The dialog is dismissed in both success and fail, so it closes however the request ends.
        ProgressDialogHelper.show(baseActivity)
        Net.post(ApiUrls.FUND_APPLY, map, object : Net.CallBack<String>() {
            override fun success(data: String?, msg: String) {
                ProgressDialogHelper.dismiss()
                ToastUtils.showShort(msg)
                finish()
            }

            override fun fail(throwable: Throwable) {
                ProgressDialogHelper.dismiss()
                ToastUtils.showShort(throwable.message)
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fund_apply
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        maxValue = intent.getStringExtra(MAX_VALUE) ?: ""
        initEvent()
    }
}
