/*
 * Shows a confirmation screen that lists car models, each with only its selected VINs, in an
 * expandable row. initData reads the warehouse and full model list from intent extras and builds
 * the filtered mData. initEvent then wires the buttons and binds mAdapter over that same list.
 * onNewIntent rebuilds mData from a fresh list and refreshes the adapter. mWholeData keeps the
 * unfiltered list, so the change button can pass it to ActivityNavigator.openSelectCarCompany, and
 * confirm can post it back over EventBus.
 */
package com.cyravan.maiwo.ui.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.ModelVin
import com.cyravan.maiwo.bean.WarehouseItem
import com.cyravan.maiwo.event.ConfirmCarCompanyEvent
import com.cyravan.maiwo.event.SelectCarTypeEvent
import com.cyravan.maiwo.helper.setLeftBack
import com.cyravan.maiwo.helper.setToolBarTitle
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.view.TopSpacingItemDecoration
import com.cyravan.maiwo.util.DisplayUtils
import org.greenrobot.eventbus.EventBus

class SelectCarCompanyConfirmActivity : BaseActivity() {

    /**
     * Set only when the WAREHOUSE extra is present in onCreate; the FROM_SELECT confirm path
     * force-unwraps it, so that flow needs the extra.
     */
    private var mWarehouse: WarehouseItem? = null

    private lateinit var mAdapter: BaseQuickAdapter<SelectCarTypeEvent, BaseViewHolder>
    /**
     * Filtered copies shown by mAdapter, one per model with at least one selected VIN; the adapter
     * holds this exact list instance, so it is cleared and refilled rather than reassigned.
     */
    private var mData: MutableList<SelectCarTypeEvent> = mutableListOf()

    /**
     * Unfiltered list as received, still holding unselected VINs and models with none selected.
     */
    private var mWholeData: List<SelectCarTypeEvent> = mutableListOf()

    /**
     * Defaults to FROM_APPLY until the FROM extra overwrites it.
     */
    private var mFrom: String = FROM_APPLY
    companion object {
        const val FROM = "from"
        const val FROM_APPLY = "apply"
        const val FROM_SELECT = "select"
        const val WAREHOUSE = "warehouse"
        const val LIST = "list"
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_select_car_company_confirm
    }

    private fun initEvent(){
        setLeftBack(this)
        setToolBarTitle(this, "")
        findViewById<TextView>(R.id.btn_change).setOnClickListener {
            ActivityNavigator.openSelectCarCompany(getBaseActivity(), mWarehouse, null, mWholeData)
        }

        findViewById<TextView>(R.id.btn_confirm).setOnClickListener {
            // Only the FROM_SELECT origin reports the warehouse and full list back; any other
            // origin just closes.
            if (mFrom == FROM_SELECT) {
                EventBus.getDefault().post(ConfirmCarCompanyEvent(mWarehouse!!, mWholeData))
                finish()
            } else {
                finish()
            }
        }

        mAdapter = object: BaseQuickAdapter<SelectCarTypeEvent, BaseViewHolder>(R.layout.item_car_company_confirm, mData){
            override fun convert(mainHelper: BaseViewHolder, item: SelectCarTypeEvent) {
                // rl_detail is hidden unless item.show is true, and iv_toggle's selected state
                // mirrors the same flag.
                mainHelper.setText(R.id.tv_car_type, item.modelName)
                        .addOnClickListener(R.id.ll_toggle)
                        .setGone(R.id.rl_detail, item.show)
                val ivToggle = mainHelper.getView<ImageView>(R.id.iv_toggle)
                ivToggle.isSelected = item.show

                val list = mainHelper.getView<RecyclerView>(R.id.rv_vin)
                // Each bind creates a new layout manager and nested adapter from this row's
                // vinList, so a recycled row view never keeps another model's VINs.
                list.layoutManager = LinearLayoutManager(this@SelectCarCompanyConfirmActivity.getBaseActivity())
                list.adapter = object: BaseQuickAdapter<ModelVin, BaseViewHolder>(R.layout.item_car_vin_confirm, item.vinList){
                    override fun convert(helper: BaseViewHolder, item: ModelVin) {
                        helper.setText(R.id.tv_vin, item.vin)
                    }
                }
            }
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ll_toggle -> {
                    // The show flag lives on the mData copy, so toggling expands or collapses only
                    // this row and leaves mWholeData untouched; notifyItemChanged rebinds just
                    // that position.
                    mData[position].show = !mData[position].show
                    mAdapter.notifyItemChanged(position)
                }
                else -> {}
            }
        }

        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(getBaseActivity())
        findViewById<RecyclerView>(R.id.rv).addItemDecoration(TopSpacingItemDecoration(DisplayUtils.dpToPx(getBaseActivity(), 12f)))
        findViewById<RecyclerView>(R.id.rv).adapter = mAdapter
    }

    private fun initData() {
        mFrom = intent.getStringExtra(FROM)
        if ((intent.getSerializableExtra(WAREHOUSE)) != null) {
            mWarehouse = intent.getSerializableExtra(WAREHOUSE) as WarehouseItem
            findViewById<TextView>(R.id.tv_warehouse).text = mWarehouse!!.warehouse_name

            // The width is read in a posted runnable because tv_warehouse has no measured width
            // before layout; the gradient view is then sized to match the name.
            findViewById<TextView>(R.id.tv_warehouse).post(object :Runnable{
                override fun run() {
                    val params = findViewById<View>(R.id.view_gradient).layoutParams as RelativeLayout.LayoutParams
                    params.width = findViewById<TextView>(R.id.tv_warehouse).width
                    findViewById<View>(R.id.view_gradient).layoutParams = params
                }
            })
        }

        if ((intent.getSerializableExtra(LIST)) != null) {
            mWholeData = intent.getSerializableExtra(LIST) as List<SelectCarTypeEvent>

            // Example: a model with VINs A (selected) and B (not) becomes a new entry holding only
            // A; a model with no selected VIN is left out.
            mWholeData.forEach {
                val vinList = mutableListOf<ModelVin>()
                it.vinList.forEach { vin ->
                    if (vin.select) {
                        vinList.add(vin)
                    }
                }

                if (vinList.size > 0) {
                    // The copy keeps every other field, including the current show state.
                    mData.add(SelectCarTypeEvent(it.brandId, it.brandName, it.serialId, it.serialName, it.modelId, it.modelName, vinList, it.select, it.show, it.price))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initData fills mData before initEvent hands it to the adapter.
        initData()
        initEvent()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        intent?.let {
            // Only FROM and LIST are reread here; mWarehouse keeps the value from onCreate.
            mFrom = intent.getStringExtra(FROM)
            if ((intent.getSerializableExtra(LIST)) != null) {
                mWholeData = intent.getSerializableExtra(LIST) as List<SelectCarTypeEvent>

                // Clearing in place keeps the adapter's list reference valid, and
                // notifyDataSetChanged then redraws every row.
                mData.clear()
                mWholeData.forEach {
                    val vinList = mutableListOf<ModelVin>()
                    it.vinList.forEach { vin ->
                        if (vin.select) {
                            vinList.add(vin)
                        }
                    }

                    if (vinList.size > 0) {
                        mData.add(SelectCarTypeEvent(it.brandId, it.brandName, it.serialId, it.serialName, it.modelId, it.modelName, vinList, it.select, it.show, it.price))
                    }
                }
                mAdapter.notifyDataSetChanged()
            }
        }
    }

}
