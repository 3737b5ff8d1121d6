/*
 * Shows red packet balance entries, one row each with title, amount and time, read from data at
 * bind time.
 */
package com.cyravan.maiwo.adapter.recyleview

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.RedPacketNewLogBean

/**
 * 红包余额明细：说明、金额、时间
 */
class RedPacketLogAdapter(var data: MutableList<RedPacketNewLogBean>) :
    RecyclerView.Adapter<RedPacketLogAdapter.ViewHolder>() {

    /**
     * Counts data as it is now; because data is a public mutable var, callers that replace or edit
     * it must also call a notify method for rows to update.
     */
    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_red_packet_log, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.itemView.findViewById<TextView>(R.id.tv_title).text = item.title
        // Amount and time are shown as received strings.
        holder.itemView.findViewById<TextView>(R.id.tv_money).text = item.money
        holder.itemView.findViewById<TextView>(R.id.tv_time).text = item.addTime
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
