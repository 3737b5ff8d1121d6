package com.cyravan.maiwo.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.cyravan.maiwo.R

/**
 * A dialog pinned to the bottom edge, as wide as the screen and as tall as its content. The
 * subclass names its layout.
 */
abstract class BaseBottomDialog(context: Context) : Dialog(context, R.style.BottomOptionsDialog) {

    init {
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(getLayoutId())
        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.gravity = Gravity.BOTTOM
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
    }

    abstract fun getLayoutId(): Int

    /**
     * type 0: cancelled, type 1: confirmed.
     */
    interface OnColorSelectListener {
        fun onSelect(type: Int)
    }
}
