/*
 * Binds CarIndexPriceInfo entries into item_price_index rows showing the model, the guide and
 * suggested prices, and the purchase time.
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
import com.cyravan.maiwo.bean.CarIndexPriceInfo

/**
 * 直营行情指数列表：车型、指导价、建议价、购车时间
 */
class PriceIndexAdapter(val activity: Activity, private val list: List<CarIndexPriceInfo>) :
    RecyclerView.Adapter<PriceIndexAdapter.ViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_price_index, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.itemView.findViewById<TextView>(R.id.tv_car_name).text = item.catalogname
        // Both prices are appended to their labels as received, with no number formatting.
        holder.itemView.findViewById<TextView>(R.id.tv_guide_price).text = "指导价：" + item.guidePrice
        holder.itemView.findViewById<TextView>(R.id.tv_suggest_price).text = "建议价：" + item.suggestPrice
        holder.itemView.findViewById<TextView>(R.id.tv_time).text = item.shoppingtime
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
