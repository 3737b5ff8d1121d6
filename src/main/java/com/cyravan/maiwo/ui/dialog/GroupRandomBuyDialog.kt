/*
 * Builds a bottom sheet where the user picks a car model, one of its colours and, for a group buy,
 * a count, then hands the choice to the listener. setData stores type and bean, filters the
 * models, sets the count limit and rebuilds the model chips. The first model is then selected
 * automatically, which shows its price and rebuilds the colour chips, whose first colour is
 * selected the same way. Confirm does nothing while no model is chosen, and it does not dismiss
 * the dialog itself.
 */
package com.cyravan.maiwo.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.GroupRandomBuyDetail
import com.cyravan.maiwo.ui.view.FlowLayout
import com.cyravan.maiwo.util.ImageLoader
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Bottom dialog of an optional group buy. Type 0 joins a group (bean set: the group's model, at
 * most its remaining cars) or starts one (bean null: any model); type 1 buys alone at the
 * separate price, without a count. Confirm hands type, count, colour, model and bean to the
 * listener, which decides whether to dismiss.
 */
class GroupRandomBuyDialog(context: Context, private val listener: OnBuySelectListener) :
    Dialog(context, R.style.BottomOptionsDialog) {

    private var type = 0
    private var bean: GroupRandomBuyDetail.BuyRecordBean? = null
    /**
     * Models offered in the model row: after setData, the group's own models when bean is set,
     * otherwise all of them.
     */
    private var carInfos: List<GroupRandomBuyDetail.CarInfosBean> = emptyList()
    /**
     * The model whose chip is highlighted; it is null when the model list is empty, which turns
     * confirm into a no-op.
     */
    private var currentCarInfo: GroupRandomBuyDetail.CarInfosBean? = null
    /**
     * Empty until a colour chip is picked, and reset to empty whenever another model is selected,
     * so a model with no colours confirms with an empty colour.
     */
    private var selectedColor = ""
    private var count = 1
    /**
     * 0 means no limit beyond the model list.
     */
    private var maxCount = 0

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_group_random_buy)
        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.gravity = Gravity.BOTTOM
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        setCancelable(true)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.order_car_count_add).setOnClickListener {
            // The plus button stops once count reaches a positive maxCount: with maxCount 3 and
            // count 3 it shows a toast and stays at 3, while maxCount 0 lets the count grow
            // without a bound.
            if (maxCount in 1..count) {
                ToastUtils.showShort("已经是最大可购买数量!")
                return@setOnClickListener
            }
            count++
            updateCount()
        }
        findViewById<TextView>(R.id.order_car_count_reduce).setOnClickListener {
            if (count == 1) {
                ToastUtils.showShort("数量不能小于1!")
                return@setOnClickListener
            }
            count--
            updateCount()
        }
        findViewById<TextView>(R.id.confirm_buy).setOnClickListener {
            val car = currentCarInfo ?: return@setOnClickListener
            listener.onSelect(type, this, count, selectedColor, car, bean)
        }
    }

    fun setData(type: Int, bean: GroupRandomBuyDetail.BuyRecordBean?, detail: GroupRandomBuyDetail) {
        this.type = type
        this.bean = bean
        // Each call restarts at one car; updateCount at the end puts that on screen.
        this.count = 1
        ImageLoader.loadUrl(context, findViewById(R.id.car_image), ApiUrls.IMAGE_BASE_URL + detail.contentDetail.imgs)
        findViewById<TextView>(R.id.tv_car_name).text = detail.contentDetail.title
        val all = detail.carInfos ?: emptyList()
        // Joining a group keeps to the group's model.
        carInfos = if (bean != null) {
            // Models are matched on the group's option id compared as a string; if none match, the
            // full list is offered rather than an empty one.
            all.filter { it.groupBuyOptionalId == bean.group_buy_optional_id.toString() }.ifEmpty { all }
        } else all
        // Only joining an existing group is capped, at the group's residue_num; type 1 hides the
        // count row, and starting a group has no cap.
        maxCount = if (type == 0 && bean != null) bean.residue_num else 0
        findViewById<View>(R.id.ll_count).visibility = if (type == 0) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.confirm_buy).text = if (type == 0) "确定拼团" else "我要自选"
        addModelOptions()
        updateCount()
    }

    private fun addModelOptions() {
        val flowLayout = findViewById<FlowLayout>(R.id.car_model_flowLayout)
        flowLayout.removeAllViews()
        for (info in carInfos) {
            val option = optionView(info.catalogname)
            option.setOnClickListener { selectModel(info, flowLayout, option) }
            flowLayout.addView(option, optionParams())
        }
        if (flowLayout.childCount > 0) {
            // callOnClick runs the first chip's listener, so the first model is selected, priced
            // and given its colour chips without a tap.
            flowLayout.getChildAt(0).callOnClick()
        } else {
            currentCarInfo = null
        }
    }

    private fun selectModel(info: GroupRandomBuyDetail.CarInfosBean, flowLayout: FlowLayout, option: TextView) {
        currentCarInfo = info
        highlight(flowLayout, option)
        // A group buy shows wantPrice and buying alone shows separatePrice, each followed by the
        // unit 万.
        val price = if (type == 0) info.wantPrice else info.separatePrice
        findViewById<TextView>(R.id.pay_money).text = "${price}万"
        val colorLayout = findViewById<FlowLayout>(R.id.car_color_flowLayout)
        colorLayout.removeAllViews()
        // Clears the previous model's colour first, so a model without colours does not keep it.
        selectedColor = ""
        findViewById<TextView>(R.id.select_color).text = ""
        for (color in parseColors(info.color)) {
            val colorView = optionView(color)
            colorView.setOnClickListener {
                selectedColor = color
                findViewById<TextView>(R.id.select_color).text = "已选：$color"
                highlight(colorLayout, colorView)
            }
            colorLayout.addView(colorView, optionParams())
        }
        if (colorLayout.childCount > 0) {
            colorLayout.getChildAt(0).callOnClick()
        }
    }

    /**
     * The colours come as a JSON array of names, or as one name per comma.
     */
    private fun parseColors(color: String?): List<String> {
        if (color.isNullOrBlank()) return emptyList()
        // A value starting with a bracket is read as a JSON list of strings, with a null result
        // treated as empty; anything else is split on commas, so "a, ,b" gives a and b.
        if (color.trim().startsWith("[")) {
            return Gson().fromJson<List<String>>(color, object : TypeToken<List<String>>() {}.type) ?: emptyList()
        }
        return color.split(",").map { it.trim() }.filter { it.isNotEmpty() }
    }

    private fun updateCount() {
        findViewById<TextView>(R.id.order_car_count).text = "$count"
    }

    private fun optionView(text: String?): TextView {
        val density = context.resources.displayMetrics.density
        val textView = TextView(context)
        textView.text = text
        textView.textSize = 12f
        textView.gravity = Gravity.CENTER
        textView.setPadding((10 * density).toInt(), (5 * density).toInt(), (10 * density).toInt(), (5 * density).toInt())
        textView.setTextColor(Color.parseColor("#666666"))
        textView.setBackgroundResource(R.drawable.search_history_bg)
        return textView
    }

    private fun optionParams(): ViewGroup.MarginLayoutParams {
        val margin = (5 * context.resources.displayMetrics.density).toInt()
        val lp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.setMargins(margin, margin, margin, margin)
        return lp
    }

    private fun highlight(layout: FlowLayout, selected: TextView) {
        for (child in layout.childViews) {
            // The chips in both layouts are all made by optionView, so the cast to TextView holds.
            val view = child as TextView
            if (view === selected) {
                view.setBackgroundResource(R.drawable.find_car_bg)
                view.setTextColor(Color.WHITE)
            } else {
                view.setBackgroundResource(R.drawable.search_history_bg)
                view.setTextColor(Color.parseColor("#666666"))
            }
        }
    }

    /**
     * Receives the dialog so the caller can dismiss it once it accepts the choice.
     */
    interface OnBuySelectListener {
        fun onSelect(
            type: Int, dialog: Dialog, count: Int, color: String,
            currentCarInfo: GroupRandomBuyDetail.CarInfosBean, bean: GroupRandomBuyDetail.BuyRecordBean?
        )
    }
}
