/*
 * Collects a warehouse slot request and sends it to the server. The slot limit and warehouse id
 * arrive as intent extras. The user types a slot count, picks departure and storage dates through
 * a date picker that saves them into startTime and endTime, and toggles escrow with two buttons.
 * submit checks these fields in order, stops at the first missing one with a message, then posts a
 * JSON form and closes the screen when the response reports success. Pickers kept in fields are
 * destroyed in onDestroy.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import com.cyravan.maiwo.App
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.base.BaseForm
import com.cyravan.maiwo.bean.base.NetworkBean
import com.cyravan.maiwo.net.callback.ResultCallback
import com.cyravan.maiwo.net.api.ApiRequests
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.cyravan.maiwo.ui.dialog.picker.CustomDatePicker
import com.cyravan.maiwo.ui.dialog.picker.CustomPicker
import com.cyravan.maiwo.util.DateUtils2
import com.cyravan.maiwo.util.AppUtils
import com.cyravan.maiwo.util.PrefsUtil
import kotlinx.android.synthetic.main.activity_apply_ware_house.*
import java.util.ArrayList
import java.util.Calendar

class ApplyWareHouseActivity : BaseActivity() {

    private var countPicker: CustomPicker? = null
    private var datePicker: CustomDatePicker? = null
    /**
     * Only overwritten when the count box has text, so clearing the box after an earlier submit
     * keeps the earlier count.
     */
    private var selectCount = 0
    private var maxCount = 0
    private var warehouseId: String? = null
    /**
     * Sent as 1 or 0; the two buttons swap backgrounds to show which one is chosen.
     */
    private var isEscrow = false
    /**
     * Empty means no date chosen yet; submit rejects null or empty values.
     */
    private var startTime: String? = ""
    private var endTime: String? = ""

    override fun getLayoutId() = R.layout.activity_apply_ware_house

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        maxCount = intent.getIntExtra("count", 0)
        warehouseId = intent.getStringExtra("warehouseId")
        iv_back.setOnClickListener { finish() }
        rl_start_time.setOnClickListener { showTimePicker(0) }
        rl_end_time.setOnClickListener { showTimePicker(1) }
        tv_submit.setOnClickListener { submit() }
        tv_yes.setOnClickListener {
            // Returns early when escrow is already on, so repeated taps don't redo the
            // backgrounds.
            if (isEscrow) return@setOnClickListener
            isEscrow = true
            tv_yes.setBackgroundResource(R.drawable.bg_hold_yes)
            tv_no.setBackgroundResource(R.drawable.bg_hold_no)
        }
        tv_no.setOnClickListener {
            if (!isEscrow) return@setOnClickListener
            isEscrow = false
            tv_yes.setBackgroundResource(R.drawable.bg_hold_no)
            tv_no.setBackgroundResource(R.drawable.bg_hold_yes)
        }
    }

    private fun submit() {
        // The id comes only from the launching intent, so without that extra nothing is sent.
        if (warehouseId == null) {
            BaseActivity.showMsg("warehouseId is null")
            return
        }
        val s = et_count.text.toString()
        if (s.isNotEmpty()) {
            selectCount = s.toInt()
        }
        if (selectCount <= 0) {
            BaseActivity.showMsg("请选择库位数量")
            return
        }
        if (startTime.isNullOrEmpty()) {
            BaseActivity.showMsg("请选择发车时间")
            return
        }
        if (endTime.isNullOrEmpty()) {
            BaseActivity.showMsg("请选择入库时间")
            return
        }
        // userId is read from preferences and defaults to empty; both dates are in the format
        // produced by formatMillis without time.
        val data = BaseForm()
                .addParam("userId", PrefsUtil.getString2(App.getInstance(), "user_id", ""))
                .addParam("warehouseId", warehouseId)
                .addParam("stockNum", selectCount)
                .addParam("estimateDepartDate", startTime)
                .addParam("estimateRukuDate", endTime)
                .addParam("isEscrow", if (isEscrow) 1 else 0)
                .toJson()
        // The dialog is dismissed in onError and onCompleted, so it closes on either outcome.
        ProgressDialogHelper.show(baseActivity, "正在提交数据...")
        ApiRequests.applyWareHouse(data, object : ResultCallback {
            override fun onError(e: Throwable?, requestId: Int, fromCache: Boolean) {
                ProgressDialogHelper.dismiss()
                BaseActivity.showMsg(e?.message)
            }

            override fun onCompleted(requestId: Int, fromCache: Boolean) {
                ProgressDialogHelper.dismiss()
            }

            override fun onNext(t: Any?, requestId: Int, fromCache: Boolean) {
                val bean = AppUtils.parseNetworkBean(t)
                // Only a code of "0000" closes the screen; any other code shows the server message
                // and leaves the form filled for another try.
                if ("0000" == bean.code) {
                    BaseActivity.showMsg(bean.msg)
                    finish()
                } else {
                    BaseActivity.showMsg(bean.msg)
                }
            }

            override fun onStart(requestId: Int, fromCache: Boolean) {}
        })
    }

    /**
     * A tag of 0 writes the departure date; any other tag writes the storage date.
     */
    private fun showTimePicker(tag: Int) {
        val now = Calendar.getInstance().get(Calendar.YEAR)
        val nowMillis = Calendar.getInstance().time.time
        // The range runs from now to December 31 three years ahead; if the current year is Y, the
        // last day offered is Y+3-12-31.
        val endMillis = DateUtils2.parseToMillis("${now + 3}-12-31", false)
        datePicker = CustomDatePicker(baseActivity, object : CustomDatePicker.DateSelectListener {
            override fun onDateSelected(timestamp: Long) {
                // The label shows a localized year-month-day text, while the field keeps the
                // formatMillis value that goes into the request.
                val date = DateUtils2.formatWithPattern(timestamp, "yyyy年MM月dd日")
                if (tag == 0) {
                    tv_start_time.text = date
                    startTime = DateUtils2.formatMillis(timestamp, false)
                } else {
                    tv_end_time.text = date
                    endTime = DateUtils2.formatMillis(timestamp, false)
                }
            }

        }, nowMillis, endMillis).apply {
            setShowTime(false)
            setLoop(false)
            setShowAnim(false)
            setCancelable(false)
            // The picker opens on the current moment.
            show(Calendar.getInstance().time.time)
        }
    }

    private fun showCountPicker() {
        if (maxCount <= 0) {
            BaseActivity.showMsg("库位数量不足")
            return
        }
        val list = ArrayList<String>()
        for (i in 1..maxCount) {
            list.add("$i")
        }
        countPicker = CustomPicker(baseActivity, object : CustomPicker.PickerSelectListener {
            override fun onSelected(content: String) {
                selectCount = content.toInt()
            }

        }, list, "请选择库位数量").apply {
            setLoop(false)
            show()
        }
    }

    /**
     * Safe calls because either picker may never have been opened.
     */
    override fun onDestroy() {
        super.onDestroy()
        countPicker?.destroy()
        datePicker?.destroy()
    }
}
