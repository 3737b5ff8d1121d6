/*
 * Binds the cars of one depart record as numbered rows with counts, and puts a gap view under
 * every row except the last of departItem.cars.
 */
package com.cyravan.maiwo.ui.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.DepartCar
import com.cyravan.maiwo.bean.DepartItem

class DepartCarAdapter(
        private val departItem: DepartItem,
        layoutResId: Int, data: MutableList<DepartCar>?
) : BaseQuickAdapter<DepartCar, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: DepartCar) {
        // Numbering is the adapter position plus one, so the first row reads "车型1：". With three
        // cars, the gap shows at positions 0 and 1 and is gone at 2, because setGone keeps the
        // view visible only while the flag is true.
        helper.setText(R.id.tv_car_type, "车型${helper.adapterPosition+1}：${item.modelName}")
                .setText(R.id.tv_car_num,"${item.facheNum}台")
                .setGone(R.id.view_gap,helper.adapterPosition != departItem.cars.size - 1)


    }
}
