package com.cyravan.maiwo.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyravan.maiwo.R
import com.cyravan.maiwo.ViewIds
import com.cyravan.maiwo.bean.util.SelectOption
import com.cyravan.maiwo.callback.ItemSelectListener

/**
 * Rows come from selectOption's list, and selection is tracked by item value, so equal entries
 * share one selected state.
 */
class CarFilterAdapter(private val selectOption: SelectOption, val listener: ItemSelectListener) : RecyclerView.Adapter<CarFilterAdapter.MyCarFilterViewHolder>() {
    override fun getItemCount(): Int {
        return selectOption.getList().size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyCarFilterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_car_filter, parent, false)
        return MyCarFilterViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: MyCarFilterViewHolder, position: Int) {
            val item = selectOption.getList()[position]
            viewHolder.itemView.findViewById<TextView>(ViewIds.Id.tv).setText(item)
            // The background reflects selection only at bind time, so it changes only when the row
            // is rebound.
            if(selectOption.getSelectOptions().contains(item)){
                viewHolder.itemView.findViewById<TextView>(ViewIds.Id.tv).setBackgroundResource(R.drawable.car_filter_selected)
            }else{
                viewHolder.itemView.findViewById<TextView>(ViewIds.Id.tv).setBackgroundResource(R.drawable.car_filter_no_selected)
            }
            // A click toggles the item in the selection collection, and notifyDataSetChanged
            // rebinds rows so backgrounds match. The listener then gets the position captured at
            // bind.
            viewHolder.itemView.setOnClickListener {
                if(selectOption.getSelectOptions().contains(item)){
                    selectOption.getSelectOptions().remove(item)
                }else{
                    selectOption.getSelectOptions().add(item)
                }
                notifyDataSetChanged()
                listener.onItemSelected(position)
            }
    }

    class MyCarFilterViewHolder(itemView: View):RecyclerView.ViewHolder(itemView)
}
