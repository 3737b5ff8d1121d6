/*
 * Shows one random group-buy card. init inflates the layout, gives the image the same 301:691
 * height ratio to screen width minus 24dp, and installs one click listener for the whole card.
 * updateView fills the image and texts and stores the bean in mInfo. The click listener reads
 * mInfo only when a click happens, so it always opens the most recently bound item.
 */
package com.cyravan.maiwo.ui.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.HomeDataInfo
import com.cyravan.maiwo.bean.personal.UserUtils
import com.cyravan.maiwo.util.ImageLoader

class GroupRandomBuyItemView : FrameLayout {

    /**
     * Read by the click listener at click time; while null, a click passes a null id to
     * openGroupRandomBuy.
     */
    var mInfo: HomeDataInfo.GroupRandomBean? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        val view = LayoutInflater.from(context).inflate(R.layout.group_random_item_layout, this, true)
        val imageView = view.findViewById<ImageView>(R.id.ivCollectCarImage)
        // Here the image's parent must be a LinearLayout, or this cast throws.
        val layoutParams = imageView.layoutParams as LinearLayout.LayoutParams
        layoutParams.height =
            ((ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(24f)) / 691f * 301).toInt()
        setOnClickListener {
            // Clicks are ignored for users who are not logged in. Otherwise the context must be an
            // Activity for the cast below.
            if (!UserUtils.getInstance().isLogin) {
                return@setOnClickListener
            }
            ActivityNavigator.openGroupRandomBuy(context as Activity,mInfo?.id)
        }
    }

    fun updateView(info: HomeDataInfo.GroupRandomBean?) {
        // A null bean leaves both the shown content and mInfo unchanged.
        if (info == null) {
            return
        }
        mInfo = info
        ImageLoader.loadUrl(
            context,
            findViewById(R.id.ivCollectCarImage),
            ApiUrls.IMAGE_BASE_URL + info.index_img
        )
        findViewById<TextView>(R.id.tvGroupRule).text = info.rule
        findViewById<TextView>(R.id.tvCarName).text =info.title
        // For example, want_price 12.5 shows "12.5万起", and car_num 5 shows "5人团".
        findViewById<TextView>(R.id.tvCarPrice).text = "${info.want_price}万起"
        findViewById<TextView>(R.id.tvGroupNum).text = "${info.car_num}人团"
    }

}
