/*
 * Inflates item_car_source_recommend rows and hands binding of each CarSourceInfo to
 * CarSourceRecommendViewHolder, one row per list entry.
 */
package com.cyravan.maiwo.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.viewHolder.CarSourceRecommendViewHolder
import com.cyravan.maiwo.bean.CarSourceInfo

/**
 * 车源详情页下方的推荐车源
 */
class CarSourceRecommendAdapter (private var list: List<CarSourceInfo>, val activity: Activity) :
    RecyclerView.Adapter<CarSourceRecommendViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarSourceRecommendViewHolder =
        CarSourceRecommendViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_car_source_recommend, parent, false))

    override fun onBindViewHolder(holder: CarSourceRecommendViewHolder, position: Int) {
        // The holder receives itself as an argument, along with the activity and the row's
        // CarSourceInfo.
        holder.bind(activity, holder, list[position])
    }
}
