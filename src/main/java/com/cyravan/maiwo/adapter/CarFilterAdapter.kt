/*
 * Shows each string in a SelectOption's list as a tappable row and keeps the chosen strings in
 * that option's selectOptions collection. The selection lives in the SelectOption, not in the
 * views: binding reads it to pick the selected or unselected background, and a tap adds or removes
 * the string there. After each tap the adapter redraws all rows and then reports the tapped
 * position to the ItemSelectListener.
 */
package com.cyravan.maiwo.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.util.SelectOption
import com.cyravan.maiwo.listener.ItemSelectListener

class CarFilterAdapter(private val selectOption: SelectOption, val listener: ItemSelectListener) : RecyclerView.Adapter<CarFilterAdapter.MyCarFilterViewHolder>() {
    override fun getItemCount(): Int {
        return selectOption.list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyCarFilterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_car_filter, parent, false)
        return MyCarFilterViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: MyCarFilterViewHolder, position: Int) {
            val item = selectOption.list[position]
            viewHolder.itemView.findViewById<TextView>(R.id.tv).setText(item)
            // Membership is tested by value, so equal strings at different positions show and
            // toggle together.
            if(selectOption.selectOptions.contains(item)){
                viewHolder.itemView.findViewById<TextView>(R.id.tv).setBackgroundResource(R.drawable.car_filter_selected)
            }else{
                viewHolder.itemView.findViewById<TextView>(R.id.tv).setBackgroundResource(R.drawable.car_filter_no_selected)
            }
            viewHolder.itemView.setOnClickListener {
                if(selectOption.selectOptions.contains(item)){
                    selectOption.selectOptions.remove(item)
                }else{
                    selectOption.selectOptions.add(item)
                }
                // All rows are rebound, not only the tapped one, so every background matches the
                // updated selection before the listener is called.
                notifyDataSetChanged()
                listener.onItemSelected(position)
            }
    }

    class MyCarFilterViewHolder(itemView: View):RecyclerView.ViewHolder(itemView)
}
