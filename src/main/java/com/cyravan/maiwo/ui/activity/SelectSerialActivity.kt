/*
 * Lists the car series of the brand passed in the launching intent and forwards the tapped one to
 * the model-selection screen, along with the brand and optional warehouse. onCreate builds the
 * adapter and RecyclerView first, then reads the intent extras and posts the series request. Its
 * success callback appends the results to mData, the same list the adapter wraps. A main-thread
 * SelectCarTypeEvent closes the screen.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.bean.personal.UserUtils
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.cyravan.maiwo.helper.setLeftBack
import com.cyravan.maiwo.helper.setToolBarTitle
import com.jx.networklib.Net
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelectSerialActivity: BaseActivity() {

    
    private lateinit var mAdapter: com.chad.library.adapter.base.BaseQuickAdapter<com.cyravan.maiwo.bean.CarLineInfo, com.chad.library.adapter.base.BaseViewHolder>

    /**
     * The adapter keeps this exact list instance, so it must be mutated in place; assigning a new
     * list would leave the adapter showing the old one.
     */
    private var mData: MutableList<com.cyravan.maiwo.bean.CarLineInfo> = mutableListOf()

    /**
     * Filled from intent extras in initData; the request and the click handler both read it, so
     * initData must run before either.
     */
    private lateinit var mBrandId: String
    private lateinit var mBrandName: String

    private var warehouseItem: com.cyravan.maiwo.bean.WarehouseItem? = null

    override fun getLayoutId(): Int {
        return com.cyravan.maiwo.R.layout.activity_select_serial
    }

    private fun initEvent() {
        setLeftBack(this)
        setToolBarTitle(this, "")

        mAdapter = object : com.chad.library.adapter.base.BaseQuickAdapter<com.cyravan.maiwo.bean.CarLineInfo, com.chad.library.adapter.base.BaseViewHolder>(com.cyravan.maiwo.R.layout.item_car_train, mData){
            override fun convert(helper: com.chad.library.adapter.base.BaseViewHolder, item: com.cyravan.maiwo.bean.CarLineInfo?) {
                if (item != null) {
                    helper.setText(com.cyravan.maiwo.R.id.tvCarTrain, item.catalogname)
                }
            }
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            ActivityNavigator.openSelectModel(baseActivity, mBrandId, mBrandName, mData[position].catalogid.toString(), mData[position].catalogname, warehouseItem)
        }
        with(findViewById<RecyclerView>(com.cyravan.maiwo.R.id.rv_serial)) {
            layoutManager = LinearLayoutManager(baseActivity)
            adapter = mAdapter
        }
    }

    // 获取车系
    private fun requestSerials() {
        val params = mutableMapOf<String, Any>()
        params["userId"] = UserUtils.getInstance().userInfo.id
        params["brandId"] = mBrandId
        // warehouseId is added only when a warehouse arrived in the intent; otherwise the key is
        // left out of the request.
        params.run {
            if (warehouseItem != null) {
                put("warehouseId", warehouseItem!!.warehouse_id.toString())
            }
        }
        // The dialog opened here is dismissed in both success and fail.
        ProgressDialogHelper.show(baseActivity)
        Net.post(com.cyravan.maiwo.ApiUrls.GET_CAR_SERIALS,params,object : Net.CallBack<com.cyravan.maiwo.bean.CarSerialBean>(){
            override fun success(bean: com.cyravan.maiwo.bean.CarSerialBean?, msg: String) {
                ProgressDialogHelper.dismiss()
                if(bean != null) {
                    // A null or empty list gives a toast and leaves the list untouched; a null
                    // bean only closes the dialog.
                    if (bean.serialInfo == null || bean.serialInfo.isEmpty()) {
                        ToastUtils.showShort("该品牌库内没有可以申请的车系")
                        return

                    }
                    // Results are appended, not replaced, which works because the request runs
                    // once per onCreate.
                    mData.addAll(bean.serialInfo)
                    mAdapter.notifyDataSetChanged()
                }
            }

            override fun fail(t: Throwable) {
                ProgressDialogHelper.dismiss()
                ToastUtils.showShort(t.message)
            }
        })
    }

    private fun initData() {
        mBrandId = intent.getStringExtra(BRAND_ID)
        mBrandName = intent.getStringExtra(BRAND_NAME)
        // Present only when the caller passed a warehouse; the value is cast to WarehouseItem.
        if ( intent.getSerializableExtra("warehouse") != null) {
            warehouseItem =
                    intent.getSerializableExtra("warehouse") as com.cyravan.maiwo.bean.WarehouseItem
        }
        requestSerials()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initEvent must come first, since the request callback uses the lateinit mAdapter.
        initEvent()
        initData()
    }

    /**
     * When this event is delivered on the main thread, the activity finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: com.cyravan.maiwo.event.SelectCarTypeEvent) {
        finish()
    }

    companion object {
        const val BRAND_ID = "brand_id"
        const val BRAND_NAME = "brand_name"
    }

}
