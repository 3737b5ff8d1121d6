/*
 * Lists contracts with an id label and a formatted trade time; tapping a row opens that contract's
 * URL through ActivityNavigator.
 */
package com.cyravan.maiwo.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyravan.maiwo.R
import android.app.Activity
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.bean.ContractInfo
import com.cyravan.maiwo.util.DateUtils2

/**
 * 会员合同列表；点击打开合同页面
 */
class VipContractAdapter(val activity: Activity, private val list: List<ContractInfo>) :
    RecyclerView.Adapter<VipContractAdapter.ViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_vip_contract, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // The id is joined to the fixed label by concatenation, so id 8 reads "会员合同 8".
        holder.itemView.findViewById<TextView>(R.id.tv_contract).text = "会员合同 " + item.id
        // DateUtils2 turns tradeTime into text using its date-and-time pattern.
        holder.itemView.findViewById<TextView>(R.id.tv_time).text = DateUtils2.formatTime(item.tradeTime, DateUtils2.PATTERN_DATE_TIME)
        holder.itemView.setOnClickListener {
            // item is captured at bind time, so a recycled row opens the URL of the contract it
            // was last bound to.
            ActivityNavigator.openWebCommonTbs(activity, item.contractUrl)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
