/*
 * Lists warehouse fee bills with warehouse name, total fee and charge time; a tap reports the
 * row's position to the listener given at construction, and the adapter does nothing else on a
 * tap.
 */
package com.cyravan.maiwo.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyravan.maiwo.R
import android.app.Activity
import com.cyravan.maiwo.bean.WarehouseFeeBean
import com.cyravan.maiwo.listener.OnItemClickListener

/**
 * 仓储费账单列表；点击看账单明细
 */
class WarehouseFeeAdapter(val activity: Activity, private val list: List<WarehouseFeeBean>, val listener: OnItemClickListener) :
    RecyclerView.Adapter<WarehouseFeeAdapter.ViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_warehouse_fee, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.itemView.findViewById<TextView>(R.id.tv_warehouse_name).text = item.warehouseName
        holder.itemView.findViewById<TextView>(R.id.tv_fee).text = item.totalFee
        // Fee and time are shown exactly as received, so any currency or date format comes from
        // the data.
        holder.itemView.findViewById<TextView>(R.id.tv_time).text = item.chargeTime
        holder.itemView.setOnClickListener {
            // adapterPosition is read when the tap happens, not at bind time, so it reflects the
            // row's current place in the adapter.
            listener.onItemClick(holder.adapterPosition)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
