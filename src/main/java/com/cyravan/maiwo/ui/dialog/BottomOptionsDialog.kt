/*
 * Shows a full-width dialog pinned to the bottom of the screen. It lists the given SelectOption
 * items through a SelectOptionAdapter in a vertical RecyclerView, with two text buttons beneath.
 * Everything is built once in the constructor. Each button closes the dialog and then reports a
 * fixed index to the BottomOptionsListener: 0 for tv_reset and 1 for tv_sure.
 */
package com.cyravan.maiwo.ui.dialog

import android.app.Dialog
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.options.SelectOptionAdapter
import com.cyravan.maiwo.bean.util.SelectOption

class BottomOptionsDialog(
    context: Context,
    val list: ArrayList<SelectOption>,
    val listener: BottomOptionsListener
) : Dialog(context, R.style.BottomOptionsDialog) {

    init {
        initView()
    }

    private fun initView() {
        // The no-title feature has to be requested before setContentView, because the framework
        // rejects feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_bottom_options)
        if (window != null) {
            val dialogWindow = window
            val lp: WindowManager.LayoutParams? = dialogWindow?.attributes
            lp?.gravity = Gravity.BOTTOM
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT
            lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Assigning the attributes back applies the bottom gravity and the full-width,
            // wrap-content size to the dialog window.
            window?.attributes = lp
        }
        findViewById<TextView>(R.id.tv_reset).setOnClickListener {
            // The dialog is dismissed before the callback runs, so anything the listener opens
            // appears after this dialog has gone.
            dismiss()
            listener?.onOptionSelected(0)
        }
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            dismiss()
            listener?.onOptionSelected(1)
        }
        val adapter = SelectOptionAdapter(context, list)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    interface BottomOptionsListener{
        fun onOptionSelected(index: Int)
    }
}
