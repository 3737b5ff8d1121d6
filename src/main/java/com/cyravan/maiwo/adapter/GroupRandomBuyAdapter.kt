/*
 * Binds the purchase records of GroupRandomBuyDetail into item_group_random_buy rows showing the
 * buyer's name, province, car count and a formatted add time.
 */
package com.cyravan.maiwo.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyravan.maiwo.R
import android.app.Activity
import com.cyravan.maiwo.bean.GroupRandomBuyDetail
import com.cyravan.maiwo.util.DateUtils2

/**
 * 随心购的购买记录：买家、省份、台数、时间
 */
class GroupRandomBuyAdapter(val activity: Activity, private val list: List<GroupRandomBuyDetail.BuyRecordBean>) :
    RecyclerView.Adapter<GroupRandomBuyAdapter.ViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_group_random_buy, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = item.real_name
        holder.itemView.findViewById<TextView>(R.id.tv_prov).text = item.prov
        // The count is placed between the words 购买 and 台, so 3 shows as "购买 3 台".
        holder.itemView.findViewById<TextView>(R.id.tv_count).text = "购买 " + item.buyer_car_num + " 台"
        // add_time is formatted by DateUtils2 with PATTERN_DATE_TIME; the other fields are shown
        // as received.
        holder.itemView.findViewById<TextView>(R.id.tv_time).text = DateUtils2.formatTime(item.add_time, DateUtils2.PATTERN_DATE_TIME)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
