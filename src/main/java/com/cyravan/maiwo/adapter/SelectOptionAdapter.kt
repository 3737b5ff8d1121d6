/*
 * Shows one row per SelectOption: the group's title above a three-column grid of its choices,
 * where each cell's background reflects whether its text is in the group's selectOptions. Tapping
 * a cell adds or removes that text in selectOptions on the SelectOption object itself, so whoever
 * holds the list reads the current selection from it. After each tap the optional listener is told
 * and that grid redraws.
 */
package com.cyravan.maiwo.adapter

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.util.SelectOption

/**
 * 筛选项列表：一组或多组 SelectOption，每组一个标题和一格格可选的文字；点击切换该文字在
 * 组的已选列表里的有无。只有一组时（仓库选择），点击另报给 OnItemClickListener。
 */
class SelectOptionAdapter(val context: Context?, private val options: List<SelectOption>) :
    RecyclerView.Adapter<SelectOptionAdapter.ViewHolder>() {

    /**
     * Wraps a single group in a one-element list, so the outer list has exactly one row.
     */
    constructor(context: Context?, option: SelectOption) : this(context, arrayListOf(option))

    /**
     * Null until setOnItemClickListener is called; taps still toggle the selection without it.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_select_option, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = options[position]
        holder.itemView.findViewById<TextView>(R.id.tv_title).text = option.title
        val grid = holder.itemView.findViewById<RecyclerView>(R.id.recyclerView)
        // A new layout manager and grid adapter are attached on every bind, because a recycled row
        // may still hold another group's grid.
        grid.layoutManager = GridLayoutManager(holder.itemView.context, 3)
        grid.adapter = OptionGridAdapter(option)
    }

    private inner class OptionGridAdapter(private val option: SelectOption) : RecyclerView.Adapter<ViewHolder>() {
        override fun getItemCount(): Int = option.list.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_car_filter, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = option.list[position]
            val tv = holder.itemView.findViewById<TextView>(R.id.tv)
            tv.text = item
            tv.setBackgroundResource(
                if (option.selectOptions.contains(item)) R.drawable.car_filter_selected else R.drawable.car_filter_no_selected
            )
            holder.itemView.setOnClickListener {
                // The toggle runs before the listener, so the listener sees selectOptions already
                // updated: with "A" and "B" selected, tapping "A" leaves only "B".
                if (option.selectOptions.contains(item)) {
                    option.selectOptions.remove(item)
                } else {
                    option.selectOptions.add(item)
                }
                // The position passed is the cell's index within this group's grid, not the
                // group's row in the outer list.
                listener?.onItemClick(holder.adapterPosition)
                // Rebinds every cell of this grid only, so the tapped cell's background switches
                // to match its new state.
                notifyDataSetChanged()
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
