/*
 * Booking screen that fills name, phone and address from a serialized bean in the launching intent
 * and offers the next seven days in a horizontal list. Tapping a day stores its timestamp in
 * selectTime, which the adapter reads to highlight the chosen day and which submit later turns
 * into the appointment date. Submit validates the three fields in order, shows a progress dialog
 * and posts them through Net. On success the screen closes; on failure it stays open with the
 * error text.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.BookLookCarBean
import com.cyravan.maiwo.bean.base.NetworkBean
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.cyravan.maiwo.util.AppUtils
import com.cyravan.maiwo.util.IdCardUtils as StringUtils2
import com.cyravan.maiwo.util.DateUtils2 as TimeUtils
import com.jx.networklib.Net
import java.util.ArrayList
import java.util.LinkedHashMap

class BookCarActivity : BaseActivity() {
    /**
     * Epoch milliseconds of the chosen day, written by initView and by list clicks and read by the
     * adapter and submit.
     */
    private var selectTime = 0L

    /**
     * Set in initView, which onCreate runs before anything reads it.
     */
    lateinit var bookLookCarBean: BookLookCarBean

    override fun getLayoutId() = R.layout.activity_book_car

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initViewData()
    }

    fun initViewData() {

    }
    fun initView() {
        val time = System.currentTimeMillis()
        // Without the extra, the default is one day from now (now + 86,400,000 ms), the same
        // moment as the first list entry.
        selectTime = intent.getLongExtra("select_time", time + 24 * 60 * 60 * 1000)
        // The launching intent must carry this extra, because casting a missing (null) value to
        // the non-null type throws.
        bookLookCarBean = intent.getSerializableExtra("book_look_car_params") as BookLookCarBean
        findViewById<EditText>(R.id.book_name_et).setText(bookLookCarBean.name)
        // Places the cursor after the prefilled text; the same is done for phone and address.
        findViewById<EditText>(R.id.book_name_et).setSelection(bookLookCarBean.name.length)

        findViewById<EditText>(R.id.book_phone_et).setText(bookLookCarBean.phone)
        findViewById<EditText>(R.id.book_phone_et).setSelection(bookLookCarBean.phone.length)

        findViewById<EditText>(R.id.book_address_et).setText(bookLookCarBean.address)
        findViewById<EditText>(R.id.book_address_et).setSelection(bookLookCarBean.address.length)
        val timeList = ArrayList<Long>()
        // Seven entries, now plus 1 to 7 days. The largest offset is 7 × 86,400,000 = 604,800,000,
        // which still fits in an Int before being added to the Long.
        for (i in 1..7){
            timeList.add(time + i * 24 * 60 * 60 * 1000)
        }
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.book_time_rv).layoutManager = manager
        val adapter: BaseQuickAdapter<Long, BaseViewHolder> = object : BaseQuickAdapter<Long, BaseViewHolder>(R.layout.activity_book_car_item_layout, timeList) {
            override fun convert(holder: BaseViewHolder?, item: Long?) {
                // Relies on the formatted text containing a space, so that both list[0] and
                // list[1] exist.
                val list: List<String> = TimeUtils.getTime(item!!, TimeUtils.DATE_FORMAT_E).split(" ")
                holder!!.setText(R.id.date1_tv, list[0])
                    .setText(R.id.date2_tv, list[1])
                // highlight the item that falls on the selected day
                if (selectTime / (24 * 60 * 60 * 1000) == item / (24 * 60 * 60 * 1000)) {
                    holder.setTextColor(R.id.date1_tv, ContextCompat.getColor(holder.itemView.context, R.color.text_money))
                    holder.setTextColor(R.id.date2_tv, ContextCompat.getColor(holder.itemView.context, R.color.text_money_48))
                    holder.setBackgroundRes(R.id.book_car_bg, R.drawable.bg_book_car_select)
                } else {
                    holder.setTextColor(R.id.date1_tv, ContextCompat.getColor(holder.itemView.context, R.color.black))
                    holder.setTextColor(R.id.date2_tv, ContextCompat.getColor(holder.itemView.context, R.color.text_color_black48))
                    holder.setBackgroundRes(R.id.book_car_bg, R.drawable.bg_radius_white_stroke)
                }
                // The timestamp is kept on the view so the click listener can read back the tapped
                // day.
                holder.itemView.tag = item
                holder.itemView.setOnClickListener { v: View ->
                    holder.setBackgroundRes(R.id.book_car_bg, R.drawable.bg_book_car_select)
                    selectTime = v.tag as Long
                    for (i in timeList.indices) {
                        if (selectTime == timeList[i]) {
                            holder.setTextColor(R.id.date1_tv, ContextCompat.getColor(holder.itemView.context, R.color.text_money))
                            holder.setTextColor(R.id.date2_tv, ContextCompat.getColor(holder.itemView.context, R.color.text_money_48))
                            holder.setBackgroundRes(R.id.book_car_bg, R.drawable.bg_book_car_select)
                        } else {
                            holder.setTextColor(R.id.date1_tv, ContextCompat.getColor(holder.itemView.context, R.color.black))
                            holder.setTextColor(R.id.date2_tv, ContextCompat.getColor(holder.itemView.context, R.color.text_color_black48))
                            holder.setBackgroundRes(R.id.book_car_bg, R.drawable.bg_radius_white_stroke)
                        }
                    }
                    // Rebinds every item, so convert recolors each one by comparing it with the
                    // new selectTime.
                    notifyDataSetChanged()
                }
            }
        }
        findViewById<RecyclerView>(R.id.book_time_rv).adapter = adapter
        findViewById<TextView>(R.id.title).setText("预约")
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.submit_book_car_tv).setOnClickListener {
            submit()
        }
    }

    fun submit() {
        val name = findViewById<EditText>(R.id.book_name_et).text.toString().trim()
        val phone = findViewById<EditText>(R.id.book_phone_et).text.toString().trim()
        val address = findViewById<EditText>(R.id.book_address_et).text.toString().trim()
        // Checks run in order: name, then phone, then address. The first failure shows a toast and
        // returns before any request is sent.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入预约人姓名")
            return
        } else if (!StringUtils2.isMobile(phone)) {
            AppUtils.showToast(this@BookCarActivity, "手机号码不合法，请重新输入")
            return
        } else if (TextUtils.isEmpty(address)) {
            AppUtils.showToast(this@BookCarActivity, "请输入预约人地址")
            return
        } else {
            // LinkedHashMap keeps the parameters in the order they are inserted.
            val params: MutableMap<String?, Any?> = LinkedHashMap<String?, Any?>()
            params["name"] = name
            params["phone"] = phone
            params["address"] = address
            // Only the text before the first space of the formatted selectTime is sent as
            // appointment_time.
            val strings = TimeUtils.getTime(selectTime).split(" ")
            params["appointment_time"] = strings[0]
            // The dialog stays up until one of the two callbacks below dismisses it.
            ProgressDialogHelper.show(this)
            Net.post<NetworkBean>(ApiUrls.BOOK_LOOK_CAR, params, object : Net.CallBack<NetworkBean?>() {
                override fun success(bean: NetworkBean?, msg: String) {
                    ProgressDialogHelper.dismiss()
                    ToastUtils.showShort("预约申请已提交")
                    // Closing only on success keeps the entered data on screen after a failed
                    // request.
                    finish()
                }
                override fun fail(throwable: Throwable) {
                    ProgressDialogHelper.dismiss()
                    // The screen stays open with the fields intact, so the user can submit again.
                    ToastUtils.showShort(throwable.message)
                }
            })
        }
    }
    companion object {
    }
}
