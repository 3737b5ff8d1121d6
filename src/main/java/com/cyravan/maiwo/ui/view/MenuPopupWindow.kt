/*
 * A dropdown popup with two text menu items. Tapping either one dismisses the popup, then passes
 * that item's displayed text to the listener set through setOnItemClickListener.
 */
package com.cyravan.maiwo.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.cyravan.maiwo.R
import com.cyravan.maiwo.util.DensityUtils as DimenUtils

class MenuPopupWindow(context: Context) : PopupWindow(context) {

    private var mListener: OnItemClickListener? = null

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.popup_menu_layout, null)
        // The width is fixed at 80dp and the height follows the content.
        width = DimenUtils.dpToPx(context,80f)
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        // The popup is given a background drawable and made outside-touchable and focusable, so a
        // tap outside it dismisses it.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(contentView)

        isOutsideTouchable = true
        isFocusable = true

        contentView.findViewById<TextView>(R.id.tv_menu1).setOnClickListener {
            dismiss()
            // The label is read at click time, so the listener gets whatever text the layout
            // shows. With no listener set, a tap only dismisses.
            mListener?.onItemClick(contentView.findViewById<TextView>(R.id.tv_menu1).text.toString())
        }

        contentView.findViewById<TextView>(R.id.tv_menu2).setOnClickListener {
            dismiss()
            mListener?.onItemClick(contentView.findViewById<TextView>(R.id.tv_menu2).text.toString())
        }

    }

    fun showPopupWindow(view: View) {
        // An already open popup is dismissed and then shown again, anchored right under the given
        // view with no offset.
        if(isShowing){
            dismiss()
        }
        showAsDropDown(view, 0, 0)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.mListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(text: String)
    }
}
