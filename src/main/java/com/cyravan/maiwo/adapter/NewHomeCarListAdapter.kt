/*
 * Builds a home screen list of exactly five rows from one NewHomeBean, in fixed order: header, hot
 * cars, videos, latest cars and sellers. getItemViewType maps a position to a type constant,
 * onCreateViewHolder maps that type to a layout and holder class, and onBindViewHolder picks the
 * action by holder class and hands each holder its part of homeDataBean. Callers assign
 * homeDataBean, and assigning it does not notify the adapter, so the caller must refresh the list
 * afterwards.
 */
package com.cyravan.maiwo.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.itemViewHolder.HomeSellerViewHolder
import com.cyravan.maiwo.adapter.itemViewHolder.HomeVideoViewHolder
import com.cyravan.maiwo.adapter.viewHolder.HomeHeadViewHolder
import com.cyravan.maiwo.adapter.viewHolder.HomeLatestCarViewHolder
import com.cyravan.maiwo.adapter.viewHolder.HomeSellHotViewHolder
import com.cyravan.maiwo.bean.NewHomeBean

class NewHomeCarListAdapter(private val mActivity: Activity?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    companion object {
        /**
         * The values 1 to 5 only need to be distinct; getItemViewType and onCreateViewHolder are
         * the only places that read them.
         */
        private const val TYPE_HEADER = 1
        private const val TYPE_HOT_CAR = 2
        private const val TYPE_VIDEO = 3
        private const val TYPE_LATEST_CAR = 4
        private const val TYPE_SELLER = 5
    }


    /**
     * Shared by getItemCount and onBindViewHolder; while it is null the list is empty, so no
     * binding runs.
     */
    var homeDataBean: NewHomeBean? = null

    override fun getItemCount(): Int {
        // The count is always 5 once data is set, whatever the size of each inner list, because
        // each section is a single row and its holder shows the whole list.
        return if (homeDataBean == null) 0 else 5
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val data = homeDataBean
        when (viewHolder) {
            is HomeHeadViewHolder -> {
                // The header holder takes the whole bean, which may be null, and gets the activity
                // through its constructor rather than here.
                viewHolder.bindView(data)
            }
            is HomeSellHotViewHolder -> {
                // Both `!!` calls depend on the count being 0 while the bean is null and on the
                // adapter being built with a non-null activity; otherwise binding throws.
                viewHolder.bindData(mActivity!!, data!!.hotCars)
            }
            is HomeVideoViewHolder -> {
                viewHolder.bindData(mActivity!!, data!!.selectedVideos)
            }
            is HomeLatestCarViewHolder -> {
                viewHolder.bindData(mActivity!!, data!!.newCars)
            }
            is HomeSellerViewHolder -> {
                viewHolder.bindData(mActivity!!, data!!.selectedSellers)
            }
        }
    }

    /**
     * Every branch dereferences mActivity, so a null activity fails here as soon as the first row
     * is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == TYPE_HEADER) {
            val view = mActivity!!.layoutInflater.inflate(
                R.layout.adapter_rec_home_header,
                parent,
                false
            )
            viewHolder = HomeHeadViewHolder(view,mActivity)
        } else if (viewType == TYPE_HOT_CAR) {
            val view = mActivity!!.layoutInflater.inflate(
                R.layout.item_home_sell_hot_car_source,
                parent,
                false
            )
            viewHolder = HomeSellHotViewHolder(view)
        } else if (viewType == TYPE_VIDEO) {
            val view = mActivity!!.layoutInflater.inflate(
                R.layout.item_home_video_car_source,
                parent,
                false
            )
            viewHolder = HomeVideoViewHolder(view)
        } else if (viewType == TYPE_LATEST_CAR) {
            val view = mActivity!!.layoutInflater.inflate(
                R.layout.item_home_latest_car_source,
                parent,
                false
            )
            viewHolder = HomeLatestCarViewHolder(view)
        } else if (viewType == TYPE_SELLER) {
            val view = mActivity!!.layoutInflater.inflate(
                R.layout.item_home_seller,
                parent,
                false
            )
            viewHolder = HomeSellerViewHolder(view)
        }else {
            // Fallback for an unknown type; it reuses the hot car layout and holder, although
            // getItemViewType only returns the five known types.
            val view = mActivity!!.layoutInflater.inflate(
                R.layout.item_home_sell_hot_car_source,
                parent,
                false
            )
            viewHolder = HomeSellHotViewHolder(view)
        }
        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        // Positions map straight to types, for example 2 gives TYPE_VIDEO; any position of 4 or
        // more gives TYPE_SELLER, and with a count of 5 only position 4 reaches it.
        return if (position == 0) {
            TYPE_HEADER
        } else if (position == 1) {
            TYPE_HOT_CAR
        } else if (position == 2) {
            TYPE_VIDEO
        } else if (position == 3) {
            TYPE_LATEST_CAR
        } else {
            TYPE_SELLER
        }
    }
}
