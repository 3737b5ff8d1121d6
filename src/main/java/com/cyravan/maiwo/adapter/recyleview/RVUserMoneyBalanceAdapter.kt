/*
 * Feeds a RecyclerView showing an account balance header followed by one row per deposit balance
 * log entry. Row 0 is always the header, and getItemCount adds one for it, or counts a placeholder
 * row after it when datas is empty. getItemViewType picks each row's kind from its position,
 * whether datas has entries and the public type field, and both onCreateViewHolder and
 * onBindViewHolder go through it. Header text comes from the public balance strings, while list
 * rows take labels, amounts, order and payment details from the matching bean.
 */
package com.cyravan.maiwo.adapter.recyleview

import android.content.res.ColorStateList
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.DepositBalanceLogBean
import com.cyravan.maiwo.ui.view.UserMoneyBalanceView
import com.cyravan.maiwo.util.DateUtil

class RVUserMoneyBalanceAdapter(var datas: ArrayList<DepositBalanceLogBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * The view type constants chain from 0: HEADER 0, LIST 1, EMPTY 2 and ORDE_REFUND_LOG_LIST 3.
     */
    private var HEADER: Int = 0
    private var LIST: Int = HEADER + 1
    private var EMPTY: Int = LIST + 1

    private var ORDE_REFUND_LOG_LIST: Int = EMPTY + 1

    /**
     * These strings are read only when the header row is bound, so a new value appears once that
     * row is bound again.
     */
    public var backMoney: String = ""
    /**
     * A value of 1 makes every non-header data row LIST; any other value makes it
     * ORDE_REFUND_LOG_LIST.
     */
    public var type: Int = 1
    public var frozenBalance: String = ""
    public var moneyBalance: String = ""

    /**
     * The extra row is the header at position 0. With no entries the count is 2, so an empty
     * placeholder follows the header; 3 entries give 4 rows.
     */
    override fun getItemCount(): Int {
        if (datas == null || datas.size == 0)
            return 2
        return datas.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0)
            return HEADER
        else {
            // With no entries, position 1 is the EMPTY row.
            if (datas != null && datas.size != 0) {
                if (type == 1) {
                    return LIST
                }
                return ORDE_REFUND_LOG_LIST
            }

            return EMPTY
        }
    }

    class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class EmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        /**
         * This local is the row's view type and hides the adapter's type field inside this method.
         */
        val type = getItemViewType(position)
        if (type == HEADER) {
            val view: UserMoneyBalanceView = (viewHolder as HeaderHolder).itemView.findViewById(R.id.header_view)
            view.setBackMoney(backMoney)
            view.setFrozenBalance(frozenBalance)
            view.setMoneyBalance(moneyBalance)
        } else if (type == LIST) {
            // The position is shifted by one because the header takes position 0, so row 1 shows
            // datas[0].
            val data: DepositBalanceLogBean = datas[position - 1]
            val holder: ItemHolder = viewHolder as ItemHolder
            val inOutTv = holder.itemView.findViewById<TextView>(R.id.user_money_in_out_tv)
            // Stores the TextView's original colors in its tag on first bind. Rows are recycled,
            // so kinds 1 and 4 restore this default after a reused view was turned orange by kind
            // 0, 2 or 3.
            if (inOutTv.tag == null) inOutTv.tag = inOutTv.textColors
            // Kinds 0 to 4 label the row as balance top-up, order freeze, return on order
            // completion, refund on order cancellation and balance withdrawal. Any other value
            // leaves the label and color from the view's previous use.
            when (data.getType()) {
                0 -> {
                    holder.itemView.findViewById<TextView>(R.id.user_money_state_tv).text = "余额充值"
                    holder.itemView.findViewById<TextView>(R.id.user_money_in_out_tv).setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.main_color_orange))
                }
                1 -> {
                    holder.itemView.findViewById<TextView>(R.id.user_money_state_tv).text = "订单冻结"
                    inOutTv.setTextColor(inOutTv.tag as ColorStateList)
                }
                2 -> {
                    holder.itemView.findViewById<TextView>(R.id.user_money_state_tv).text = "订单完成返还"
                    holder.itemView.findViewById<TextView>(R.id.user_money_in_out_tv).setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.main_color_orange))
                }
                3 -> {
                    holder.itemView.findViewById<TextView>(R.id.user_money_state_tv).text = "订单取消退还"
                    holder.itemView.findViewById<TextView>(R.id.user_money_in_out_tv).setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.main_color_orange))
                }
                4 -> {
                    holder.itemView.findViewById<TextView>(R.id.user_money_state_tv).text = "余额提现"
                    inOutTv.setTextColor(inOutTv.tag as ColorStateList)
                }
            }
            holder.itemView.findViewById<TextView>(R.id.user_money_in_out_tv).setText(data.getChangeBalance())
            // Visibility is set in both branches because a recycled view may carry another entry's
            // state. Car model and order number show only when an order id exists.
            if (TextUtils.isEmpty(data.getOrderId())) {
                holder.itemView.findViewById<TextView>(R.id.user_money_car_info_tv).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.user_money_bill_id_tv).visibility = View.GONE
            } else {
                holder.itemView.findViewById<TextView>(R.id.user_money_car_info_tv).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.user_money_bill_id_tv).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.user_money_car_info_tv).text = "车型:" + data.getCatalogname()
                holder.itemView.findViewById<TextView>(R.id.user_money_bill_id_tv).text = "订单号:" + data.getOrderId()
            }
            if (!TextUtils.isEmpty(data.getTradeNoId())) {
                holder.itemView.findViewById<TextView>(R.id.user_money_water_id_tv).visibility = View.VISIBLE
                // Pay type "1" prefixes the trade number with Alipay; every other value uses
                // WeChat.
                holder.itemView.findViewById<TextView>(R.id.user_money_water_id_tv).text = if ("1" == data.getPayType()) "支付宝:" + data.getTradeNoId() else "微信:" + data.getTradeNoId()
            } else {
                holder.itemView.findViewById<TextView>(R.id.user_money_water_id_tv).visibility = View.GONE
            }

            holder.itemView.findViewById<TextView>(R.id.user_money_date_tv).text = DateUtil.formatTimestamp(data.getTradeTime())
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // The layout is chosen by passing viewType through getItemViewType. Any result other than
        // HEADER, LIST or EMPTY falls back to the balance item layout, and the empty layout is
        // also wrapped in ItemHolder.
        if (getItemViewType(viewType) == HEADER) {
            return HeaderHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_user_money_header_item_layout, parent, false))
        } else if (getItemViewType(viewType) == LIST) {
            return ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_user_money_balance_item_layout, parent, false))
        } else if (getItemViewType(viewType) == EMPTY) {
            return ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_user_money_balance_empty_item_layout, parent, false))
        }
        return ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_user_money_balance_item_layout, parent, false))
    }

}
