/*
 * Shows one MyCarVinBean as a fixed list of three rows: a header with storage number, name and
 * picture; a detail card with VIN, warehouse, address, stock state and entry time, plus a location
 * tap that opens map navigation; and a row holding a nested RecyclerView of media URLs.
 * getItemViewType maps each position to a type constant, onCreateViewHolder inflates the layout
 * for that type, and onBindViewHolder fills it from the shared bean. The nested list gets its
 * layout manager once, when the holder is created, and gets a new CarPicAdapter on each bind.
 */
package com.cyravan.maiwo.adapter

import android.app.Activity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.MyCarVinBean
import com.cyravan.maiwo.util.ImageLoader
import com.cyravan.maiwo.util.MapLauncher
import kotlinx.android.synthetic.main.item_car_opt1.view.*
import kotlinx.android.synthetic.main.item_car_opt2.view.*
import kotlinx.android.synthetic.main.item_car_opt3.view.*

class MyCarModelVinDetailAdapter
    (val activity: Activity,
     private val data: MyCarVinBean) : RecyclerView.Adapter<MyCarModelVinDetailAdapter.MyCarOptViewHolder>() {

    // View type ids returned by getItemViewType and switched on in both onCreateViewHolder and
    // onBindViewHolder.
    companion object {
        const val TYPE_OPTION1 = 1
        const val TYPE_OPTION2 = 2
        const val TYPE_OPTION3 = 3
    }

    // The count is fixed at three whatever the bean holds, so position 2 is the only row that
    // resolves to TYPE_OPTION3.
    override fun getItemCount(): Int {
        return 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyCarOptViewHolder {
        if (viewType == TYPE_OPTION1) {
            return MyCarOptViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_car_opt1, parent, false))
        } else if (viewType == TYPE_OPTION2) {
            return MyCarOptViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_car_opt2, parent, false))
        }

        // Any type other than 1 or 2 reaches this point; the layout manager is set here so each
        // holder gets it once, not on every bind.
        val holder = MyCarOptViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_car_opt3, parent, false))
        holder.itemView.recyclerView
                .layoutManager = LinearLayoutManager(parent.context)
        return holder
    }

    override fun onBindViewHolder(holder: MyCarOptViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_OPTION1 -> {
                holder.itemView.tv_area.text = data.storageNum
                holder.itemView.tv_model_name.text = data.carName
                // The picture load is skipped when carPic is null, but an empty string is still
                // passed to the loader.
                data.carPic?.let {
                    ImageLoader.loadUrl(activity, holder.itemView.iv_all, it)
                }
            }

            TYPE_OPTION2 -> {
                holder.itemView.tv_vin.text = "VIN：${data.vin}"
                holder.itemView.tv_warehouse_name.text = "仓库：${data.warehouseName}"
                holder.itemView.tv_address.text = "地址：：${data.address}"
                holder.itemView.tv_state.text = "库存状态：${data.sale_stateStr}"
                holder.itemView.tv_in_time.text = "入库时间：${data.adddate}"
                holder.itemView.tv_location.setOnClickListener {
                    if (data.dimension == null ||
                            data.longitude == null ||
                            data.address == null) {
                        return@setOnClickListener
                    }
                    MapLauncher.navigate(activity,
                            data.dimension!!.toDouble(),
                            data.longitude!!.toDouble(),
                            data.address!!)
                }
            }

            else -> {
                // Builds the URL list in a fixed order: video, car picture, then the four corner
                // pictures, skipping null or empty ones. For example, with only carPic and
                // leftBackPic set, the list is [carPic, leftBackPic].
                val picList = ArrayList<String>()
                if (!data.carVideo.isNullOrEmpty()) {
                    picList.add(data.carVideo!!)
                }
                if (!data.carPic.isNullOrEmpty()) {
                    picList.add(data.carPic!!)
                }
                if (!data.leftFrontPic.isNullOrEmpty()) {
                    picList.add(data.leftFrontPic!!)
                }
                if (!data.leftBackPic.isNullOrEmpty()) {
                    picList.add(data.leftBackPic!!)
                }
                if (!data.rightFrontPic.isNullOrEmpty()) {
                    picList.add(data.rightFrontPic!!)
                }
                if (!data.rightBackPic.isNullOrEmpty()) {
                    picList.add(data.rightBackPic!!)
                }

                // Assigning a new adapter replaces the one from any earlier bind of this holder.
                holder.itemView.recyclerView.adapter = CarPicAdapter(activity, picList)
            }
        }
    }

    // Position 0 maps to the header, 1 to the detail card, and every other position to the picture
    // row.
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_OPTION1
            1 -> TYPE_OPTION2
            else -> TYPE_OPTION3
        }
    }

    class MyCarOptViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
