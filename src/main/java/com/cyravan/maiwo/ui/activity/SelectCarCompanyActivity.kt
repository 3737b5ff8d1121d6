/*
 * Lets the user pick car models for a warehouse, and VINs within each model, then passes them on
 * to a confirmation screen. onCreate runs initData before initView, so dataList is filled from the
 * intent extras before the adapter is built over that same list. The outer adapter and each row's
 * VIN adapter share the SelectCarTypeEvent and ModelVin objects in dataList, so a tap at either
 * level changes those objects and then redraws the parent row. Later models, or a replacement
 * list, arrive through onNewIntent, and a ConfirmCarCompanyEvent on the event bus closes the
 * screen.
 */
package com.cyravan.maiwo.ui.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.ModelVin
import com.cyravan.maiwo.bean.WarehouseItem
import com.cyravan.maiwo.event.ConfirmCarCompanyEvent
import com.cyravan.maiwo.event.SelectCarTypeEvent
import com.cyravan.maiwo.helper.setLeftBack
import com.cyravan.maiwo.helper.setRightText
import com.cyravan.maiwo.helper.setToolBarTitle
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.view.TopSpacingItemDecoration
import com.cyravan.maiwo.util.DisplayUtils
import kotlinx.android.synthetic.main.activity_select_car_company.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelectCarCompanyActivity : BaseActivity() {

    private var warehouse: WarehouseItem? = null

    private lateinit var adapter: BaseQuickAdapter<SelectCarTypeEvent, BaseViewHolder>
    private var dataList = mutableListOf<SelectCarTypeEvent>()

    override fun getLayoutId() = R.layout.activity_select_car_company

    private fun initView() {
        setLeftBack(this)
        setToolBarTitle(this, "选择车辆")
        // The warehouse passed along is still null if the launching intent carried no WAREHOUSE
        // extra.
        setRightText(this, "添加车型", View.OnClickListener { ActivityNavigator.openCarSelect(baseActivity, 0x111, warehouse) })
        btn_next.setOnClickListener {
            var isSelect = false
            // The labeled break leaves both loops at the first selected VIN. A model marked
            // selected but with an empty vinList does not count, so the toast still shows.
            loop@ for (item in dataList) {
                for (item in item.vinList) {
                    if (item.select) {
                        isSelect = true
                        break@loop
                    }
                }
            }
            if (!isSelect) {
                ToastUtils.showShort("请至少选择一个车架号")
                return@setOnClickListener
            }
            // The whole dataList is handed over, unselected models and VINs included, and no
            // filtering happens here.
            ActivityNavigator.openSelectCarCompanyConfirm(baseActivity, warehouse, dataList, "select")
        }
        // The adapter wraps dataList itself, so later add, addAll or clear calls on dataList show
        // up after a notify call.
        adapter = CarCompanyAdapter(R.layout.item_car_company, dataList)
        adapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ll_select -> {
                    // Tapping a model flips its flag and copies the new value to every VIN. For
                    // example, a model with three VINs, one selected, goes from false to true, and
                    // all three VINs become true.
                    dataList[position].select = !dataList[position].select
                    for (item in dataList[position].vinList) {
                        item.select = dataList[position].select
                    }
                    // Redrawing the row runs convert again, which builds a fresh VIN adapter from
                    // the updated objects.
                    this.adapter.notifyItemChanged(position)
                }
            }
        }
        rv.layoutManager = LinearLayoutManager(baseActivity)
        rv.addItemDecoration(TopSpacingItemDecoration(DisplayUtils.dpToPx(baseActivity, 12f)))
        rv.adapter = adapter
    }

    private fun initData() {
        if (intent.getSerializableExtra(WAREHOUSE) != null) {
            warehouse = intent.getSerializableExtra(WAREHOUSE) as WarehouseItem
            tv_warehouse.text = warehouse!!.warehouse_name
            // post waits until tv_warehouse has been laid out, so its width is real rather than
            // zero. Assigning layoutParams back makes the gradient view lay itself out again at
            // that width.
            tv_warehouse.post {
                (view_gradient.layoutParams as RelativeLayout.LayoutParams).width = tv_warehouse.width
                view_gradient.layoutParams = (view_gradient.layoutParams as RelativeLayout.LayoutParams)
            }
        }

        // MODEL and LIST may both be present: the model is added first and the list appended after
        // it, with no duplicate check here.
        if (intent.getSerializableExtra(MODEL) != null) {
            val modelEvent = intent.getSerializableExtra(MODEL) as SelectCarTypeEvent
            dataList.add(modelEvent)
        }

        if (intent.getSerializableExtra(LIST) != null) {
            val item = intent.getSerializableExtra(LIST) as List<SelectCarTypeEvent>
            dataList.addAll(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initView()
    }

    private inner class CarCompanyAdapter(layoutResId: Int, data: MutableList<SelectCarTypeEvent>?) : BaseQuickAdapter<SelectCarTypeEvent, BaseViewHolder>(layoutResId, data) {

        override fun convert(holder: BaseViewHolder, item: SelectCarTypeEvent) {
            holder.setText(R.id.tv_car_type, item.modelName)
                    .addOnClickListener(R.id.ll_select)
            holder.getView<ImageView>(R.id.iv_select).isSelected = item.select
            val rvVin = holder.getView<RecyclerView>(R.id.rv_vin)
            // Each bind builds a new layout manager and adapter over item.vinList itself, so VIN
            // toggles write straight into the shared ModelVin objects.
            rvVin.layoutManager = LinearLayoutManager(baseActivity)
            val vinAdapter = object : BaseQuickAdapter<ModelVin, BaseViewHolder>(R.layout.item_car_vin, item.vinList) {

                override fun convert(helper: BaseViewHolder, item: ModelVin) {
                    helper.getView<ImageView>(R.id.iv_select).isSelected = item.select
                    helper.setText(R.id.tv_vin, item.vin)
                }
            }
            vinAdapter.onItemClickListener = VinClickListener(item, holder)
            rvVin.adapter = vinAdapter
        }

        // Toggles a VIN; the model counts as selected only while all of its VINs are selected.
        private inner class VinClickListener(private val event: SelectCarTypeEvent, private val holder: BaseViewHolder) : BaseQuickAdapter.OnItemClickListener {

            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                event.vinList[position].select = !event.vinList[position].select
                // The row is found by its current adapter position and starts out selected. The
                // first unselected VIN clears it: two VINs, both selected, give true; untick one
                // and the loop sets false.
                data[holder.adapterPosition].select = true
                for (item in event.vinList) {
                    if (!item.select) {
                        data[holder.adapterPosition].select = false
                        break
                    }
                }
                this@SelectCarCompanyActivity.adapter.notifyItemChanged(holder.adapterPosition)
            }
        }
    }

    /**
     * A confirmation event posted on the bus closes this screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ConfirmCarCompanyEvent) {
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            // A model whose modelId is already listed shows a toast and returns early. That early
            // return also skips any LIST extra in the same intent.
            if (it.getSerializableExtra(MODEL) != null) {
                val modelEvent = it.getSerializableExtra(MODEL) as SelectCarTypeEvent
                for (item in dataList) {
                    if (item.modelId == modelEvent.modelId) {
                        ToastUtils.showShort("你已经添加过这个车型了")
                        return
                    }
                }
                dataList.add(modelEvent)
                adapter.notifyDataSetChanged()
            }

            // Unlike MODEL, which appends, LIST replaces the whole selection.
            if (it.getSerializableExtra(LIST) != null) {
                val item = it.getSerializableExtra(LIST) as List<SelectCarTypeEvent>
                dataList.clear()
                dataList.addAll(item)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * These keys are read both at creation and by onNewIntent.
     */
    companion object {
        const val MODEL = "model"
        const val LIST = "list"
        const val WAREHOUSE = "warehouse"
    }
}
