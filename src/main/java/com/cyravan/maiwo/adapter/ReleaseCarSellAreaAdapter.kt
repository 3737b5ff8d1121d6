/*
 * Single-choice list of sales areas. The row equal to selectString shows its tick. A tap makes
 * that row the selection, redraws the list and posts the area on EventBus for the release page.
 */
package com.cyravan.maiwo.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyravan.maiwo.R
import android.widget.ImageView
import com.cyravan.maiwo.event.EventInfo
import org.greenrobot.eventbus.EventBus

/**
 * 发布车源的销售区域单选：选中的区域带勾，点击把区域交回发布页（事件 28）
 */
class ReleaseCarSellAreaAdapter(private val list: List<String>, private var selectString: String) :
    RecyclerView.Adapter<ReleaseCarSellAreaAdapter.ViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_release_car_sell_area, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.itemView.findViewById<TextView>(R.id.tv_area).text = item
        // INVISIBLE rather than GONE keeps the tick's space, so the area text stays aligned
        // whether or not a row is selected.
        holder.itemView.findViewById<ImageView>(R.id.iv_select).visibility =
            if (item == selectString) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener {
            // The selection is updated before the redraw so the tick moves to the tapped row;
            // notifyDataSetChanged rebinds every row, because the row that was selected before is
            // not tracked.
            selectString = item
            notifyDataSetChanged()
            // 28: the area page returns the chosen area to the release page
            EventBus.getDefault().post(EventInfo(EventInfo.RELEASE_CAR_SELL_AREA, item))
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
