/*
 * Inflates item_search_car rows and hands binding of each CarSourceInfo, with the optional
 * RedPacketInfo, to BargainCarViewHolder.
 */
package com.cyravan.maiwo.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.viewHolder.BargainCarViewHolder
import com.cyravan.maiwo.bean.CarSourceInfo
import com.cyravan.maiwo.bean.RedPacketInfo

/**
 * 车源搜索结果：特价车源显示库存、倒计时和抢购标记，其它车源显示标签行
 */
class SearchCarAdapter @JvmOverloads constructor(private var list: List<CarSourceInfo>, val activity: Activity?, private val redPacketInfo: RedPacketInfo? = null) :
    RecyclerView.Adapter<BargainCarViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BargainCarViewHolder =
        BargainCarViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_car, parent, false))

    override fun onBindViewHolder(holder: BargainCarViewHolder, position: Int) {
        // activity may be null at construction, but binding dereferences it with !!, so a row bind
        // throws unless a non-null activity was given.
        holder.bind(activity!!, list[position], redPacketInfo)
    }
}
