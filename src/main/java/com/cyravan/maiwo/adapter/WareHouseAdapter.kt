/*
 * Binds each warehouse row with its name and address; the adapter holds no click handling or
 * selection, and its list is fixed at construction.
 */
package com.cyravan.maiwo.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyravan.maiwo.R
import android.app.Activity
import com.cyravan.maiwo.bean.WareHouseBean

/**
 * 仓库列表：名称、地址
 */
class WareHouseAdapter(val activity: Activity, private val list: List<WareHouseBean>) :
    RecyclerView.Adapter<WareHouseAdapter.ViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_ware_house, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // Name and address go straight into their text views without any formatting.
        holder.itemView.findViewById<TextView>(R.id.tv_warehouse_name).text = item.warehouseName
        holder.itemView.findViewById<TextView>(R.id.tv_address).text = item.address
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
