/*
 * Shows seller entries as a horizontal list nested inside one row of an outer RecyclerView. The
 * caller wraps an inflated row view in this holder and then calls bindData with the hosting
 * activity and the seller list. bindData gives the inner list a layout manager and an anonymous
 * quick adapter, and makes the header text open the full company list. Each item loads a rounded
 * image, shows the company name and how many cars are on sale, toggles two badges by status codes,
 * and opens that seller's detail screen when tapped.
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
import com.cyravan.maiwo.bean.HomeSelectSellerBean
import com.cyravan.maiwo.util.ImageLoader

class HomeSellerViewHolder : RecyclerView.ViewHolder {
    var view: View? = null

    /**
     * The view is force-unwrapped, so passing null throws before the holder exists.
     */
    constructor(view: View?) : super(view!!) {
        this.view = view
    }

    fun bindData(activity: Activity,infos: java.util.ArrayList<HomeSelectSellerBean>){
        val manager = LinearLayoutManager(activity)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        manager.isSmoothScrollbarEnabled = true
        manager.isAutoMeasureEnabled = true
        // Every bindData call creates a new manager and adapter, replacing whatever the inner list
        // held before.
        view!!.findViewById<RecyclerView>(R.id.good_seller_rv).apply {
            layoutManager = manager
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = object :BaseQuickAdapter<HomeSelectSellerBean, BaseViewHolder>(R.layout.adapter_item_home_seller_layout,infos){
                override fun convert(holder: BaseViewHolder?, bean: HomeSelectSellerBean?) {
                    val context = holder!!.itemView.context
                    val imageView = holder.itemView.findViewById<ImageView>(R.id.ivCar)
                    ImageLoader.loadRoundedUrl(context, imageView, bean!!.mentou_img,R.drawable.default_video_image)
                    holder.itemView.findViewById<TextView>(R.id.detail_des_tv).text = bean.company_name
                    holder.itemView.findViewById<TextView>(R.id.sell_car_count_tv).text = "${bean.count} 台在售"

                    // This badge shows only when is_mentou is exactly 1; any other value, such as
                    // 0 or 2, hides it. Both branches are needed because recycled item views keep
                    // their old visibility.
                    if (bean.is_mentou!=1){
                        holder.itemView.findViewById<ImageView>(R.id.home_seller_door_tv).visibility = View.GONE
                    }
                    else{
                        holder.itemView.findViewById<ImageView>(R.id.home_seller_door_tv).visibility = View.VISIBLE
                    }

                    // The second badge follows the same pattern but shows only when com_check
                    // equals 2.
                    if (bean.com_check!=2){
                        holder.itemView.findViewById<ImageView>(R.id.home_seller_com_tv).visibility = View.GONE
                    }
                    else{
                        holder.itemView.findViewById<ImageView>(R.id.home_seller_com_tv).visibility = View.VISIBLE
                    }

                    holder.itemView.setOnClickListener {
                        ActivityNavigator.openBusinessInfo(activity,bean.id.toString())
                    }
                }
            }
        }

        view!!.findViewById<TextView>(R.id.good_seller_tv).setOnClickListener {
            ActivityNavigator.openCompanyAllList(activity)
        }
    }
}
