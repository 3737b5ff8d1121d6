/*
 * Shows a list of warehouses to pick from, in one of three modes set by the TYPE extra.
 * Fund-storage mode fills `mData` through `mAdapter` from the fund warehouse endpoint. The person
 * and company modes fill `mDataDetail` through `mAdapterDetail` from the detail endpoint and send
 * the province id. A tap either posts a `WarehouseItem` on the default EventBus or opens the next
 * screen. The three subscribers close this screen when a `WarehouseItem`, `ModelItem` or
 * `SelectCarTypeEvent` arrives.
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
import com.cyravan.maiwo.bean.IdNameBean
import com.cyravan.maiwo.bean.ModelItem
import com.cyravan.maiwo.bean.WarehouseDetail
import com.cyravan.maiwo.bean.WarehouseDetailInfo
import com.cyravan.maiwo.bean.WarehouseInfo
import com.cyravan.maiwo.bean.WarehouseItem
import com.cyravan.maiwo.bean.personal.UserUtils
import com.cyravan.maiwo.event.SelectCarTypeEvent
import com.cyravan.maiwo.helper.setLeftBack
import com.cyravan.maiwo.helper.setToolBarTitle
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.jx.networklib.Net
import kotlinx.android.synthetic.main.activity_common_rv.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelectWarehouseActivity : BaseActivity() {

    /**
     * Backing list shared with `mAdapter`, so item-click positions index straight into it; only
     * filled in FUND_STORAGE mode.
     */
    private var mData: MutableList<WarehouseItem> = mutableListOf()
    /**
     * Backing list shared with `mAdapterDetail`; only filled in the person and company modes.
     */
    private var mDataDetail: MutableList<WarehouseDetailInfo> = mutableListOf()
    /**
     * Only one of the two lateinit adapters is assigned, chosen by `mType`; touching the other
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: BaseQuickAdapter<WarehouseItem, BaseViewHolder>
    private lateinit var mAdapterDetail: BaseQuickAdapter<WarehouseDetailInfo, BaseViewHolder>

    /**
     * Compared against the companion constants; any other value takes the detail-adapter branch in
     * setupAdapter but sends no request.
     */
    private var mType: String = ""
    /**
     * Stays null when the PROVINCE extra is absent.
     */
    private var mProvince: IdNameBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_common_rv
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mType = intent.getStringExtra(TYPE)

        mProvince = if (null != intent.getSerializableExtra(PROVINCE)){
            intent.getSerializableExtra(PROVINCE) as IdNameBean
            
        }else{
            null
        }
        
        // Must run before initData, because the request callbacks call notifyDataSetChanged on the
        // adapter built here.
        setupAdapter()
        initData()
    }

    private fun setupAdapter() {
        setLeftBack(this)
        setToolBarTitle(this, "")

        if (mType == FUND_STORAGE){
            mAdapter = object : BaseQuickAdapter<WarehouseItem, BaseViewHolder>(R.layout.item_car_train, mData) {
                override fun convert(helper: BaseViewHolder, item: WarehouseItem) {
                    helper.setText(R.id.tvCarTrain,item.warehouse_name)
                }

            }
            // Posts the tapped item itself; if this activity is registered with EventBus, the
            // WarehouseItem subscriber below also receives it and finishes the screen.
            mAdapter.setOnItemClickListener { _, _, position ->
                EventBus.getDefault().post(mData[position])
            }
            rv.adapter = mAdapter
        }else{
            mAdapterDetail = object : BaseQuickAdapter<WarehouseDetailInfo, BaseViewHolder>(R.layout.item_car_train, mDataDetail) {
                override fun convert(helper: BaseViewHolder, item: WarehouseDetailInfo) {
                    helper.setText(R.id.tvCarTrain,item.warehouseName)
                }

            }
            mAdapterDetail.setOnItemClickListener { _, _, position ->
                val item = WarehouseItem(mDataDetail[position].id, mDataDetail[position].warehouseName)
                // Person mode both posts the item and opens the next screen; company mode only
                // navigates; any other type ignores the tap.
                when(mType){
                    WAREHOUSE_PERSON -> {
                        EventBus.getDefault().post(item)
                        ActivityNavigator.openSelectCarPerson(getBaseActivity(),item)
                    }
                    WAREHOUSE_COMPANY -> ActivityNavigator.openCarSelect(getBaseActivity(),273,item)
                }

            }
            rv.adapter = mAdapterDetail
        }
        rv.layoutManager = LinearLayoutManager(getBaseActivity())

    }

    private fun requestWarehouses(){

        val map: MutableMap<String, Any> = mutableMapOf<String, Any>().apply {
            this["userId"] = UserUtils.getInstance().userInfo.id
        }

        // Picks the endpoint and response type by mode; both requests carry the current user's id
        // under "userId".
        when(mType){
            WAREHOUSE_PERSON,WAREHOUSE_COMPANY -> {
                // The province id is added only for the detail endpoint.
                map[""] = mProvince!!.id.toString()
                ProgressDialogHelper.show(getBaseActivity())
                Net.post(ApiUrls.GET_WAREHOUSE_DETAIL_LIST, map, object : Net.CallBack<WarehouseDetail>() {
                    override fun success(info: WarehouseDetail?, msg: String) {
                        ProgressDialogHelper.dismiss()
                        // A null payload is dropped silently: the dialog is already dismissed and
                        // no toast is shown.
                        info?.let {
                            if (!it.warehouseInfoList.isNullOrEmpty()) {
                                // Appends without clearing, so a second call would duplicate
                                // entries; initData calls this once per onCreate.
                                mDataDetail.addAll(it.warehouseInfoList)
                                mAdapterDetail.notifyDataSetChanged()
                            }else{
                                ToastUtils.showShort("没有可以选择的仓库")
                            }
                        }
                    }

                    // Network or parse failures dismiss the dialog and toast the exception
                    // message.
                    override fun fail(ex: Throwable) {
                        ProgressDialogHelper.dismiss()
                        ToastUtils.showShort(ex.message)
                    }
                })
            }
            FUND_STORAGE -> {
                ProgressDialogHelper.show(getBaseActivity())
                Net.post(ApiUrls.GET_FUND_WAREHOUSE_LIST, map, object : Net.CallBack<WarehouseInfo>() {
                    override fun success(info: WarehouseInfo?, msg: String) {
                        ProgressDialogHelper.dismiss()
                        info?.let {
                            // An empty or null list shows a short toast instead of updating the
                            // adapter.
                            if (!it.warehouseInfoList.isNullOrEmpty()) {
                                mData.addAll(it.warehouseInfoList)
                                mAdapter.notifyDataSetChanged()
                            }else{
                                ToastUtils.showShort("没有可以选择的仓库")
                            }
                        }
                    }

                    override fun fail(ex: Throwable) {
                        ProgressDialogHelper.dismiss()
                        ToastUtils.showShort(ex.message)
                    }
                })
            }
        }

    }

    private fun initData() {
        requestWarehouses()
    }

    /**
     * Each subscriber ignores its payload and only closes this screen, so a selection made here or
     * on a later screen ends it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WarehouseItem) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ModelItem) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SelectCarTypeEvent) {
        finish()
    }

    /**
     * Intent extra keys (PROVINCE, TYPE) and the three mode values read from TYPE.
     */
    companion object{
        const val PROVINCE = "province"
        const val TYPE = "type"
        const val FUND_STORAGE = "fund_storage"
        const val WAREHOUSE_PERSON = "warehouse_person"
        const val WAREHOUSE_COMPANY = "warehouse_company"
    }
}
