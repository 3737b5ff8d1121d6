/*
 * Shows car sources in item_new_home_car_source rows, handing each one to
 * NewHomeCarSourceViewHolder.bind for filling.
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
 * 热销专区：全部热销车源
 */
class SellHotMoreAdapter (val activity: Activity, private var list: List<CarSourceInfo>) :
    RecyclerView.Adapter<NewHomeCarSourceViewHolder>() {

    /**
     * Replaces the list without notifying, so the caller must call a notify method afterwards or
     * the rows stay stale.
     */
    fun setData(list: List<CarSourceInfo>) {
        this.list = list
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewHomeCarSourceViewHolder =
        NewHomeCarSourceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_new_home_car_source, parent, false))

    override fun onBindViewHolder(holder: NewHomeCarSourceViewHolder, position: Int) {
        // The adapter passes the activity, the holder and the car, and sets no views itself.
        holder.bind(activity, holder, list[position])
    }
}
