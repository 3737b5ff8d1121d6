/*
 * Lists showroom cars as model, colour and price rows. Tapping a row starts the video upload
 * screen for that car through ActivityNavigator, with REQUEST_ADD_VIDEO as the request code.
 */
package com.cyravan.maiwo.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.R
import android.app.Activity
import com.cyravan.maiwo.bean.ExhibitionCarBean

/**
 * 展厅车辆列表：车型、颜色、价格；点一行上传该车的视频
 */
class ExhibitionCarAdapter(val activity: Activity, private val list: List<ExhibitionCarBean>) :
    RecyclerView.Adapter<ExhibitionCarAdapter.ViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_exhibition_car, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.itemView.findViewById<TextView>(R.id.tv_car_name).text = item.catalogname
        holder.itemView.findViewById<TextView>(R.id.tv_car_color).text = item.color
        holder.itemView.findViewById<TextView>(R.id.tv_car_price).text = item.price
        // A tap opens the video upload of the row's car; the list reloads on its RESULT_OK.
        holder.itemView.setOnClickListener {
            // The row's catalogname, dealerName, vehicleNumber and id are passed so the upload
            // screen can identify the car.
            ActivityNavigator.openShowCarAddVideo(activity, item.catalogname, item.dealerName, item.vehicleNumber, item.id, REQUEST_ADD_VIDEO)
        }
    }

    companion object {
        /**
         * Request code the hosting activity gets back for an upload started from this list.
         */
        const val REQUEST_ADD_VIDEO = 1
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
