/*
 * Shows the strings in selectOption.list as filter chips and keeps a single selection in
 * selectOption.selectOptions, which the caller shares and can read back. Each bind sets a chip's
 * background by whether its string is in the selection. A click on an unselected chip clears the
 * selection, adds that chip's string, redraws every row and reports the position to the listener.
 */
package com.cyravan.maiwo.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.util.SelectOption
import com.cyravan.maiwo.listener.ItemSelectListener as OnItemSelectListener
import kotlinx.android.synthetic.main.item_car_model_filter.view.*

class MyCarModelVinListFilterAdapter(private val selectOption: SelectOption,
                                     val listener: OnItemSelectListener)
    : RecyclerView.Adapter<MyCarModelVinListFilterAdapter.MyCarModelVinListFilterViewHolder>() {

    override fun getItemCount(): Int {
        return selectOption.list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyCarModelVinListFilterViewHolder {
        return MyCarModelVinListFilterViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_car_model_filter, parent, false))
    }

    override fun onBindViewHolder(holder: MyCarModelVinListFilterViewHolder, position: Int) {
        val option = selectOption.list[position]
        holder.itemView.tv.text = option
        // Membership is checked by string value, so duplicate strings in the list are highlighted
        // together.
        if (selectOption.selectOptions.contains(option)) {
            holder.itemView.tv.setBackgroundResource(R.drawable.car_filter_selected)
        } else {
            holder.itemView.tv.setBackgroundResource(R.drawable.car_filter_no_selected)
        }
        // Clicking the chip that is already selected returns early, so the selection can never
        // become empty and the listener is not called again.
        holder.itemView.setOnClickListener {
            if (selectOption.selectOptions.contains(option)) {
                return@setOnClickListener
            } else {
                selectOption.selectOptions.clear()
            }
            selectOption.selectOptions.add(option)
            // A full refresh is needed so the previously selected chip's background is reset as
            // well.
            notifyDataSetChanged()

            // The position is the index captured when this row was bound.
            listener.onItemSelected(position)
        }
    }

    class MyCarModelVinListFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
