/*
 * Sets up a two-column grid of hot-selling car sources inside a home row and wires its "more" link
 * to the hot-sell area. Each bindData call creates a new layout manager and a new
 * NewHomeDetailCarSourceAdapter over infos, replacing the one held in mDetailCarSourceAdapter.
 */
package com.cyravan.maiwo.adapter.viewHolder

import android.app.Activity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.NewHomeDetailCarSourceAdapter
import com.cyravan.maiwo.bean.CarSourceInfo

class HomeSellHotViewHolder(var view: View?) : RecyclerView.ViewHolder(view!!) {

    /**
     * This property is lateinit, so reading it before the first bindData call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mDetailCarSourceAdapter: NewHomeDetailCarSourceAdapter

    fun bindData(activity: Activity, infos: ArrayList<CarSourceInfo>) {
        // Despite the variable name, this is a GridLayoutManager with a span count of 2, so items
        // fill two per row.
        val linearLayoutManager = GridLayoutManager(activity, 2)
        linearLayoutManager.isSmoothScrollbarEnabled = true
        linearLayoutManager.isAutoMeasureEnabled = true

        val homeSellHotListRv = view!!.findViewById<RecyclerView>(R.id.home_sell_hot_rv)

        homeSellHotListRv.setLayoutManager(linearLayoutManager)
        homeSellHotListRv.setHasFixedSize(true)
        // With nested scrolling off, the grid moves with the outer list rather than scrolling on
        // its own.
        homeSellHotListRv.setNestedScrollingEnabled(false)
        mDetailCarSourceAdapter = NewHomeDetailCarSourceAdapter(infos, activity)
        homeSellHotListRv.setAdapter(mDetailCarSourceAdapter)

        val hotSellMore = view!!.findViewById<TextView>(R.id.hot_sell_more)

        // The link's listener is replaced on every bind and only opens the hot-sell area for the
        // given activity.
        hotSellMore.setOnClickListener {
            ActivityNavigator.openSellHotArea(
                activity
            )
        }
    }

}
