/*
 * Shows the user's cars in one of two layouts chosen by type, both using item_my_car_model. Type 0
 * flattens the brands' model lists into one row per model and reports (brand index, model index)
 * on click. Any other type shows one row per warehouse and reports (warehouse index, 0). The type
 * is fixed at construction, so switching layouts needs a new adapter.
 */
package com.cyravan.maiwo.adapter

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.MyCarBrandBean
import com.cyravan.maiwo.bean.MyCarWarehouseBean
import com.cyravan.maiwo.listener.OnCarClickListener

/**
 * 我的车辆：type 0 按车型（品牌下的车型逐行，点击报出（品牌位置，车型位置）），
 * 其它按仓库（每个仓库一行，点击报出（仓库位置，0））
 */
class MyCarListAdapter(
    val fragment: Fragment,
    private val brands: List<MyCarBrandBean>,
    private val warehouses: List<MyCarWarehouseBean>,
    private val type: Int,
    val listener: OnCarClickListener
) : RecyclerView.Adapter<MyCarListAdapter.ViewHolder>() {

    /**
     * With type 0, brands with 2 and 3 models give 5 rows and a null modelList adds none; with any
     * other type, the row count is the number of warehouses.
     */
    override fun getItemCount(): Int =
        if (type == 0) brands.sumBy { it.modelList?.size ?: 0 } else warehouses.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_my_car_model, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (type == 0) {
            var rest = position
            var brandPosition = 0
            // The same walk as CarModelAdapter: subtract each brand's model count until the
            // remainder falls inside a brand. For example, counts [1, 2] and position 2 give brand
            // 1, model 1.
            while (rest >= (brands[brandPosition].modelList?.size ?: 0)) {
                rest -= brands[brandPosition].modelList?.size ?: 0
                brandPosition++
            }
            val modelPosition = rest
            val model = brands[brandPosition].modelList[modelPosition]
            holder.itemView.findViewById<TextView>(R.id.tv_catalog_name).text = model?.catalogname
            holder.itemView.findViewById<TextView>(R.id.tv_model_name).text = model?.modelName
            holder.itemView.setOnClickListener { listener.onCarClick(brandPosition, modelPosition) }
        } else {
            // Warehouse rows reuse the model layout, putting the warehouse name in the catalog
            // field and clearing the model field so a recycled model row shows nothing stale.
            val warehouse = warehouses[position]
            holder.itemView.findViewById<TextView>(R.id.tv_catalog_name).text = warehouse.warehouseName
            holder.itemView.findViewById<TextView>(R.id.tv_model_name).text = ""
            // The second argument is always 0 here, so the listener must use the type to tell
            // warehouse clicks from model clicks.
            holder.itemView.setOnClickListener { listener.onCarClick(position, 0) }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
