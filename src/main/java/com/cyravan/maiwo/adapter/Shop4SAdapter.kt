/*
 * Binds each 4S shop row with its name, a label with its count of cars on sale, and a logo loaded
 * from a URL; rows have no click handling and the list is fixed at construction.
 */
package com.cyravan.maiwo.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyravan.maiwo.R
import android.app.Activity
import android.widget.ImageView
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.bean.Shop4SListInfo
import com.cyravan.maiwo.util.ImageLoader

/**
 * 4S 店列表：店名、在售车源数、店标
 */
class Shop4SAdapter(val activity: Activity, private val list: List<Shop4SListInfo>) :
    RecyclerView.Adapter<Shop4SAdapter.ViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_shop_4s, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.itemView.findViewById<TextView>(R.id.tv_shop_name).text = item.shop_name
        // The label and count are joined by string concatenation, so a count of 12 shows as "在售车源
        // 12".
        holder.itemView.findViewById<TextView>(R.id.tv_car_count).text = "在售车源 " + item.carSouceCount
        // logo_url is treated as a path and appended to ApiUrls.BASE_IMAGE_URL; the activity is
        // handed to ImageLoader as the load context.
        ImageLoader.loadUrl(activity, holder.itemView.findViewById<ImageView>(R.id.iv_logo), ApiUrls.BASE_IMAGE_URL + item.logo_url)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
