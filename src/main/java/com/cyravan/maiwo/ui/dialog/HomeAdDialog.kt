/*
 * Shows a promotional image dialog configured by an ActivityParamInfo JSON that is stored in
 * SPUtils under "getActivityParams". showDialog checks whether enough hours have passed since the
 * last showing and stamps the current time. It then loads the image through ImageLoader and calls
 * show() only after the bitmap arrives. Tapping the image reads the same stored JSON again and
 * routes by property.type to a web page, a car source detail or the group-buy list. The close icon
 * only dismisses the dialog.
 */
package com.cyravan.maiwo.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.SPUtils
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.ActivityParamInfo
import com.cyravan.maiwo.util.ImageLoader
import com.cyravan.maiwo.util.JsonUtils

class HomeAdDialog//dialog构造函数
    (context: Context) : Dialog(context, R.style.AlertDialog) {
    private val mActivity: Activity

    init {
        // The cast means the dialog must be built with an Activity; any other Context throws
        // ClassCastException.
        mActivity = context as Activity
        init()
    }

    private fun init() {
        val inflater = mActivity
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(R.layout.dialog_activity_param, null)
        setCancelable(true)
        setContentView(layout)

        initView()
    }

    private fun initView() {
        findViewById<ImageView>(R.id.ivActivityImage).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Parameters are parsed again at click time rather than kept from showDialog, so
                // the click acts on whatever JSON is stored at that moment.
                val params = JsonUtils.fromJson(
                    SPUtils.getInstance().getString("getActivityParams"),
                    ActivityParamInfo::class.java
                )
                this@HomeAdDialog.dismiss()

                // A type of "链接" opens property.url in the web view and "车源" opens the detail page
                // for carSouceId. Any other type goes to the group-buy list with argument 1.
                if ("链接" == params!!.params!!.property!!.type) {
                    ActivityNavigator.openWebCommonTbs(
                        mActivity,
                        params.params!!.property!!.url
                    )
                } else if ("车源" == params.params!!.property!!.type) {
                    ActivityNavigator.openCarSourceDetail(
                        mActivity,
                        params.params!!.property!!.carSouceId
                    )
                } else {
                    ActivityNavigator.openGroupBuyCarList(mActivity, 1)
                }
            }
        })

        findViewById<ImageView>(R.id.ivDialogClose).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                this@HomeAdDialog.dismiss()
            }
        })
    }

    fun showDialog() {
        val params = JsonUtils.fromJson(
            SPUtils.getInstance().getString("getActivityParams"),
            ActivityParamInfo::class.java
        )
        if (params == null) {
            return
        }
        val now = System.currentTimeMillis()
        val lastShowTime = SPUtils.getInstance()
            .getLong("last_show_time_activity", 0L)
        // suibian is the minimum gap in hours between showings, and a value of 0 turns the dialog
        // off.
        if (params.params!!.suibian == 0) {
            return
        }
        // With suibian = 24, the dialog stays hidden until 24 * 3,600,000 = 86,400,000 ms have
        // passed since the saved time. On a first run the stored value defaults to 0L, so the
        // check passes.
        if (now - lastShowTime < params.params!!.suibian * 60L * 60 * 1000) {
            return
        }
        // The timestamp is saved before the image loads, so a slow or failed load still counts as
        // a showing for the next interval check.
        SPUtils.getInstance().put("last_show_time_activity", now)
        val url = params.params!!.url
        ImageLoader.loadIntoTarget(object :
            com.bumptech.glide.request.target.CustomViewTarget<ImageView, Bitmap>(findViewById<View>(R.id.ivActivityImage) as ImageView) {
            override fun onResourceCleared(errorDrawable: Drawable?) {

            }

            // The dialog appears only after the bitmap is set. If show() throws, for example
            // because the window can no longer be shown, the exception is printed rather than
            // propagated.
            override fun onResourceReady(
                resource: Bitmap,
                transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
            ) {
                (findViewById<View>(R.id.ivActivityImage) as ImageView).setImageBitmap(resource)
                try {
                    show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // When the load fails nothing is shown, and the saved timestamp stays as written.
            override fun onLoadFailed(errorDrawable: Drawable?) {

            }
        }, url)
    }
}
