/*
 * Shows the vehicles linked to an id passed in the launching intent and lets the user file a
 * pick-up request for them. onCreate first wires up the views and the adapter, then reads the id
 * and fetches the details. The network result fills mData, which is shared by the outer adapter
 * and the toggle handler. Each car row holds its own nested list of VINs, and only VINs with state
 * 1 are kept. Submitting checks four input fields, posts them with the id and the current user,
 * broadcasts an event and closes the screen.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.R.id as ViewIds
import com.cyravan.maiwo.bean.CarInfoDetail
import com.cyravan.maiwo.bean.VerifyCarDetailBean
import com.cyravan.maiwo.bean.VinCheck
import com.cyravan.maiwo.bean.personal.UserInfo
import com.cyravan.maiwo.bean.personal.UserUtils
import com.cyravan.maiwo.event.EventInfo
import com.cyravan.maiwo.helper.setLeftBack
import com.cyravan.maiwo.helper.setToolBarTitle
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.cyravan.maiwo.ui.dialog.picker.CustomDatePicker
import com.cyravan.maiwo.util.DateUtils2
import com.cyravan.maiwo.ui.view.TopSpacingItemDecoration
import com.cyravan.maiwo.util.DisplayUtils
import com.jx.networklib.Net
import org.greenrobot.eventbus.EventBus
import java.util.Calendar

/**
 * 提货申请
 */
class PickCarApplyActivity : BaseActivity() {

    companion object {
        const val ID = ""
    }

    /**
     * Read from the intent in initData, where zero means the extra was missing. It is sent with
     * both the detail request and the submit request.
     */
    private var mId = 0
    /**
     * Backing list for mAdapter. requestDetail fills it and the toggle handler changes it in
     * place, so every change needs a notify call afterwards.
     */
    private val mData: MutableList<CarInfoDetail> = mutableListOf()
    private lateinit var mAdapter: BaseQuickAdapter<CarInfoDetail, BaseViewHolder>
    /**
     * Rebuilt on every tap of the date row, so its lower bound is always the time of that tap.
     */
    private lateinit var pickerDate: CustomDatePicker

    override fun getLayoutId(): Int {
        return R.layout.activity_pick_car_apply
    }

