/*
 * Flattens a list of brands, each holding a modelList, into one row per model. The flat row
 * position is mapped back to a brand index and a model index at bind time. Those two indices are
 * what a click reports to OnCarClickListener, so the caller can look the model up in the same
 * list.
 */
package com.cyravan.maiwo.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.MyCarBrandBean
import com.cyravan.maiwo.listener.OnCarClickListener

/**
 * 一个仓库里按品牌分组的车型：每个品牌的车型依次成行，点击报出（品牌位置，车型位置）
 */
class CarModelAdapter(
    val activity: Activity,
    private val list: List<MyCarBrandBean>,
    val listener: OnCarClickListener
) : RecyclerView.Adapter<CarModelAdapter.ViewHolder>() {

    /**
     * The row count is the sum of every brand's model count, and a null modelList counts as zero;
     * for example, brands with 2, null and 3 models give 5 rows.
     */
    override fun getItemCount(): Int = list.sumBy { it.modelList?.size ?: 0 }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_my_car_model, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Walks the brands to turn the flat row position into (brand, model).
        var rest = position
        var brandPosition = 0
        // Example with model counts [2, 0, 3] and position 3: 3 >= 2 leaves rest 1 at brand 1; 1
        // >= 0 leaves rest 1 at brand 2; 1 < 3 stops the loop, giving brand 2, model 1. A brand
        // with no models is always stepped over, because rest >= 0 holds for it.
        while (rest >= (list[brandPosition].modelList?.size ?: 0)) {
            rest -= list[brandPosition].modelList?.size ?: 0
            brandPosition++
        }
        val modelPosition = rest
        val model = list[brandPosition].modelList[modelPosition]
        holder.itemView.findViewById<TextView>(R.id.tv_catalog_name).text = model?.catalogname
        holder.itemView.findViewById<TextView>(R.id.tv_model_name).text = model?.modelName
        // The click reports the brand and model indices computed in this bind, not the adapter
        // position.
        holder.itemView.setOnClickListener { listener.onCarClick(brandPosition, modelPosition) }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
