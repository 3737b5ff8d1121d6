/*
 * Fills a vertical list of car sources nested inside one home-page row. Each bindData call creates
 * a new layout manager, a new anonymous BaseQuickAdapter over the given list, and a new item click
 * handler. Items render one of two ways depending on souce_belong. The member-source branch shows
 * a discount label and a red packet label with its own status icons. The normal branch shows a
 * deposit label and the pickup city. Clicks look up the same infos list by position, so positions
 * match only while the adapter and that list hold the same items.
 */
package com.cyravan.maiwo.adapter.viewHolder

import android.app.Activity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.CarSourceInfo
import com.cyravan.maiwo.util.ImageLoader
import com.cyravan.maiwo.util.NumberUtils
import java.math.BigDecimal

/**
 * view is nullable but force-unwrapped here and in bindData, so a null view throws as soon as the
 * holder is constructed.
 */
class HomeLatestCarViewHolder(var view: View?) : RecyclerView.ViewHolder(view!!) {

    fun bindData(activity: Activity, infos: ArrayList<CarSourceInfo>) {
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.isSmoothScrollbarEnabled = true
        linearLayoutManager.isAutoMeasureEnabled = true

        val homeLatestCarSourceRv = view!!.findViewById<RecyclerView>(R.id.home_latest_car_source_rv)

        homeLatestCarSourceRv.setLayoutManager(linearLayoutManager)
        homeLatestCarSourceRv.setHasFixedSize(true)
        // With nested scrolling off, the inner list does not scroll by itself and moves with the
        // outer list.
        homeLatestCarSourceRv.setNestedScrollingEnabled(false)

        val mAdapter = object :
            BaseQuickAdapter<CarSourceInfo, BaseViewHolder>(R.layout.item_home_car_source_new, infos) {

            override fun convert(helper: BaseViewHolder, item: CarSourceInfo) {

                // The wanted price is formatted to two decimals before "万" is appended. The guide
                // price is appended as-is.
                helper.setText(R.id.tv_catalog_name, item.catalogname)
                    .setText(R.id.tv_discount_money, NumberUtils.formatTwoDecimals(item.want_price) + "万")
                    .setText(R.id.tv_guide_price, "指导价:" + item.guide_price + "万")

                ImageLoader.loadRoundedUrl(
                    activity,
                    helper.getView<ImageView>(R.id.iv_car_source),
                    ApiUrls.IMAGE_BASE_URL + item.index_img,
                    R.drawable.list_default_image
                )

                val ivCar = helper.getView<ImageView>(R.id.iv_car_status)
                val tvCarIsLatest = helper.getView<TextView>(R.id.tv_pre_money)
                val tvCarPacket = helper.getView<TextView>(R.id.tv_red_packet_money)
                val tvPickCar = helper.getView<TextView>(R.id.tv_pick_city)
                // This is a string comparison, so only exactly "301" selects the member branch. A
                // null or any other value takes the normal branch.
                var isNormalCar = !("301" == item.souce_belong)
                if (isNormalCar) {
                    ////////////////正常车源////////////////////////
                    if ("0.0" == item.deposit_money || "0" == item.deposit_money) {
                        tvCarIsLatest.setVisibility(View.GONE)
                    } else {
                        tvCarIsLatest.setText("定金" + item.deposit_money)
                        tvCarIsLatest.setVisibility(View.VISIBLE)
                    }
                    // The red packet label is never shown for normal sources.
                    tvCarPacket.setVisibility(View.GONE)
                    tvPickCar.setVisibility(if (TextUtils.isEmpty(item.car_city)) View.GONE else View.VISIBLE)
                    var s = ""
                    if (TextUtils.isEmpty(item.car_city)) {
                        s = ""
                    } else {
                        // car_city can hold a comma-separated list, and only its first entry is
                        // shown. For example, "A,B" becomes "A提车".
                        val strs = item.car_city.split(",")
                        s = strs[0] + "提车"
                    }
                    tvPickCar.setText(s)

                    // "1" and "2" choose the icon. Any other value, or null, hides it with
                    // INVISIBLE, so its space stays reserved.
                    if (item.state != null) {
                        when (item.state) {
                            "1" -> {
                                //当前车源
                                ivCar.setImageResource(R.drawable.icon_now_car)
                                ivCar.setVisibility(View.VISIBLE)
                            }
                            "2" -> {
                                ivCar.setImageResource(R.drawable.icon_future_car)
                                ivCar.setVisibility(View.VISIBLE)
                            }
                            else -> ivCar.setVisibility(View.INVISIBLE)
                        }
                    } else {
                        ivCar.setVisibility(View.INVISIBLE)
                    }
                    ////////////////正常车源////////////////////////
                } else {
                    ////////////////会籍车源////////////////////////
                    //discount_price 要显示打10000
                    var isShowMemberPrice = true
                    // discount_price is parsed as a double, and zero hides the label. The text
                    // below is still set either way.
                    if (item.discount_price.toDouble() == 0.0)
                        isShowMemberPrice = false
                    tvCarIsLatest.setVisibility(if (isShowMemberPrice) View.VISIBLE else View.GONE)
                    // The value is scaled by 10000 through BigDecimal and truncated with toInt.
                    // For example, 0.35 becomes 3500, giving 会员再降3500.
                    tvCarIsLatest.setText("会员再降" + BigDecimal.valueOf(item.discount_price.toDouble()).multiply(BigDecimal.valueOf(10000)).toInt())

                    //红包抵扣
                    val isShowRedPack = !(item.red_packet_money != null
                            && (item.red_packet_money.toDouble()) == 0.0
                            )
                    tvCarPacket.setVisibility(if (isShowRedPack)
                        View.VISIBLE else
                        View.GONE)
                    tvCarPacket.setText("红包抵扣" + item.red_packet_money)

                    // The pickup city is never shown for member sources.
                    tvPickCar.setVisibility(View.GONE)

                    // Same state mapping as the normal branch, but with the member-source
                    // drawables.
                    if (item.state != null) {
                        when (item.state) {
                            "1" -> {
                                //当前车源
                                ivCar.setImageResource(R.drawable.icon_blong_now_car)
                                ivCar.setVisibility(View.VISIBLE)
                            }

                            "2" -> {
                                ivCar.setImageResource(R.drawable.icon_blong_furtue_car)
                                ivCar.setVisibility(View.VISIBLE)
                            }
                            else -> ivCar.setVisibility(View.INVISIBLE)
                        }
                    } else {
                        ivCar.setVisibility(View.INVISIBLE)
                    }

                    ////////////////会籍车源////////////////////////
                }
            }

        }
        homeLatestCarSourceRv.adapter = mAdapter
        // The lambda's adapter and view parameters are unused. The target comes from
        // infos[position].
        mAdapter.setOnItemClickListener { adapter, view, position ->
            ActivityNavigator.openCarDetailByType(
                activity, infos[position].id.toString(),
                infos[position].source_type, 1
            )
        }
    }

}
