/*
 * Lists inbound or outbound records, each row showing the one caller-given title plus the car
 * name, VIN and time of its record.
 */
package com.cyravan.maiwo.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyravan.maiwo.R
import android.support.v4.app.Fragment
import com.cyravan.maiwo.bean.WareHouseHistoryBean

/**
 * 出入库记录：车型、VIN、时间，标题为入库或出库
 */
class WareHouseHistoryAdapter(val fragment: Fragment, private val list: List<WareHouseHistoryBean>, val title: String?) :
    RecyclerView.Adapter<WareHouseHistoryAdapter.ViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_ware_house_history, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // Every row gets the same title passed to the constructor, so one adapter shows a single
        // heading for all records; a null title leaves the text empty.
        holder.itemView.findViewById<TextView>(R.id.tv_title).text = title
        holder.itemView.findViewById<TextView>(R.id.tv_car_name).text = item.carName
        // The VIN gets a fixed label prefix, so "ABC" reads "VIN：ABC".
        holder.itemView.findViewById<TextView>(R.id.tv_vin).text = "VIN：" + item.vin
        // adddate is shown as received, without reformatting.
        holder.itemView.findViewById<TextView>(R.id.tv_time).text = item.adddate
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
