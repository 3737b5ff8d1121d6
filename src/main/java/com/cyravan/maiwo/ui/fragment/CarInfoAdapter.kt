/*
 * Binds each car entry of a verification application to one row, showing the model name after a
 * dot and the count in full-width brackets, e.g. carNum 3 gives "（3台）".
 */
package com.cyravan.maiwo.ui.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.CarInfoListBean
import com.cyravan.maiwo.bean.Yanche

class CarInfoAdapter(
        private val yanche: Yanche,
        layoutResId: Int, data: MutableList<CarInfoListBean>?
) : BaseQuickAdapter<CarInfoListBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: CarInfoListBean) {
        helper.setText(R.id.tv_car_type, "·" + item.model_name)
                .setText(R.id.tv_car_num, "（" + item.carNum + "台）")


    }
}
