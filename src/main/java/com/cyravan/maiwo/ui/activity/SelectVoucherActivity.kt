/*
 * Lists the vouchers a user can apply to an order and publishes the chosen ones. initData reads
 * the car count, seller, car source and previously chosen voucher ids from the launching intent.
 * requestData then posts these, with the user id, to the voucher list endpoint. On success,
 * updateVouchers marks the earlier picks and refills the list the adapter renders. Row taps and
 * checkbox changes flip isSelect on those same items. The complete button joins the selected ids,
 * checks their count against the car count, posts them on EventBus and closes the screen.
 */
package com.cyravan.maiwo.ui.activity

import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.widget.CheckBox
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.SelectVoucherInfo
import com.cyravan.maiwo.bean.VoucherBean
import com.cyravan.maiwo.bean.VoucherInfo
import com.cyravan.maiwo.bean.personal.UserUtils
import com.cyravan.maiwo.event.EventInfo
import com.cyravan.maiwo.helper.setBack
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.cyravan.maiwo.ui.view.TopSpacingItemDecoration
import com.cyravan.maiwo.util.DialogUtils
import com.jx.networklib.Net
import kotlinx.android.synthetic.main.activity_select_voucher.*
import org.greenrobot.eventbus.EventBus

class SelectVoucherActivity : BaseActivity() {

    private lateinit var adapter: BaseQuickAdapter<VoucherInfo, BaseViewHolder>

    private var carNum = 0
    private var sellerId: Long = 0
    private var carSourceId: Long = 0
    /**
     * Comma-separated ids chosen earlier, for example "3,7", used to preselect matching vouchers.
     */
    private var voucherIds = ""

    /**
     * The adapter is built on this exact list, so it must be cleared and refilled in place rather
     * than reassigned.
     */
    private var data = mutableListOf<VoucherInfo>()

    override fun getLayoutId(): Int {
        return R.layout.activity_select_voucher
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initEvent()
        initData()
    }

    //服务器返回数据，在这里更新选中的抵用券
    private fun updateVouchers(list: List<VoucherInfo>) {
        // split always returns at least one element, so the check below always passes; with "3,7"
        // a voucher whose id is 7 becomes selected and all others are cleared.
        val result = voucherIds.split(",")
        if (result.isNotEmpty()) {
            list.forEach {
                it.isSelect = result.contains(it.id.toString())
            }
        }
        if (list != null) {
            data.clear()
            data.addAll(list)
            adapter.notifyDataSetChanged()
        }
    }

    private fun initEvent() {
        setBack()
        complete.setOnClickListener {
            val selectVoucherInfo = SelectVoucherInfo()
            if (data.size != 0) {
                data.forEach {
                    if (it.isSelect) {
                        // Builds a string such as "3,7," whose trailing comma is cut off on the
                        // next line.
                        selectVoucherInfo.ids += "${it.id},"
                    }
                }
                selectVoucherInfo.ids = if (TextUtils.isEmpty(selectVoucherInfo.ids)) "" else selectVoucherInfo.ids.substring(0, selectVoucherInfo.ids.length - 1)
                // The amount is taken from the first voucher in the list, whether or not it is
                // selected.
                selectVoucherInfo.itemMoney = data[0].money
                // With carNum 2 and ids "3", 1 ≠ 2 shows the warning and stays on screen; an empty
                // selection skips this check and posts empty ids.
                if (!TextUtils.isEmpty(selectVoucherInfo.ids) && carNum != selectVoucherInfo.ids.split(",").size) {
                    DialogUtils.showWarningDialog(
                        this@SelectVoucherActivity,
                        "温馨提示",
                        "抵用券数量需要与订单台数相同",
                        "我知道了",
                        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                    )
                    return@setOnClickListener
                }

                //将选中的抵用券通过事件发送出去
                EventBus.getDefault().post(EventInfo(EventInfo.SELECT_VOUCHER, selectVoucherInfo))
                finish()
            } else {
                //获取不到抵用券
                ToastUtils.showShort("无可使用的抵用券，请重试")
                finish()
            }
        }

        // Rows render from data, and each checkbox writes its state back to the item at the row's
        // current adapter position.
        adapter = object : BaseQuickAdapter<VoucherInfo, BaseViewHolder>(R.layout.item_voucher, data) {
            override fun convert(helper: BaseViewHolder?, item: VoucherInfo?) {
                item?.run {
                    helper?.run {
                        setText(R.id.tv_expiry_date, "有效期" + start_date + "至" + end_date)
                        setText(R.id.tv_voucher_ammount, money.toString())
                        setText(R.id.tv_remark, range_money_desc)
                        setText(R.id.tv_type_desc, typeDesc)
                        setChecked(R.id.cb_voucher, isSelect)
                    }

                    (helper?.getView<CheckBox>(R.id.cb_voucher) as CheckBox).setOnCheckedChangeListener { _, isChecked ->
                        mData[helper!!.adapterPosition].isSelect = isChecked
                    }
                }
            }
        }
        // Toggles the item and redraws only that row so its checkbox shows the new state.
        adapter.setOnItemClickListener { _, _, position ->
            data[position].isSelect = !data[position].isSelect
            adapter.notifyItemChanged(position)
        }
        rc_voucher.layoutManager = LinearLayoutManager(this)
        rc_voucher.addItemDecoration(TopSpacingItemDecoration(28))
        rc_voucher.adapter = adapter
    }

    private fun requestData() {
        // The progress dialog is dismissed in both success and fail, so a failed request does not
        // leave it showing.
        ProgressDialogHelper.show(this)
        val map = mutableMapOf<String, Any>()
        map["userId"] = UserUtils.getInstance().userInfo.id
        map["sellerId"] = sellerId
        map["carSourceId"] = carSourceId
        Net.post(ApiUrls.VOUCHER_LIST, map, object : Net.CallBack<VoucherBean>() {
            override fun success(info: VoucherBean, msg: String) {
                ProgressDialogHelper.dismiss()
                updateVouchers(info.canUseList)
            }

            override fun fail(throwable: Throwable) {
                ProgressDialogHelper.dismiss()
                ToastUtils.showShort(throwable.message)
            }
        })
    }

    private fun initData() {
        // The car count is passed as a long and narrowed to Int; a missing extra gives 0.
        carNum = intent.getLongExtra(CAR_NUM, 0).toInt()
        sellerId = intent.getLongExtra(SELLER_ID, 0)
        carSourceId = intent.getLongExtra(CAR_SOURCE_ID, 0)
        voucherIds = intent.getStringExtra(VOUCHER_IDS)

        tv_top.text = "下单车辆${carNum}台，请选择${carNum}张抵用券"

        // Runs last because the request body uses sellerId and carSourceId set above.
        requestData()
    }

    /**
     * Intent extra keys; the first three are read as long values, VOUCHER_IDS as a string.
     */
    companion object {
        const val CAR_NUM = "car_num"
        const val SELLER_ID = "seller_id"
        const val CAR_SOURCE_ID = "car_source_id"
        const val VOUCHER_IDS = "voucher_ids"
    }
}
