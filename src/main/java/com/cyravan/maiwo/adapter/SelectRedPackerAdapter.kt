/*
 * Lists red-packet amounts as text rows; a tap posts an EventBus event carrying the tapped text,
 * and whichever screen subscribes acts on it, not this adapter.
 */
package com.cyravan.maiwo.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyravan.maiwo.R
import com.cyravan.maiwo.event.EventInfo
import org.greenrobot.eventbus.EventBus

/**
 * 可用红包金额的选项；点击把选中的文字以事件 31 交回选红包页
 */
class SelectRedPackerAdapter(private var list: List<String>, val activity: Activity) :
    RecyclerView.Adapter<SelectRedPackerAdapter.ViewHolder>() {

    /**
     * Swaps the list only; nothing here notifies, so the caller must call a notify method for the
     * rows to refresh.
     */
    fun setData(list: List<String>) {
        this.list = list
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_select_red_packet_option, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.itemView.findViewById<TextView>(R.id.tv_option).text = item
        holder.itemView.setOnClickListener {
            // The event goes to the default EventBus, so no listener or return value links the tap
            // back to this adapter.
            EventBus.getDefault().post(EventInfo(EventInfo.PAY_ORDER_SELECT_RED_PACKET, item))
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
