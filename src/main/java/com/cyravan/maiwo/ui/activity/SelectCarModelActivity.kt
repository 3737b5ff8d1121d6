/*
 * Shows the car models available in one warehouse and returns the one the user picks. onCreate
 * reads the WarehouseItem passed under ITEM, builds the list adapter over mData, and then POSTs
 * the user id and warehouse id to load models. On success the models are appended to mData and the
 * list is refreshed. Tapping a row posts that ModelItem on the default EventBus and closes the
 * screen.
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
import com.cyravan.maiwo.bean.ModelItem
import com.cyravan.maiwo.bean.ModelListInfo
import com.cyravan.maiwo.bean.WarehouseItem
import com.cyravan.maiwo.bean.personal.UserUtils
import com.cyravan.maiwo.helper.setLeftBack
import com.cyravan.maiwo.helper.setToolBarTitle
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.jx.networklib.Net
import kotlinx.android.synthetic.main.activity_common_rv.*
import org.greenrobot.eventbus.EventBus

class SelectCarModelActivity : BaseActivity() {

    /**
     * The adapter is built over this same list instance, so adding to it and then notifying the
     * adapter is enough to update the list.
     */
    private var mData = mutableListOf<ModelItem>()
    private lateinit var mAdapter: BaseQuickAdapter<ModelItem, BaseViewHolder>

    /**
     * Comes only from the ITEM extra, and requestCarTypes needs it to be set.
     */
    private var mWarehouse: WarehouseItem? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_common_rv
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent.getSerializableExtra(ITEM) != null){
            mWarehouse = intent.getSerializableExtra(ITEM) as WarehouseItem
        }

        // initEvent must run before initData, because the request callback uses the lateinit
        // mAdapter.
        initEvent()
        initData()
    }

    private fun initEvent() {
        setLeftBack(this)
        setToolBarTitle(this, "")

        mAdapter = object : BaseQuickAdapter<ModelItem, BaseViewHolder>(R.layout.item_car_train, mData) {
            override fun convert(helper: BaseViewHolder, item: ModelItem) {
                helper.setText(R.id.tvCarTrain, item.modelName)

            }
        }

        // Selecting a model posts it on the event bus and closes the screen
        mAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener{
            // Position indexes mData directly, because the adapter displays that list.
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                EventBus.getDefault().post(mData[position])
                finish()
            }
        }


        rv.layoutManager = LinearLayoutManager(baseActivity)
        rv.adapter = mAdapter

    }

    private fun initData() {
        requestCarTypes()
    }

    private fun requestCarTypes() {
        val params = mutableMapOf<String, Any>()

        params["userId"] = UserUtils.getInstance().userInfo.id
        // Throws if the screen was opened without an ITEM extra.
        params["warehouse_id"] = mWarehouse!!.warehouse_id

        // The dialog is dismissed in both success and fail, so it always closes once the request
        // ends.
        ProgressDialogHelper.show(baseActivity)
        Net.post(ApiUrls.WAREHOUSE_MODEL_LIST, params, object : Net.CallBack<ModelListInfo>() {

            override fun success(info: ModelListInfo?, msg: String) {
                ProgressDialogHelper.dismiss()
                info?.let {
                    // A null or empty list only shows a toast, and the screen stays empty.
                    if (it.catalogInfoList.isNullOrEmpty()) {
                        ToastUtils.showShort("没有可以选择的车型")

                    } else {
                        mData.addAll(it.catalogInfoList)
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
        /**
         * Intent extra key for the WarehouseItem whose models are listed.
         */
        const val ITEM = "item"
    }
}
