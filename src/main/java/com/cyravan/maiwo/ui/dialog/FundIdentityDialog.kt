package com.cyravan.maiwo.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.TextView
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.R

/**
 * Told to a user without company certification who asks for financing: going on opens the
 * identity centre, cancel only closes the dialog.
 */
class FundIdentityDialog(private val activity: Activity) : Dialog(activity, R.style.AlertDialog) {

    init {
        setContentView(R.layout.dialog_fund_identity)
        setCancelable(true)
        window?.attributes?.gravity = Gravity.CENTER
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            dismiss()
            ActivityNavigator.openIdentityCenter(activity)
        }
    }
}
