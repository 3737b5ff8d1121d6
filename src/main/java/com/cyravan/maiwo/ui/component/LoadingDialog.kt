package com.cyravan.maiwo.ui.component

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.cyravan.maiwo.R

/**
 * A spinner with a message. Instances come from DialogUtils.showLoadingDialog; the companion keeps
 * one shared dialog for show/dismiss without holding a reference (showing again replaces it).
 */
class LoadingDialog(context: Context, message: String?) : AppCustomDialog(context) {

    private val messageView: TextView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null)
        setContentView(view)
        messageView = view.findViewById<View>(R.id.tv_loading_msg) as TextView
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        setMessage(message)
    }

    /**
     * A blank message hides the text and shows the spinner alone.
     */
    fun setMessage(message: String?) {
        messageView.text = message
        messageView.visibility = if (TextUtils.isEmpty(message)) android.view.View.GONE else android.view.View.VISIBLE
    }

    companion object {
        private var shared: LoadingDialog? = null

        fun show(context: Context?, message: String? = ""): LoadingDialog? {
            dismiss()
            if (context == null || (context is Activity && context.isFinishing)) {
                return null
            }
            return LoadingDialog(context, message).also {
                shared = it
                it.show()
            }
        }

        fun dismiss() {
            try {
                shared?.let { if (it.isShowing) it.dismiss() }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                shared = null
            }
        }

        fun showLoading(context: Context?, message: String?) = show(context, message)

        fun dismissLoading() = dismiss()
    }
}
