/*
 * Shows each name in the car_colors string array as a tappable chip in a flow layout and keeps one
 * chip highlighted as the selection. A tap and the starting colour both go through select, which
 * stores the name in selectedColor and restyles every chip. Cancel and confirm both dismiss before
 * reporting 0 or 1 to the listener, so the caller reads getSelectedColor after a confirm.
 */
package com.cyravan.maiwo.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.cyravan.maiwo.R
import com.cyravan.maiwo.ui.view.FlowLayout

/**
 * Picks the exterior colour of a car from the car_colors list. The colour passed in starts
 * selected; confirm reports type 1 and getSelectedColor then gives the choice, cancel reports 0.
 */
class BottomColorDialog(
    context: Context,
    private var selectedColor: String?,
    private val listener: BaseBottomDialog.OnColorSelectListener
) : BaseBottomDialog(context) {

    private val colorViews = ArrayList<TextView>()

    init {
        val flowLayout = findViewById<FlowLayout>(R.id.color_flowLayout)
        // Sizes are given in dp and turned into pixels through the display density; at density 2.0
        // the 5 dp margin becomes 10 px and the 10 dp side padding 20 px.
        val margin = (5 * context.resources.displayMetrics.density).toInt()
        val padH = (10 * context.resources.displayMetrics.density).toInt()
        for (color in context.resources.getStringArray(R.array.car_colors)) {
            val textView = TextView(context)
            textView.text = color
            textView.textSize = 12f
            textView.gravity = Gravity.CENTER
            textView.setPadding(padH, margin, padH, margin)
            textView.setOnClickListener { select(color) }
            val lp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.setMargins(margin, margin, margin, margin)
            flowLayout.addView(textView, lp)
            colorViews.add(textView)
        }
        // Highlights the colour passed in; when it is null or matches no chip, every chip is drawn
        // unselected while selectedColor keeps that value.
        select(selectedColor)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
            listener.onSelect(0)
        }
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            dismiss()
            listener.onSelect(1)
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_bottom_color

    private fun select(color: String?) {
        selectedColor = color
        for (view in colorViews) {
            // Chips are matched by their shown text, so two equal names in the array would both be
            // highlighted.
            if (view.text.toString() == color) {
                view.setBackgroundResource(R.drawable.find_car_bg)
                view.setTextColor(Color.WHITE)
            } else {
                view.setBackgroundResource(R.drawable.search_history_bg)
                view.setTextColor(Color.parseColor("#666666"))
            }
        }
    }

    fun getSelectedColor(): String? = selectedColor
}
