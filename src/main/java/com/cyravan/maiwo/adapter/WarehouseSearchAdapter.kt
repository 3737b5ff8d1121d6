/*
 * Lists warehouse search results by name and address and passes a tapped row's position to the
 * listener; the adapter does nothing else on a tap.
 */
package com.cyravan.maiwo.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.WareHouseSearchBean
import com.cyravan.maiwo.listener.OnItemClickListener

/**
 * 仓库搜索结果：名称、地址；点击在地图上定位
 */
class WarehouseSearchAdapter(private val list: List<WareHouseSearchBean>, val listener: OnItemClickListener) :
    RecyclerView.Adapter<WarehouseSearchAdapter.ViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_warehouse_search, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.itemView.findViewById<TextView>(R.id.tv_warehouse_name).text = item.warehouseName
        // Name and address are shown as received, without formatting.
        holder.itemView.findViewById<TextView>(R.id.tv_address).text = item.address
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, via adapterPosition, so it matches the
            // row's current index in list.
            listener.onItemClick(holder.adapterPosition)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
