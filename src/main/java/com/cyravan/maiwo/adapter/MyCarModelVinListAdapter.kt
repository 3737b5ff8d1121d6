/*
 * Lists one model's cars grouped by warehouse. Each warehouse takes a title row followed by one
 * row per car in its modelList. locate() maps a flat position to (warehouse index, car index),
 * with -1 as the car index for the title row. The view type, the bind and the click report all
 * rely on that mapping, and a click reports the warehouse and car indices.
 */
package com.cyravan.maiwo.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.MyCarModelVinWarehouseBean
import com.cyravan.maiwo.listener.OnCarClickListener

/**
 * 一个车型在各仓库的车：每个仓库一行标题，其下每台车一行（VIN、库位、库存状态、入库时间），
 * 点击车行报出（仓库位置，车位置）
 */
class MyCarModelVinListAdapter(
    private val list: List<MyCarModelVinWarehouseBean>,
    val listener: OnCarClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_WAREHOUSE = 1
        private const val TYPE_CAR = 2
    }

    /** (warehouse position, car position), car position -1 for the warehouse title row */
    private fun locate(position: Int): Pair<Int, Int> {
        // For example, with car counts [2, 1]: position 0 is (0, -1), positions 1 and 2 are (0, 0)
        // and (0, 1), position 3 is (1, -1) and position 4 is (1, 0). Each group takes its title
        // row, then its cars.
        var rest = position
        for (i in list.indices) {
            if (rest == 0) return Pair(i, -1)
            rest--
            val size = list[i].modelList?.size ?: 0
            if (rest < size) return Pair(i, rest)
            rest -= size
        }
        // Reached only for a position at or beyond getItemCount.
        throw IndexOutOfBoundsException("position $position")
    }

    /**
     * Each warehouse counts as one title row plus its cars, so a warehouse with a null modelList
     * still shows its title.
     */
    override fun getItemCount(): Int = list.sumBy { 1 + (it.modelList?.size ?: 0) }

    /**
     * locate walks the groups from the start on every call, so the cost grows with the number of
     * warehouses.
     */
    override fun getItemViewType(position: Int): Int =
        if (locate(position).second == -1) TYPE_WAREHOUSE else TYPE_CAR

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than TYPE_WAREHOUSE gets the car row layout.
        val layout = if (viewType == TYPE_WAREHOUSE) R.layout.item_my_car_vin_warehouse else R.layout.item_my_car_model_warehouse_opt
        return ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (group, child) = locate(position)
        val warehouse = list[group]
        if (child == -1) {
            holder.itemView.findViewById<TextView>(R.id.tv_warehouse_name).text = warehouse.warehouseName
            return
        }
        // The car index comes from locate, so it is always below the size of this warehouse's
        // modelList.
        val bean = warehouse.modelList[child]
        holder.itemView.findViewById<TextView>(R.id.tv_vin).text = "VIN：${bean.vin}"
        holder.itemView.findViewById<TextView>(R.id.tv_position_area).text = bean.storageNum
        holder.itemView.findViewById<TextView>(R.id.tv_state).text = "库存状态：${bean.sale_stateStr}"
        holder.itemView.findViewById<TextView>(R.id.tv_in_time).text = "入库时间：${bean.adddate}"
        holder.itemView.setOnClickListener { listener.onCarClick(group, child) }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
