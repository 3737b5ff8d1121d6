/*
 * Shows car sources in item_other_car_source rows, leaving all view filling and click handling to
 * OtherCarSourceViewHolder.bind.
 */
package com.cyravan.maiwo.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.viewHolder.OtherCarSourceViewHolder
import com.cyravan.maiwo.bean.CarSourceInfo

/**
 * 店铺的车源
 */
class SellHotCarAdapter (val activity: Activity, private var list: List<CarSourceInfo>) :
    RecyclerView.Adapter<OtherCarSourceViewHolder>() {

    /**
     * Only swaps the list; the caller notifies.
     */
    fun setCarList(list: List<CarSourceInfo>) {
        this.list = list
    }

    /**
     * Counts the current list, so after setCarList the count follows the new list.
     */
    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OtherCarSourceViewHolder =
        OtherCarSourceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_other_car_source, parent, false))

    override fun onBindViewHolder(holder: OtherCarSourceViewHolder, position: Int) {
        // The holder is passed to its own bind together with the activity and the car at this
        // position; the adapter sets no views itself.
        holder.bind(activity, holder, list[position])
    }
}
