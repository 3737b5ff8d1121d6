/*
 * Collects an application for either a vehicle inspection or a vehicle pickup and posts it to the
 * matching endpoint. The "type" extra decides which one. The form has two modes. Person mode holds
 * one car and its warehouse. Company mode holds a list of models whose VINs each carry a select
 * flag. Both modes are filled by EventBus events sent back from the selection screens. On submit,
 * each field is checked in turn, the request keys are prefixed by type, and the car list is built
 * from whichever mode is selected.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.WarehouseItem
import com.cyravan.maiwo.bean.personal.UserUtils
import com.cyravan.maiwo.event.ApplyCarInfo
import com.cyravan.maiwo.event.ConfirmCarCompanyEvent
import com.cyravan.maiwo.event.ConfirmCarPersonEvent
import com.cyravan.maiwo.event.EventInfo
import com.cyravan.maiwo.event.SelectCarTypeEvent
import com.cyravan.maiwo.helper.setLeftBack
import com.cyravan.maiwo.helper.setToolBarTitle
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.cyravan.maiwo.ui.dialog.picker.CustomDatePicker
import com.cyravan.maiwo.util.DateUtils2
import com.jx.networklib.Net
import kotlinx.android.synthetic.main.activity_verify_or_pick_car.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar

class VerifyOrPickCarActivity : BaseActivity() {
    companion object {
        const val TYPE = "type"
        const val TYPE_VERIFY = "type_verify"
        const val TYPE_PICK = "type_pick"
    }

    /**
     * Sets the titles, labels, request key prefixes and endpoint. Every check compares against
     * TYPE_VERIFY only, so any other value is treated as pickup.
     */
    private var type: String = TYPE_VERIFY
    private lateinit var pickerDate: CustomDatePicker
    /**
     * Person-mode state. It is set together with personWarehouse by ConfirmCarPersonEvent, so both
     * are null or both are set.
     */
    private var selectedCar: ApplyCarInfo? = null
    private var personWarehouse: WarehouseItem? = null
    /**
     * Company-mode state. It is set together with modelList by ConfirmCarCompanyEvent.
     */
    private var companyWarehouse: WarehouseItem? = null
    private var modelList: MutableList<SelectCarTypeEvent> = ArrayList()
    override fun getLayoutId(): Int {
        return R.layout.activity_verify_or_pick_car
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be read before initView, because every title and label there depends on it.
        type = intent.getStringExtra(TYPE)
        initListeners()
        initView()
    }

    private fun initListeners() {
        setLeftBack(this)
        findViewById<TextView>(R.id.select_company).setOnClickListener {
            // Clicking the tab that is already selected does nothing. Switching keeps the other
            // mode's selection and rebuilds tv_car from this mode's state. For example, two models
            // with 1 and 2 selected VINs show "已选择3辆车", and zero shows empty text.
            if (!it.isSelected) {
                it.isSelected = true
                select_person.isSelected = false
                tv_car.text = if (countSelectedVins() == 0) "" else "已选择${countSelectedVins()}辆车"
                ll_company.visibility = View.VISIBLE
                line_company.visibility = View.VISIBLE
            }
        }
        findViewById<TextView>(R.id.select_person).setOnClickListener {
            if (!it.isSelected) {
                it.isSelected = true
                select_company.isSelected = false
                // Person mode hides the company name row, so companyName stays empty when
                // submitting in this mode.
                tv_car.text = selectedCar?.vin ?: ""
                ll_company.visibility = View.GONE
                line_company.visibility = View.GONE
            }
        }
        findViewById<LinearLayout>(R.id.ll_date).setOnClickListener {
            // The allowed range runs from now to December 31 of the year three years ahead. For
            // example, if the current year is Y, the end is parsed from "(Y+3)-12-31".
            val current = Calendar.getInstance().time.time //得到毫秒数
            val year = Calendar.getInstance().get(Calendar.YEAR)
            val end = DateUtils2.parseToMillis("${year + 3}-12-31", false)
            // A new picker is built on each click. Its callback writes yyyy-MM-dd into tv_data,
            // which submit later reads as the expected date.
            pickerDate = CustomDatePicker(baseActivity, object : CustomDatePicker.DateSelectListener {
                override fun onDateSelected(timestamp: Long) {
                    val time = DateUtils2.formatMillis(timestamp, "yyyy-MM-dd")
                    tv_data.text = time
                }
            }, current, end)
            pickerDate?.setCanShowAnim(false)
            pickerDate?.setScrollLoop(false)
            pickerDate?.setCanShowPreciseTime(false)
            pickerDate?.setIsLoop(false)
            // Preselects the date chosen earlier, or now if tv_data is still empty.
            pickerDate?.setSelectedTime(if (TextUtils.isEmpty(tv_data.text.toString()))
                Calendar.getInstance().time.time else
                DateUtils2.parseToMillis(tv_data.text.toString(), false))
        }
        findViewById<LinearLayout>(R.id.ll_select_car).setOnClickListener {
            // Person mode always opens province selection with 4. Company mode opens the confirm
            // screen with its current warehouse and models so they can be edited. If no models
            // exist yet, it opens province selection with 5.
            if (select_person.isSelected) {
                ActivityNavigator.openProvinceSelectForResult(baseActivity, if (select_person.isSelected) 4 else 5, 0)
            } else {
                if (modelList.isNotEmpty()) {
                    ActivityNavigator.openSelectCarCompanyConfirm(baseActivity, companyWarehouse, modelList, "apply")
                } else {
                    ActivityNavigator.openProvinceSelectForResult(baseActivity, if (select_person.isSelected) 4 else 5, 0)
                }

            }
        }
        // Checks run in order: date, cars, company name (company mode only), name, phone, then ID
        // number. The first one that fails shows a toast and stops the submit.
        findViewById<TextView>(R.id.btn_submit).setOnClickListener {
            val time = tv_data.text.toString()
            if (TextUtils.isEmpty(time)) {
                ToastUtils.showShort("请选择${tv_label2.text}")
                return@setOnClickListener
            }
            val carList = ArrayList<ApplyCarInfo>()
            val warehouseId: String
            val warehouseName: String?
            var companyName = ""
            when (select_person.isSelected) {
                true -> {
                    if (selectedCar == null) {
                        ToastUtils.showShort("请选择车辆")
                        return@setOnClickListener
                    }
                    // The non-null assertions on personWarehouse rely on it being set by the same
                    // event as selectedCar, which was just checked for null.
                    carList.add(selectedCar!!)
                    warehouseId = personWarehouse!!.warehouse_id.toString()
                    warehouseName = personWarehouse!!.warehouse_name
                }
                else -> {
                    if (modelList.isEmpty()) {
                        ToastUtils.showShort("请选择车辆")
                        return@setOnClickListener
                    }
                    // Only VINs whose select flag is true are sent. Each one becomes its own
                    // ApplyCarInfo, tagged with its model's id and name.
                    for (e in modelList) {
                        for (c in e.vinList) {
                            if (c.select) {
                                val model = ApplyCarInfo(e.modelId, e.modelName, c.vin)
                                carList.add(model)
                            }
                        }
                    }
                    // companyWarehouse arrives with modelList in the same event, so a non-empty
                    // list implies it is set.
                    warehouseId = companyWarehouse!!.warehouse_id.toString()
                    warehouseName = companyWarehouse!!.warehouse_name
                    companyName = ed_company.text.toString().trim()
                    if (TextUtils.isEmpty(companyName)) {
                        ToastUtils.showShort("请填写公司全称")
                        return@setOnClickListener
                    }
                }
            }
            val name = ed_name.text.toString().trim()
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort("请填写真实姓名")
                return@setOnClickListener
            }
            val phone = ed_phone.text.toString().trim()
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort("请填写手机号码")
                return@setOnClickListener
            }
            // The phone check covers length only: exactly 11 characters, with no check on the
            // characters themselves.
            if (phone.length != 11) {
                ToastUtils.showShort("请填写正确的手机号码")
                return@setOnClickListener
            }
            val idCardNumber = ed_id_num.text.toString().trim()
            if (TextUtils.isEmpty(idCardNumber)) {
                ToastUtils.showShort("请填写身份证号码")
                return@setOnClickListener
            }
            // ID numbers are accepted at length 15 or 18 only, with no content check.
            if (idCardNumber.length != 15 && idCardNumber.length != 18) {
                ToastUtils.showShort("请填写正确的身份证号码")
                return@setOnClickListener
            }
            // The progress dialog appears only after all validation passes, and both callbacks
            // dismiss it.
            ProgressDialogHelper.show(this@VerifyOrPickCarActivity)
            val map = LinkedHashMap<String, Any?>()
            map["userId"] = UserUtils.getInstance().userInfo.id
            // Each field key takes its prefix from type. The mode is sent as 0 for person and 1
            // for company.
            map[if (type == TYPE_VERIFY) "yancheName" else "ticheName"] = name
            map[if (type == TYPE_VERIFY) "yancheType" else "ticheType"] = if (select_person.isSelected) 0 else 1
            map[if (type == TYPE_VERIFY) "yancheDate" else "ticheDate"] = time
            map[if (type == TYPE_VERIFY) "yanchePhone" else "tichePhone"] = phone
            map[if (type == TYPE_VERIFY) "yancheCardno" else "ticheCardno"] = idCardNumber
            // In person mode this sends an empty string, because companyName keeps its initial
            // value.
            map[if (type == TYPE_VERIFY) "yanche_company_name" else "tiche_company_name"] = companyName
            map["carInfoList"] = carList
            map["warehouse_id"] = warehouseId
            map["warehouse_name"] = warehouseName
            // The endpoint is chosen by the same type comparison as the key prefixes, so keys and
            // URL always match.
            Net.post(if (type == TYPE_VERIFY) ApiUrls.VERIFY_CAR_APPLY else ApiUrls.PICK_CAR_APPLY, map, object : Net.CallBack<Any>() {
                override fun success(info: Any, msg: String) {
                    ProgressDialogHelper.dismiss()
                    ToastUtils.showShort(msg)
                    // On success, subscribers are told with PICK_OR_VERIFY_CAR and the type before the
                    // screen closes.
                    EventBus.getDefault().post(EventInfo(EventInfo.PICK_OR_VERIFY_CAR, type))
                    finish()
                }

                override fun fail(throwable: Throwable) {
                    ProgressDialogHelper.dismiss()
                    // On failure the screen stays open with its input intact, so the user can
                    // submit again.
                    ToastUtils.showShort(throwable.message)
                }
            })
        }
    }


    /**
     * Only labels and the starting mode are set here. Event subscription and screen setup belong
     * to BaseActivity and the layout.
     */
    private fun initView() {
        setToolBarTitle(
            this,
            if (type == TYPE_VERIFY) {
                "验车申请"
            } else
                "提车申请"
        )
        tv_label1.text = if (type == TYPE_VERIFY) {
            "验车方式"
        } else
            "提车方式"
        tv_label2.text = if (type == TYPE_VERIFY) {
            "预计验车时间"
        } else
            "预计提车时间"
        tv_label3.text = if (type == TYPE_VERIFY) {
            "验车人信息"
        } else
            "提车人信息"
        // Person mode is the starting mode. Nothing else selects a tab before the user clicks.
        select_person.isSelected = true
    }

    /**
     * Sums selected VINs across every model. With an empty modelList it returns 0.
     */
    private fun countSelectedVins(): Int {
        var count = 0
        modelList.forEach {
            it.vinList.forEach { it2 ->
                if (it2.select) {
                    count++
                }
            }
        }
        return count
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ConfirmCarPersonEvent) {
        // Replaces the person selection and writes its VIN to tv_car even if the company tab is
        // showing.
        this.selectedCar = event.model
        this.personWarehouse = event.warehouse
        tv_car.text = event.model.vin
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ConfirmCarCompanyEvent) {
        this.companyWarehouse = event.warehouse
        // Clearing before adding replaces the list, so confirming again does not duplicate models.
        // This handler writes "已选择0辆车" when no VIN is selected, while the company tab's click
        // shows empty text in that case.
        this.modelList.clear()
        this.modelList.addAll(event.modelList)
        this.tv_car.text = "已选择${countSelectedVins()}辆车"
    }
}
