/*
 * Binds each user row with a mobile number and an avatar loaded from a URL; the list is fixed at
 * construction and rows take no clicks.
 */
package com.cyravan.maiwo.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyravan.maiwo.R
import android.app.Activity
import android.widget.ImageView
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.bean.UserSimpleInfo
import com.cyravan.maiwo.util.ImageLoader

/**
 * 用户列表（浏览的人、我的客户）：头像、手机号
 */
class UserSimpleInfoAdapter(private val list: List<UserSimpleInfo>, val activity: Activity) :
    RecyclerView.Adapter<UserSimpleInfoAdapter.ViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_user_simple_info, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // The mobile number is shown exactly as given, with no formatting or masking.
        holder.itemView.findViewById<TextView>(R.id.tv_mobile).text = item.mobile
        // The avatar path logo_url is appended to ApiUrls.BASE_IMAGE_URL to form the full image
        // address.
        ImageLoader.loadUrl(activity, holder.itemView.findViewById<ImageView>(R.id.iv_avatar), ApiUrls.BASE_IMAGE_URL + item.logo_url)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
