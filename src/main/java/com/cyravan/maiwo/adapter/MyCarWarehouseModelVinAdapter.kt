/*
 * Shows a list of MyCarVinBean as RecyclerView rows, each inflated from
 * item_my_car_model_warehouse_opt and filled with the VIN, storage number, sale state text and add
 * date. Tapping a row passes two values to the listener: the constructor's `first` value, which
 * the adapter stores without changing, and that row's index.
 */
package com.cyravan.maiwo.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.MyCarVinBean
import com.cyravan.maiwo.listener.OnCarClickListener as OnTreeClickListener
import kotlinx.android.synthetic.main.item_my_car_model_warehouse_opt.view.*

class MyCarWarehouseModelVinAdapter(
    private val list: List<MyCarVinBean>,
    val first: Int,
    val listener: OnTreeClickListener
) :
    RecyclerView.Adapter<MyCarWarehouseModelVinAdapter.MyCarModelViewHolder>() {
    // The row count follows the size of the list passed in; this adapter never adds to it or
    // removes from it.
    override fun getItemCount(): Int = list.size

    class MyCarModelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(viewHolder: MyCarModelViewHolder, position: Int) {
        val bean = list[position]
        viewHolder.itemView?.apply {
            tv_vin.text = "VIN：${bean.vin}"
            tv_position_area.text = bean.storageNum
            tv_state.text = "库存状态：${bean.sale_stateStr}"
            tv_in_time.text = "入库时间：${bean.adddate}"
        }
        viewHolder.itemView.setOnClickListener {
            // `position` is the index captured when this row was bound, so the listener gets the
            // index in `list` as of that bind.
            listener.onCarClick(first, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyCarModelViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_my_car_model_warehouse_opt, parent, false)
        return MyCarModelViewHolder(view)
    }
}
