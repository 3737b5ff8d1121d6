/*
 * Shows a one-to-one VIP customer-service contact screen for a VipContactServiceBean passed in the
 * launching intent. onCreate runs three steps in order. initView wires the click listeners and
 * sets the title. initData unpacks the bean into the phone and QQ fields. initViewData fills the
 * avatar, name, phone and QQ views, putting placeholders where values are empty. onClick uses the
 * cached fields: it copies the QQ to the system clipboard, or passes the phone number to
 * ActivityNavigator.setChatSessionContext.
 */
package com.cyravan.maiwo.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.base.VipContactServiceBean
import com.cyravan.maiwo.ui.base.BaseActivity

class VipContactServiceActivity : BaseActivity(), View.OnClickListener {
    /**
     * Kept non-null so copying always has a string; stays empty when the bean has no QQ.
     */
    private var qq: String = ""
    private var phoneNum: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_vip_contact_service
    }

    lateinit var vipContactServiceBean: VipContactServiceBean
    private fun initData() {
        // The caller must put a VipContactServiceBean under this key, or the cast below throws.
        val serializableExtra = intent.getSerializableExtra("vipContactServiceBean")
        vipContactServiceBean = serializableExtra as VipContactServiceBean
        phoneNum = vipContactServiceBean.saleMobile
        // A null saleQQ becomes an empty string, so the copy button then puts empty text on the
        // clipboard.
        qq = vipContactServiceBean.saleQQ ?: ""
    }

    private fun initView() {
        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        findViewById<TextView>(R.id.title).text = "一对一专属客服"
        findViewById<TextView>(R.id.copy_QQ).setOnClickListener(this)
        findViewById<ImageView>(R.id.call_phone).setOnClickListener(this)
    }


    private fun initViewData() {
        if (vipContactServiceBean != null) {
            // Only the exact string "0" selects the male image; "1", null or anything else selects
            // famale_service.
            if ("0" == vipContactServiceBean.saleSex)
                findViewById<ImageView>(R.id.vip_service_img).setImageResource(R.drawable.male_service)
            else
                findViewById<ImageView>(R.id.vip_service_img).setImageResource(R.drawable.famale_service)

            // Null or empty names fall back to the app name, so the field is never blank.
            if (TextUtils.isEmpty(vipContactServiceBean.saleName)) {
                findViewById<TextView>(R.id.vip_service_name).text = this.resources.getString(R.string.app_name)
            } else {
                findViewById<TextView>(R.id.vip_service_name).text = vipContactServiceBean.saleName
            }
            // Null or empty numbers show "--" through the same format string, e.g. the "--"
            // placeholder in place of the number.
            if (TextUtils.isEmpty(vipContactServiceBean.saleMobile)) {
                findViewById<TextView>(R.id.vip_service_phone).text = this.resources.getString(R.string.vip_service_phone, "--")
            } else {
                findViewById<TextView>(R.id.vip_service_phone).text = this.resources.getString(R.string.vip_service_phone, vipContactServiceBean.saleMobile)
            }
            if (TextUtils.isEmpty(vipContactServiceBean.saleQQ)) {
                findViewById<TextView>(R.id.vip_service_qq).text = this.resources.getString(R.string.vip_service_QQ, "--")
            } else {
                findViewById<TextView>(R.id.vip_service_qq).text = this.resources.getString(R.string.vip_service_QQ, vipContactServiceBean.saleQQ)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // Must come before initViewData, which reads the lateinit bean that this call sets.
        initData()
        initViewData()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.back -> {
                finish()
            }
            R.id.copy_QQ -> {
                /* 获取剪贴板管理器：*/
                val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // 创建普通字符型ClipData
                val mClipData = ClipData.newPlainText("simple text", qq)
                // 将ClipData内容放到系统剪贴板里。
                cm.primaryClip = mClipData
                ToastUtils.showShort("复制成功")
            }
            R.id.call_phone -> {
                // Passes the raw saleMobile value, which may be empty.
                ActivityNavigator.setChatSessionContext(this, phoneNum)
            }
        }
    }
}
