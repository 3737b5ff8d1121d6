/*
 * Lists the lines of one fee bill, each row showing a vehicle's VIN, day count and fee; rows take
 * no clicks.
 */
package com.cyravan.maiwo.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyravan.maiwo.R
import android.app.Activity
import com.cyravan.maiwo.bean.WarehouseFeeDetailBean

/**
 * 仓储费账单明细：每台车的 VIN、天数、费用
 */
class WarehouseFeeDetailAdapter(val activity: Activity, private val list: List<WarehouseFeeDetailBean>) :
    RecyclerView.Adapter<WarehouseFeeDetailAdapter.ViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_warehouse_fee_detail, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // The VIN gets a fixed label prefix, so "XYZ" reads "VIN：XYZ".
        holder.itemView.findViewById<TextView>(R.id.tv_vin).text = "VIN：" + item.vin
        // Days and fee are shown as received strings, with no unit or arithmetic applied here.
        holder.itemView.findViewById<TextView>(R.id.tv_days).text = item.days
        holder.itemView.findViewById<TextView>(R.id.tv_fee).text = item.fee
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
