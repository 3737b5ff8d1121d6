/*
 * Shows a fixed list of strings, one per row in item_vin, with no clicks and no updates after
 * construction.
 */
package com.cyravan.maiwo.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyravan.maiwo.R

/**
 * 提车资料审核里一个车型下的车架号，一行一个
 */
class VinAdapter(private val list: List<String>) : RecyclerView.Adapter<VinAdapter.ViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_vin, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The string is shown unchanged, with no label or formatting added.
        holder.itemView.findViewById<TextView>(R.id.tv_vin).text = list[position]
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
