/*
 * Shows balance changes from ConsumeDetailBean entries: a type label, the changed amount and a
 * formatted trade time. The type is matched against the type constants imported from the bean
 * file. setData only swaps the list, so the caller must notify the adapter afterwards.
 */
package com.cyravan.maiwo.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.CANCEL_CHARGE
import com.cyravan.maiwo.bean.CHARGE
import com.cyravan.maiwo.bean.ConsumeDetailBean
import com.cyravan.maiwo.bean.DEDUCTE_FROZE_MONEY
import com.cyravan.maiwo.bean.GURANTE_FROZE_MONEY
import com.cyravan.maiwo.bean.GURRANTE_BACK_FROZE_MONEY
import com.cyravan.maiwo.bean.REDUCE_BALANCE
import com.cyravan.maiwo.util.DateUtil

/**
 * 消费明细：类型（ConsumeDetailBean.kt 的类型常量）、变动金额、时间
 */
class ConsumeDetailAdapter(private var list: List<ConsumeDetailBean>) :
    RecyclerView.Adapter<ConsumeDetailAdapter.ViewHolder>() {

    /**
     * Only the reference is replaced; no notify call follows, so rows already on screen stay stale
     * until the caller notifies the adapter.
     */
    fun setData(list: List<ConsumeDetailBean>) {
        this.list = list
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_consume_detail, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // A type that matches none of the six constants leaves the type text empty instead of
        // failing.
        holder.itemView.findViewById<TextView>(R.id.tv_type).text = when (item.type) {
            CHARGE -> "充值"
            GURANTE_FROZE_MONEY -> "担保冻结"
            GURRANTE_BACK_FROZE_MONEY -> "担保返还"
            REDUCE_BALANCE -> "扣减余额"
            DEDUCTE_FROZE_MONEY -> "担保扣减"
            CANCEL_CHARGE -> "充值取消"
            else -> ""
        }
        // changeBalance is shown as received; only tradeTime goes through
        // DateUtil.formatTimestamp.
        holder.itemView.findViewById<TextView>(R.id.tv_money).text = item.changeBalance
        holder.itemView.findViewById<TextView>(R.id.tv_time).text = DateUtil.formatTimestamp(item.tradeTime)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
