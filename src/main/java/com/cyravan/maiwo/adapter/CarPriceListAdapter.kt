/*
 * Binds CarPriceIndexInfo.TwoNetslistBean entries into item_car_price_list rows, one row per
 * entry. Only the guide price is formatted; the other fields are shown as received.
 */
package com.cyravan.maiwo.adapter

import android.app.Activity
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.CarPriceIndexInfo
import com.cyravan.maiwo.util.NumberUtils

/**
 * 车源行情列表：车型、指导价、降价、地区、电话
 */
class CarPriceListAdapter(val activity: Activity, private val list: List<CarPriceIndexInfo.TwoNetslistBean>) :
    RecyclerView.Adapter<CarPriceListAdapter.ViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_car_price_list, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.itemView.findViewById<TextView>(R.id.tv_car_name).text = item.catalogname
        // guidePrice is rounded by NumberUtils.formatTwoDecimals and followed by 万 (ten thousand),
        // so the row reads as an amount in units of ten thousand.
        holder.itemView.findViewById<TextView>(R.id.tv_guide_price).text = "指导价：" + NumberUtils.formatTwoDecimals(item.guidePrice) + "万"
        // cutPrice, area and tel are copied straight into their TextViews with no label or
        // formatting.
        holder.itemView.findViewById<TextView>(R.id.tv_cut_price).text = item.cutPrice
        holder.itemView.findViewById<TextView>(R.id.tv_area).text = item.area
        holder.itemView.findViewById<TextView>(R.id.tv_phone).text = item.tel
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
