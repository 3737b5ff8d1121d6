/*
 * Lets the user look up a salesman by a typed code, then either bind that salesman to the account
 * or hand it to a registration screen, depending on the from extra. validateCode posts the code,
 * stores the answer in salesman and calls switchState. switchState shows the name and the confirm
 * button only after a lookup returns a nonzero salesmanId. The confirm handler then acts on that
 * stored salesman, so a lookup has to come before confirming.
 */
package com.cyravan.maiwo.ui.activity

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.R.id as ViewIds
import com.cyravan.maiwo.bean.SalemanInfo
import com.cyravan.maiwo.helper.ActivityHelper
import com.cyravan.maiwo.event.EventInfo
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.cyravan.maiwo.util.DialogUtils
import com.cyravan.maiwo.helper.setBack
import com.cyravan.maiwo.helper.setToolBarTitle
import com.jx.networklib.Net
import org.greenrobot.eventbus.EventBus
class ValidateSalsmanActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_validate_saleman
    private var salesman: SalemanInfo? = null
    /**
     * Chooses the title, the not-found wording and what confirm does. Any value other than
     * FROM_MINE, including FROM_IDENTITY, takes the registration path.
     */
    private var fromType = FROM_MINE //默认是mine

    companion object {
        const val FROM_KEY = "from"
        const val FROM_IDENTITY = "identity"
        const val FROM_MINE = "mine"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initEvent()
    }

    private fun initData() {
        // A missing extra falls back to FROM_MINE, so the screen binds directly unless the caller
        // passes another value.
        fromType = intent.getStringExtra(FROM_KEY) ?: FROM_MINE
    }

    private fun initEvent() {
        setBack()
        setToolBarTitle( if(fromType == FROM_MINE) "一对一专属客服" else "注册推荐人")
        findViewById<TextView>(ViewIds.btn_validate).setOnClickListener {
            //验证编码
            val edSuggestCode = findViewById<EditText>(ViewIds.ed_suggest_code)
            // Trimmed so that a code of only spaces counts as empty and is rejected before any
            // request is sent.
            val suggestCode = edSuggestCode.text.toString().trim()
            if (TextUtils.isEmpty(suggestCode)) {
                BaseActivity.showMsg("请填写推荐码")
                return@setOnClickListener
            }
            validateCode(suggestCode)
        }
        findViewById<TextView>(ViewIds.btn_comfirm).setOnClickListener {
            // In the registration path nothing is bound here. The current salesman is posted on
            // the default EventBus with BIND_SUGGECT_SALEMAN and the screen closes.
            if (fromType == FROM_MINE) bindSaleMan() else {//post通知注册界面
                EventBus.getDefault().post(EventInfo(EventInfo.BIND_SUGGECT_SALEMAN, salesman))
                finish()
            }
        }
    }

    //验证码
    private fun validateCode(suggestCode: String) {
        ProgressDialogHelper.show(this)
        val params = mutableMapOf<String, Any>()
        // The typed code is sent under the key saleNo.
        params.put("saleNo", suggestCode)
        Net.post(ApiUrls.QUERY_SALESMAN, params, object : Net.CallBack<SalemanInfo>() {
            override fun success(info: SalemanInfo?, msg: String) {
                ProgressDialogHelper.dismiss()
                ActivityHelper.hideInput(baseActivity!!)
                // A null info leaves the stored salesman and the visible views as they were.
                if (info != null) {
                    // salesmanId 0 means not found. The stored match is cleared and the result
                    // views hidden, so confirm cannot act on an earlier result.
                    if (info.salesmanId == 0) {
                        salesman = null;
                        switchState(false)
                        DialogUtils.showChoiceDialog(this@ValidateSalsmanActivity, "温馨提示", if (fromType == FROM_MINE) "未查询到对应客服，请确认识别码是否正确。" else "未查询到推荐人，请确认识别码是否正确。", "我知道了", DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                    } else {
                        salesman = info
                        switchState(true)
                    }
                }
            }

            override fun fail(throwable: Throwable) {
                ProgressDialogHelper.dismiss()
                // A failed request also drops any earlier match, keeping salesman and the shown
                // views in step.
                salesman = null;
                switchState(false)
                ToastUtils.showShort(throwable.message)
            }
        })
    }

    //绑定销售
    private fun bindSaleMan() {
        // Refuses to bind without a valid lookup. salesmanId 0 is the same not-found value that
        // validateCode checks.
        if (salesman == null || salesman!!.salesmanId == 0) {
            showMsg("数据异常")
            return
        }
        ProgressDialogHelper.show(this)
        val map = mutableMapOf<String, Any>()
        // Only the id is sent; the name shown in tv_name is not part of the request.
        map.put("salesmanId", salesman!!.salesmanId)
        Net.post(ApiUrls.BIND_SALESMAN, map, object : Net.CallBack<String>() {
            // Any success closes the screen; the returned string is not read.
            override fun success(t: String?, msg: String) {
                ProgressDialogHelper.dismiss()
                BaseActivity.showMsg("绑定成功")
                finish()
            }

            override fun fail(throwable: Throwable) {
                ProgressDialogHelper.dismiss()
                ToastUtils.showShort(throwable.message)
            }
        })
    }


    /**
     * tag true shows the label, the name and the confirm button, and false hides all three. In
     * both cases the name text is set from salesman, so after a clear it gets null.
     */
    private fun switchState(tag: Boolean) {
        findViewById<TextView>(ViewIds.tv_label).visibility = if (tag) View.VISIBLE else View.GONE
        findViewById<TextView>(ViewIds.tv_name).visibility = if (tag) View.VISIBLE else View.GONE
        findViewById<TextView>(ViewIds.btn_comfirm).visibility = if (tag) View.VISIBLE else View.GONE

        findViewById<TextView>(ViewIds.tv_name).text = salesman?.saleName
    }

}
