/*
 * Shows a list of image URL strings, one item_car_pic row per entry, each image loaded through
 * ImageLoader.
 */
package com.cyravan.maiwo.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.cyravan.maiwo.R
import com.cyravan.maiwo.util.ImageLoader

/**
 * 在库车辆的视频封面和照片，一行一张
 */
class CarPicAdapter(val activity: Activity, private val list: List<String>) :
    RecyclerView.Adapter<CarPicAdapter.ViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_car_pic, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The string at this position goes to ImageLoader.loadUrl unchanged, with the adapter's
        // activity as the context for loading.
        ImageLoader.loadUrl(activity, holder.itemView.findViewById<ImageView>(R.id.iv_pic), list[position])
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
