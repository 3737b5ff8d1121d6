/*
 * Handles a tap on a header menu entry by switching on its type: 0 opens its url in a web page, 1
 * opens a car source detail by mainId, 2 fetches video info and then opens a player, and 3 opens
 * the hot-selling area. Any other type does nothing. Every screen starts from the activity reached
 * through adapter.viewHolder.
 */
package com.cyravan.maiwo.adapter.viewHolder

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.bean.CarVideoBean
import com.cyravan.maiwo.bean.NewIndexBean
import com.cyravan.maiwo.util.JsonUtils
import com.jx.networklib.Net
import java.util.ArrayList
import java.util.HashMap

class KingKongClickListener(
    private val indexBean: NewIndexBean,
    private val adapter: KingKongAdapter,
    private val holder: BaseViewHolder
):View.OnClickListener{
    override fun onClick(view: View?) {

        when(indexBean.type){
            0 -> {
                ActivityNavigator.openWebCommonTbs(
                    adapter.viewHolder.activity,
                    indexBean.url
                )
            }
            1 -> {
                ActivityNavigator.openCarSourceDetail(
                    adapter.viewHolder.activity,
                    indexBean.mainId.toString()
                )
            }
            // The player opens only after the POST returns, so the tap has no visible effect until
            // then.
            2 -> {//video
                val params: MutableMap<String, String?> = HashMap()
                params[""] = indexBean.mainId.toString()
                Net.post(ApiUrls.CAR_VIDEO_INFO, JsonUtils.toJson(params),
                    object : Net.CallBack<CarVideoBean?>() {
                        override fun success(bean: CarVideoBean?, msg: String) {
                            // A null bean ends the call silently.
                            if (bean != null) {
                                val list = ArrayList<CarVideoBean>()
                                list.add(bean)
                                // The bean is wrapped in a one-element list and the player starts
                                // at index 0.
                                ActivityNavigator.openVodPlayerWithCarSource(
                                    adapter.viewHolder.activity, list, 0, 0,
                                    0, bean.id
                                )
                            }
                        }

                        override fun fail(throwable: Throwable) {
                            // Shows the throwable's message as a short toast.
                            ToastUtils.showShort(throwable.message)
                        }
                    })
            }
            3 -> {
                ActivityNavigator.openSellHotArea(adapter.viewHolder.activity)
            }
        }
    }
}
