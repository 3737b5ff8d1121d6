/*
 * Lists car sources beneath a header row. Position 0 is always the header, bound with the whole
 * CarSourceNewBean. Later positions map to carList entries shifted by one. When carList is null or
 * empty, a single empty-state row follows the header instead, so the count is never below two. The
 * header holder is also stored in the public headerViewHolder field.
 */
package com.cyravan.maiwo.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.viewHolder.HomeCommonViewHolder
import com.cyravan.maiwo.adapter.viewHolder.HomeHeadNewViewHolder
import com.cyravan.maiwo.bean.CarSourceNewBean

class HomeCarAdapter(val activity: Activity,val data : CarSourceNewBean)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var headerViewHolder: HomeHeadNewViewHolder? = null
    override fun getItemCount(): Int {
        // For example, a carList of 5 gives 6 rows, and a null or empty carList gives 2.
        return if (data.carList == null || data.carList.size == 0) {
            2 //头部布局+空数据
        } else { data.carList.size + 1 }
    }

    override fun getItemViewType(position : Int): Int {
        if(position == 0){
            return TYPE_HEADER
        }
        return if (data.carList == null || data.carList.size == 0) {
            TYPE_EMPTY
        } else { TYPE_CAR }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is HomeHeadNewViewHolder){
            holder.bindView(data)
        }else if (holder is HomeCommonViewHolder){
            // The index is shifted past the header, so row 1 binds carList[0].
            holder.bindView(data.carList[position - 1])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A new header holder is built for every TYPE_HEADER request and kept as the current one.
        if(headerViewHolder == null || viewType == TYPE_HEADER){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_home_header,parent,false)
            headerViewHolder = HomeHeadNewViewHolder(view,activity)
        }
        // Empty-state rows get an EmptyViewHolder, which onBindViewHolder leaves untouched.
        return when(viewType){
            TYPE_HEADER->headerViewHolder!!
            TYPE_CAR->{
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_car_source_maiwo,parent,false)
                HomeCommonViewHolder(view,activity)
            }
            else->{
                val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_empty_view,parent,false)
                EmptyViewHolder(view)
            }
        }

    }

    class EmptyViewHolder(itemView: View):RecyclerView.ViewHolder(itemView)
    /**
     * These are the view type codes that getItemViewType returns and onCreateViewHolder switches
     * on.
     */
    companion object {
        private const val TYPE_HEADER=1//头部
        private const val TYPE_CAR=2//正常的车源类型
        private const val TYPE_EMPTY=3//空数据
    }
}
