/*
 * Inflates item_new_home_car_source rows and hands binding of each CarSourceInfo to
 * NewHomeCarSourceViewHolder, one row per list entry.
 */
package com.cyravan.maiwo.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.viewHolder.NewHomeCarSourceViewHolder
import com.cyravan.maiwo.bean.CarSourceInfo

/**
 * 首页热销车源（两列网格）
 */
class NewHomeDetailCarSourceAdapter (private var list: List<CarSourceInfo>, val activity: Activity) :
    RecyclerView.Adapter<NewHomeCarSourceViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewHomeCarSourceViewHolder =
        NewHomeCarSourceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_new_home_car_source, parent, false))

    override fun onBindViewHolder(holder: NewHomeCarSourceViewHolder, position: Int) {
        // The holder receives itself as an argument, along with the activity and the row's
        // CarSourceInfo.
        holder.bind(activity, holder, list[position])
    }
}
