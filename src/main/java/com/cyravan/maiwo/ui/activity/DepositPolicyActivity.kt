/*
 * Shows policy text and an optional QR code image, both passed in the intent, under a toolbar with
 * a back action and a title.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.cyravan.maiwo.R
import com.cyravan.maiwo.helper.setBack
import com.cyravan.maiwo.helper.setToolBarTitle
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.util.ImageLoader

import kotlinx.android.synthetic.main.activity_deposit_policy.*

class DepositPolicyActivity:BaseActivity() {
    private fun initData(){
        setBack()
        setToolBarTitle("")
        val policy = intent.getStringExtra("policy")
        vip_policy.text = policy
        val qrcodeUrl = intent.getStringExtra("qrcodeUrl")
        // The image view is hidden when qrcodeUrl is null or empty, but the load call below still
        // receives that value.
        iv_content.visibility = if (TextUtils.isEmpty(qrcodeUrl)) View.GONE else View.VISIBLE
        ImageLoader.loadUrl(getBaseActivity(),iv_content,qrcodeUrl)
    }
    override fun getLayoutId()=R.layout.activity_deposit_policy
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }
}
