/*
 * Binds InviteInfo.DataBean entries into item_invite_join_user rows, one row per invited user.
 */
package com.cyravan.maiwo.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyravan.maiwo.R
import android.app.Activity
import com.cyravan.maiwo.bean.InviteInfo

/**
 * 邀请加入的用户：手机号、认证时间、奖励
 */
class InviteJoinUserAdapter(val activity: Activity, private val list: List<InviteInfo.DataBean>) :
    RecyclerView.Adapter<InviteJoinUserAdapter.ViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_invite_join_user, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Mobile number, auth time and reward are all shown as received, with no label or
        // formatting, so any formatting has to happen before they reach the adapter.
        val item = list[position]
        holder.itemView.findViewById<TextView>(R.id.tv_mobile).text = item.mobile
        holder.itemView.findViewById<TextView>(R.id.tv_auth_time).text = item.auth_time
        holder.itemView.findViewById<TextView>(R.id.tv_reward).text = item.reward
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
