/*
 * Binds one car record into a home list row: a title followed by a status icon, the wanted and
 * guide price texts, a rounded thumbnail, and a tap handler that opens the car's detail page. Each
 * bindView call builds a new span and replaces the row's click listener, so a recycled row never
 * keeps the previous car's icon or target.
 */
package com.cyravan.maiwo.adapter.viewHolder

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.Car
import com.cyravan.maiwo.bean.personal.UserUtils
import com.cyravan.maiwo.ui.view.CenteredImageSpan
import com.cyravan.maiwo.util.ImageLoader

class HomeCommonViewHolder(itemView: View, private val mActivity: Activity) : RecyclerView.ViewHolder(itemView) {
    fun bindView(item: Car) {
        // A state of 1 picks the current-source icon; any other value picks the other drawable.
        val centeredImageSpan =
            CenteredImageSpan(
                mActivity,
                if (item.state == 1)
                    R.drawable.icon_car_source_now
                else
                    R.drawable.icon_car_source_futrue

            )
        // The three trailing spaces make room for the icon. The span covers only the third space,
        // from length+2 to length+3. For example, a 5-character name puts the icon at index 7, two
        // plain spaces after the text.
        val string = SpannableString(item.catalogname+"   ");
        string.setSpan(centeredImageSpan,item.catalogname.length+2,item.catalogname.length+3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        itemView.findViewById<TextView>(R.id.tv_catalog_name).setText(string)
        itemView.findViewById<TextView>(R.id.tv_discount_money).setText(item.want_price.toString())
        itemView.findViewById<TextView>(R.id.tv_guide_price).setText("厂商指导价"+item.guide_price + "万")
        ImageLoader.loadRoundedUrl(
            mActivity,
            itemView.findViewById<ImageView>(R.id.iv_car_source),
            ApiUrls.IMAGE_BASE_URL + item.index_img,
            R.drawable.list_default_image
        )
        itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                val instance = UserUtils.getInstance()
                // If the user is not logged in, the tap just returns and nothing else happens
                // here.
                if (!instance.isLogin() ){
                    return
                }
                // Passes the id as a string, the record's source_type, and a fixed 1 as the last
                // argument.
                ActivityNavigator.openCarDetailByType(
                    mActivity,
                    item.id.toString(),
                    item.source_type,
                    1
                )
            }
        })
    }
}