    private fun initEvent() {
        setLeftBack(this)
        setToolBarTitle(this, "")

        findViewById<LinearLayout>(ViewIds.ll_date).setOnClickListener {
            val year: Int = Calendar.getInstance().get(Calendar.YEAR)
            val minDate: Long = Calendar.getInstance().run { time.time }
            // The allowed range runs from now to December 31 three years after the current year.
            // For example, a tap during year Y allows dates up to Y+3-12-31.
            val maxDate: Long = DateUtils2.stringToMillis("${year + 3}-12-31", false)

            pickerDate = CustomDatePicker(
                getBaseActivity(),
                object : CustomDatePicker.DateSelectListener {
                    override fun onDateSelected(l: Long) {
                        val dateStr: String =
                            DateUtils2.millisToString(l, "yyyy-MM-dd")

                        // Shown as yyyy-MM-dd. Both submit and the next picker opening read the
                        // date back from this TextView.
                        findViewById<TextView>(ViewIds.tv_date).text = dateStr
                    }
                },
                minDate, maxDate
            )
            // 不允许循环滚动
            pickerDate.scrollLoop = false
            pickerDate.canShowYear = false
            pickerDate.canShowMonth = false
            pickerDate.canShowDay = false

            // Opens on the current time when no date is shown yet. Otherwise it opens on the
            // displayed date, parsed back to millis.
            val time: Long = if (TextUtils.isEmpty(findViewById<TextView>(ViewIds.tv_date).text.toString())) {
                Calendar.getInstance().run { time.run { time } }
            } else {
                DateUtils2.stringToMillis(findViewById<TextView>(ViewIds.tv_date).text.toString(), false)
            }

            pickerDate.setSelectedDate(time)
        }

        findViewById<TextView>(ViewIds.btn_submit).setOnClickListener { submit() }

        mAdapter =
            object : BaseQuickAdapter<CarInfoDetail, BaseViewHolder>(R.layout.item_car_company_confirm, mData) {
                override fun convert(mainHelper: BaseViewHolder, item: CarInfoDetail) {
                    // The detail block is visible only while item.show is true. Clicks on
                    // ll_toggle are routed to onItemChildClickListener below.
                    mainHelper.setText(R.id.tv_car_type, item.model_name)
                        .addOnClickListener(R.id.ll_toggle)
                        .setGone(R.id.rl_detail, item.show)
                    val ivToggle = mainHelper.getView<ImageView>(R.id.iv_toggle)
                    ivToggle.isSelected = item.show
                    // Each bind gives the nested list a new adapter over this car's filtered VINs.
                    val rv_vin = mainHelper.getView<RecyclerView>(R.id.rv_vin)
                    rv_vin.layoutManager = LinearLayoutManager(getBaseActivity())
                    rv_vin.adapter = object : BaseQuickAdapter<VinCheck, BaseViewHolder>(
                        R.layout.item_car_vin_confirm,
                        item.vinCheckList
                    ) {
                        override fun convert(helper: BaseViewHolder, item: VinCheck) {
                            helper.setText(R.id.tv_vin, item.vin)
                        }
                    }
                }
            }

        mAdapter.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                when (view.id) {
                    R.id.ll_toggle -> {
                        // Flips only the tapped car. notifyItemChanged rebinds that one row, so
                        // convert re-applies the rl_detail visibility and the iv_toggle selected
                        // state.
                        mData[position].show = !mData[position].show
                        mAdapter.notifyItemChanged(position)
                    }
                }

            }
        }

        // Rows are spaced 12dp apart, converted to pixels for the current screen.
        findViewById<RecyclerView>(ViewIds.rv).layoutManager = LinearLayoutManager(getBaseActivity())
        findViewById<RecyclerView>(ViewIds.rv).addItemDecoration(
            TopSpacingItemDecoration(
                DisplayUtils.dpToPx(
                    getBaseActivity(),
                    12f
                )
            )
        )
        findViewById<RecyclerView>(ViewIds.rv).adapter = mAdapter
    }

    private fun requestDetail() {

        // The dialog is dismissed in both the success and the failure callback.
        ProgressDialogHelper.show(this)

        val map: MutableMap<String, Any?> = mutableMapOf()
        map[""] = mId

        Net.post(ApiUrls.VERIFY_CAR_DETAIL, map, object : Net.CallBack<VerifyCarDetailBean>() {
            override fun success(info: VerifyCarDetailBean, msg: String) {
                ProgressDialogHelper.dismiss()

                // Each car keeps only the VINs whose state is 1, and a car left with none is
                // dropped. For example, a car with VIN states 1, 0, 1 is added with two VINs,
                // while a car whose VINs are all 0 is skipped.
                info.yancheDetail.carInfoList.forEach {
                    val inspectVinList = mutableListOf<VinCheck>()
                    it.vinCheckList.forEach { vin ->
                        if (vin.state == 1) {
                            inspectVinList.add(vin)
                        }
                    }
                    if (inspectVinList.isNotEmpty()) {
                        // A new CarInfoDetail is built so the list holds the filtered VINs.
                        // carNum, model_id, model_name and show are copied over unchanged.
                        mData.add(CarInfoDetail(it.carNum, it.model_id, it.model_name, inspectVinList, it.show))
                    }
                }
                // One full refresh after all cars have been added.
                mAdapter.notifyDataSetChanged()
            }

            override fun fail(throwable: Throwable) {
                ProgressDialogHelper.dismiss()

                // On failure nothing is added to mData, and the error message is shown as a toast.
                ToastUtils.showShort(throwable.message)
            }
        })
    }

    private fun initData() {
        mId = intent.getIntExtra("", 0)
        // A missing extra yields 0. The screen then shows a toast and closes, and the return keeps
        // the detail request from running.
        if (mId == 0) {
            ToastUtils.showShort("\u6570\u636e\u6709\u8bef\uff0c\u8bf7\u91cd\u8bd5")
            finish()
            return
        }

        requestDetail()
    }

    private fun submit() {
        // Fields are trimmed and checked in the order name, phone, ID number, date. The first
        // empty field shows a toast and stops, so nothing is sent until all four are filled.
        val name = findViewById<EditText>(ViewIds.ed_name).text.toString().trim()
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("")
            return
        }

        val phone = findViewById<EditText>(ViewIds.ed_phone).text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("\u8bf7\u586b\u5199\u624b\u673a\u53f7")
            return
        }

        val id = findViewById<EditText>(ViewIds.ed_id_num).text.toString().trim()
        if (TextUtils.isEmpty(id)) {
            ToastUtils.showShort("")
            return
        }

        val date = findViewById<TextView>(ViewIds.tv_date).text.toString().trim()
        if (TextUtils.isEmpty(date)) {
            ToastUtils.showShort("")
            return
        }

        val map: MutableMap<String, Any?> = mutableMapOf()
        map[""] = mId
        // The user id comes from the stored user info held by UserUtils.
        val userInfo: UserInfo = (UserUtils.getInstance()).getUserInfo()
        map["userId"] = userInfo.id
        map["ticheName"] = name
        map["tichePhone"] = phone
        map["ticheCardno"] = id
        map["ticheDate"] = date


        ProgressDialogHelper.show(this)

        Net.post(ApiUrls.PICK_CAR_APPLY, map, object : Net.CallBack<Any>() {
            override fun success(info: Any, msg: String) {
                ProgressDialogHelper.dismiss()
                ToastUtils.showShort(msg)

                // Subscribers on the default EventBus receive APPLY_PICK_CAR, and then this screen
                // closes.
                EventBus.getDefault().post(EventInfo<Any>(EventInfo.APPLY_PICK_CAR))
                finish()
            }

            // On failure the screen stays open with its inputs kept, so the user can submit again.
            override fun fail(throwable: Throwable) {
                ProgressDialogHelper.dismiss()
                ToastUtils.showShort(throwable.message)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initEvent must run first because it assigns the lateinit mAdapter, which requestDetail's
        // success callback notifies. initData may also finish the activity before any request is
        // sent.
        initEvent()
        initData()
    }


}
