/*
 * Help menu for group buying. Two rows each open the animated help screen with a different raw
 * resource id, and the back icon closes this screen. initView runs from onCreate after
 * super.onCreate, so each listener is attached once per creation.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.R
import com.cyravan.maiwo.ui.base.BaseActivity

class GroupBuyHelpActivity : BaseActivity() {


    fun initView() {
        findViewById<TextView>(R.id.title).text = ""

        findViewById<RelativeLayout>(R.id.rlJoinGroup).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // HelpGifActivity compares the raw id passed here against group_help_create to
                // choose its title.
                ActivityNavigator.openHelpGif(this@GroupBuyHelpActivity, R.raw.group_help_join)
            }
        })

        findViewById<RelativeLayout>(R.id.rlAddGroup).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                ActivityNavigator.openHelpGif(this@GroupBuyHelpActivity, R.raw.group_help_create)
            }
        })
        findViewById<ImageView>(R.id.back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun getLayoutId() = R.layout.activity_group_buy_help

}
