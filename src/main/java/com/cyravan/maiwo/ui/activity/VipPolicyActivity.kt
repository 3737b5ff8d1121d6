/*
 * Shows the discount-policy text passed in the "policy" intent extra, under a fixed title, with a
 * back button that closes the screen.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.widget.TextView
import com.cyravan.maiwo.R
import com.cyravan.maiwo.ui.base.BaseActivity

class VipPolicyActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_vip_policy
    }

    private fun initData() {
        // If the extra is absent this is null, and the TextView then shows empty text.
        val stringExtra = intent.getStringExtra("policy")
        findViewById<TextView>(R.id.vip_policy).text = stringExtra
        findViewById<TextView>(R.id.tv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).text = "优惠政策"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }
}
