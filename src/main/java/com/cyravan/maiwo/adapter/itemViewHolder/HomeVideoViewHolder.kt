/*
 * Shows car videos as a horizontal list nested inside one row of an outer RecyclerView. bindData
 * makes the "more" text open the main screen at index 2. It then gives the inner list a new
 * horizontal layout manager and an anonymous quick adapter over the supplied list. Each item shows
 * a rounded cover image and the video text, and a tap passes the whole list and the tapped
 * position to the video player.
 */
package com.cyravan.maiwo.adapter.itemViewHolder

import android.app.Activity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.CarVideoBean
import com.cyravan.maiwo.util.ImageLoader

class HomeVideoViewHolder :RecyclerView.ViewHolder {

    var view:View?=null
    constructor(view: View?) : super(view!!) {
        this.view = view
    }

    fun bindData(activity: Activity,infos:ArrayList<CarVideoBean>){
        val manager = LinearLayoutManager(activity)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        manager.isSmoothScrollbarEnabled = true
        manager.isAutoMeasureEnabled = true
        view!!.findViewById<TextView>(R.id.video_more_tv).setOnClickListener {
            ActivityNavigator.openMainWithIndex(activity,2)
        }
        view!!.findViewById<RecyclerView>(R.id.home_video_rv).apply {
            layoutManager = manager
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            // The adapter is kept in a local so its click listener can be set before it is
            // attached; inside apply, this.adapter refers to the RecyclerView's property.
            val adapter = object :BaseQuickAdapter<CarVideoBean,BaseViewHolder>(R.layout.adapter_item_home_car_video_layout,infos) {

                override fun convert(holder: BaseViewHolder?, bean: CarVideoBean?) {

                    val context = holder!!.itemView.context
                    val imageView = holder.itemView.findViewById<ImageView>(R.id.ivCar)
                    ImageLoader.loadRoundedUrl(context, imageView, bean!!.indexUrl,R.drawable.default_video_image)
                    holder.itemView.findViewById<TextView>(R.id.detail_des_tv).text = bean.content

                }
            }
            adapter.setOnItemClickListener { _, _, position ->
                ActivityNavigator.openVodPlayer(activity, infos, position, 1, 0)
            }
            this.adapter = adapter
        }
    }



}
