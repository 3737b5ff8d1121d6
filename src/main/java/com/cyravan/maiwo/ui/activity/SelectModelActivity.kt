/*
 * Shows the car models of one series, fetched from the server, and reports the model the user
 * picks. onCreate first builds the list and its click handler, then reads the intent extras and
 * sends the request. A successful response appends models to the list that the adapter shares. A
 * tap posts a SelectCarTypeEvent over EventBus and closes the screen. When a warehouse extra was
 * given, the tap also opens company selection with that same event.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.CarModelInfo
import com.cyravan.maiwo.bean.ModelInfo
import com.cyravan.maiwo.bean.WarehouseItem
import com.cyravan.maiwo.bean.personal.UserUtils
import com.cyravan.maiwo.event.SelectCarTypeEvent
import com.cyravan.maiwo.helper.setLeftBack
import com.cyravan.maiwo.helper.setToolBarTitle
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.jx.networklib.Net
import kotlinx.android.synthetic.main.activity_select_serial.*
import org.greenrobot.eventbus.EventBus

class SelectModelActivity : BaseActivity() {

    /**
     * This is the same list object the adapter holds, so it is changed in place and never
     * reassigned.
     */
    private var mData = mutableListOf<ModelInfo>()
    /**
     * These are filled in initData from intent extras, and the click handler reads them when
     * building the event.
     */
    private lateinit var mBrandId: String
    private lateinit var mBrandName: String
    private lateinit var mSerialId: String
    private lateinit var mSerialName: String
    private lateinit var mAdapter: BaseQuickAdapter<ModelInfo, BaseViewHolder>
    /**
     * This is set only when the launching intent carried a "warehouse" extra. It adds warehouseId
     * to the request and triggers the follow-up screen after a tap.
     */
    private var warehouseItem: WarehouseItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initEvent must run before initData, because the request callback uses mAdapter, which is
        // lateinit.
        initEvent()
        initData()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_serial
    }

    private fun initEvent() {
        setLeftBack()
        setToolBarTitle("")

        mAdapter = object : BaseQuickAdapter<ModelInfo, BaseViewHolder>(R.layout.item_car_train, mData) {
            override fun convert(helper: BaseViewHolder, info: ModelInfo?) {
                if (info != null)
                    helper.setText(R.id.tvCarTrain, info.catalogname)
            }

        }
        mAdapter.run {
            // The position indexes mData directly, and a missing vinList becomes an empty list, so
            // the event never carries null there.
            setOnItemClickListener { adapter, view, position ->
                val event = SelectCarTypeEvent(
                        mBrandId,
                        mBrandName,
                        mSerialId,
                        mSerialName,
                        mData[position].catalogid.toString(),
                        mData[position].catalogname,
                        mData[position].vinList ?: arrayListOf(),
                        false,
                        false,
                        mData[position].price
                )
                EventBus.getDefault().post(event)
                // The navigation below still runs after finish, using this activity as the context
                // for the next screen.
                finish()

                warehouseItem?.run {
                    ActivityNavigator.openSelectCarCompany(baseActivity, this, event, null)
                }
            }
        }
        rv_serial.run {
            layoutManager = LinearLayoutManager(baseActivity)
            adapter = mAdapter
        }
    }

    private fun requestCarTypes() {
        val params = mutableMapOf<String, Any>()
        params["userId"] = UserUtils.getInstance().userInfo.id
        params["serialId"] = mSerialId
        // warehouse_id is sent as a string, and only when a warehouse was passed in.
        warehouseItem?.run {
            params["warehouseId"] = this.warehouse_id.toString()
        }

        ProgressDialogHelper.show(baseActivity)
        Net.post(ApiUrls.CAR_MODEL_LIST, params, object : Net.CallBack<CarModelInfo>() {
            override fun success(info: CarModelInfo?, msg: String) {
                ProgressDialogHelper.dismiss()
                // A null info does nothing, while a null or empty model list shows a short toast
                // and leaves the list unchanged.
                if (info != null) {
                    if (info.modelInfo != null && info.modelInfo.isNotEmpty()) {
                        // Results are appended after any items already in the list rather than
                        // replacing them.
                        mData.addAll(info.modelInfo)
                        mAdapter.notifyDataSetChanged()
                    } else {
                        ToastUtils.showShort("该车系库内没有可以申请的车型")
                    }
                }
            }

            override fun fail(throwable: Throwable) {
                ProgressDialogHelper.dismiss()
                // On failure, the progress dialog is dismissed and the throwable's message is
                // shown as a toast.
                ToastUtils.showShort(throwable.message)
            }

        })
    }

    private fun initData() {
        // The brand keys are literal strings, while the series keys use the companion constants.
        mBrandId = intent.getStringExtra("brand_id")
        mBrandName = intent.getStringExtra("brand_name")
        mSerialId = intent.getStringExtra(SERIES_ID)
        mSerialName = intent.getStringExtra(SERIES_NAME)

        // The extra is cast to WarehouseItem only after the null check, so a missing extra leaves
        // warehouseItem null.
        if (intent.getSerializableExtra("warehouse") != null) {
            warehouseItem = intent.getSerializableExtra("warehouse") as WarehouseItem
        }

        requestCarTypes()
    }


    companion object {

        /**
         * These are the extra keys for the series id and name that initData reads.
         */
        const val SERIES_ID = "serial_id"
        const val SERIES_NAME = "serial_name"

    }
}
