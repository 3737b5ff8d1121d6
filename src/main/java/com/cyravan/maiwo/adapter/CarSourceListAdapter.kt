/*
 * Inflates item_car_source_list rows and hands all binding to CarSourceViewHolder. The optional
 * RedPacketInfo is passed unchanged to each row's bind.
 */
package com.cyravan.maiwo.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.viewHolder.CarSourceViewHolder
import com.cyravan.maiwo.bean.CarSourceInfo
import com.cyravan.maiwo.bean.RedPacketInfo

/**
 * 车源列表（搜索结果、收藏）；带红包时点击打开带红包的车源详情
 */
class CarSourceListAdapter @JvmOverloads constructor(private var list: List<CarSourceInfo>, val activity: Activity, private val redPacketInfo: RedPacketInfo? = null) :
    RecyclerView.Adapter<CarSourceViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarSourceViewHolder =
        CarSourceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_car_source_list, parent, false))

    override fun onBindViewHolder(holder: CarSourceViewHolder, position: Int) {
        // redPacketInfo is null unless the three-argument constructor was used; @JvmOverloads lets
        // Java callers leave it out.
        holder.bind(activity, holder, list[position], redPacketInfo)
    }
}
