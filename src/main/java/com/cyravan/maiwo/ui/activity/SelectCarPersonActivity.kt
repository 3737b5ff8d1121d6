/*
 * Lists each VIN of each model in the passed warehouse as its own row and returns the tapped row.
 * onCreate reads the warehouse from the "item" extra, builds the list, then requests the models.
 * Both the request and the tap read mWarehouse with !!, so this screen requires that extra. A tap
 * posts ConfirmCarPersonEvent on the default EventBus and closes the screen.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.CarModelInfo
import com.cyravan.maiwo.bean.WarehouseItem
import com.cyravan.maiwo.bean.personal.UserUtils
import com.cyravan.maiwo.event.ApplyCarInfo
import com.cyravan.maiwo.event.ConfirmCarPersonEvent
import com.cyravan.maiwo.helper.setLeftBack
import com.cyravan.maiwo.helper.setToolBarTitle
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.jx.networklib.Net
import kotlinx.android.synthetic.main.activity_common_rv.*
import org.greenrobot.eventbus.EventBus

/**
 * Picks the one car (model and VIN) of a personal verify / pick application in the warehouse
 * chosen on SelectWarehouseActivity. The choice goes back to VerifyOrPickCarActivity as a
 * ConfirmCarPersonEvent.
 */
class SelectCarPersonActivity : BaseActivity() {

    /**
     * Rows shown by the adapter. They are filled only by requestCars and read by position when a
     * row is tapped.
     */
    private var mData = mutableListOf<ApplyCarInfo>()
    private lateinit var mAdapter: BaseQuickAdapter<ApplyCarInfo, BaseViewHolder>

    private var mWarehouse: WarehouseItem? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_common_rv
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra leaves mWarehouse null.
        if (intent.getSerializableExtra(ITEM) != null) {
            mWarehouse = intent.getSerializableExtra(ITEM) as WarehouseItem
        }

        initEvent()
        initData()
    }

    private fun initEvent() {
        setLeftBack(this)
        setToolBarTitle(this, "")

        mAdapter = object : BaseQuickAdapter<ApplyCarInfo, BaseViewHolder>(R.layout.item_car_train, mData) {
            override fun convert(helper: BaseViewHolder, item: ApplyCarInfo) {
                // Each row reads model name, two spaces, then VIN.
                helper.setText(R.id.tvCarTrain, item.modelName + "  " + item.vin)
            }
        }

        // Choosing a car posts it with the warehouse and closes the screen
        mAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // mData[position] is the tapped row, because the adapter shows mData in order.
                EventBus.getDefault().post(ConfirmCarPersonEvent(mWarehouse!!, mData[position]))
                finish()
            }
        }

        rv.layoutManager = LinearLayoutManager(baseActivity)
        rv.adapter = mAdapter
    }

    private fun initData() {
        requestCars()
    }

    /** The warehouse's models with their VINs; each VIN is one row. */
    private fun requestCars() {
        val params = mutableMapOf<String, Any>()

        params["userId"] = UserUtils.getInstance().userInfo.id
        // The warehouse id is sent as text.
        params["warehouseId"] = mWarehouse!!.warehouse_id.toString()

        ProgressDialogHelper.show(baseActivity)
        Net.post(ApiUrls.CAR_MODEL_LIST, params, object : Net.CallBack<CarModelInfo>() {

            override fun success(info: CarModelInfo?, msg: String) {
                ProgressDialogHelper.dismiss()
                info?.let {
                    // Flattens models into rows. A model with 2 VINs and a model with 3 VINs give
                    // 5 rows. A null model list or VIN list adds no rows.
                    for (model in it.modelInfo ?: emptyList()) {
                        for (vin in model.vinList ?: emptyList()) {
                            // catalogid is kept as a string together with the model name and VIN.
                            mData.add(ApplyCarInfo(model.catalogid.toString(), model.catalogname, vin.vin))
                        }
                    }
                    // A successful but empty result shows a message instead of refreshing. A null
                    // info shows nothing at all.
                    if (mData.isEmpty()) {
                        ToastUtils.showShort("没有可以选择的车辆")
                    } else {
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }

            override fun fail(throwable: Throwable) {
                ProgressDialogHelper.dismiss()
                ToastUtils.showShort(throwable.message)
            }

        })
    }

    companion object {
        const val ITEM = "item"
    }
}
