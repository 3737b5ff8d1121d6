package com.cyravan.maiwo.bean

import com.cyravan.maiwo.bean.base.BaseBean

/**
 * 消费明细
 */
data class ConsumeDetailBean(
    var type: Int,//类型，见下面的常量
    var changeBalance: String?,//变动金额
    var tradeTime: String?
) : BaseBean()

const val CHARGE = 0//充值

const val GURANTE_FROZE_MONEY = 1//担保  冻结余额

const val GURRANTE_BACK_FROZE_MONEY = 2//担保返还 解冻金额

const val REDUCE_BALANCE = 3//扣减余额

const val DEDUCTE_FROZE_MONEY = 4 //担保 扣减冻结金额

/**
 * Cancelled top-up is the only negative code; the other types run 0 to 4.
 */
const val CANCEL_CHARGE = -1 //充值取消
