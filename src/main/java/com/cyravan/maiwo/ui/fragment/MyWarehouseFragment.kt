/*
 * Shows one of three paged lists (depart records, verify-car applications or pick-car
 * applications), chosen by the title passed through newInstance and read in init. init calls
 * initEvent, which wires the search bar and then calls initAdapter; that builds only the adapter
 * for this title around its backing list and sets up pull-to-refresh and load-more on rv. Each
 * load goes through onLazyLoad to requestData, which posts mPage, mVin and the chosen state
 * filter, then replaces the list on page 1 or appends later pages. refresh, search,
 * refreshFragment and matching EventBus events all restart from page 1.
 */
package com.cyravan.maiwo.ui.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.DepartBean
import com.cyravan.maiwo.bean.DepartItem
import com.cyravan.maiwo.bean.PickCarListBean
import com.cyravan.maiwo.bean.Tihe
import com.cyravan.maiwo.bean.VerifyCarBean
import com.cyravan.maiwo.bean.Yanche
import com.cyravan.maiwo.bean.personal.UserUtils
import com.cyravan.maiwo.event.EventInfo
import com.cyravan.maiwo.ui.base.BaseLoadFragment
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.cyravan.maiwo.ui.view.TopSpacingItemDecoration
import com.cyravan.maiwo.ui.view.recycle.CommonRecyclerView
import com.cyravan.maiwo.util.DisplayUtils
import com.cyravan.maiwo.util.MapLauncher as NavigationUtil
import com.cyravan.maiwo.helper.getColorNew
import com.cyravan.maiwo.helper.hideInput
import com.cyravan.maiwo.helper.showInput
import com.jx.networklib.Net
import kotlinx.android.synthetic.main.fragment_my_warehouse.*

/**
 * 我的仓库：发车记录、验车申请、提车申请
 */
class MyWarehouseFragment : BaseLoadFragment() {


    // Only the adapter whose title branch runs in initAdapter is ever assigned. Reading one of the
    // other two lateinit adapters throws, so every use must stay inside the same title branch.
    private lateinit var mAdapterOne: BaseQuickAdapter<DepartItem, BaseViewHolder>
    private lateinit var mAdapterThree: BaseQuickAdapter<Yanche, BaseViewHolder>
    private lateinit var mAdapterFour: BaseQuickAdapter<Tihe, BaseViewHolder>
    // Filled in init from the "title" argument and compared as an exact string in every branch, so
    // a title matching none of the three sets no adapter and sends no request.
    private var title: String = ""
    // One-based page number. Load-more raises it before the request, a failed request lowers it
    // again, and refresh resets it to 1.
    private var mPage = 1
    // Frame number sent as "vin". It holds the last searched text and is cleared by the cancel
    // button, so an empty value means no search filter.
    private var mVin: String = ""
    private var mListOne: MutableList<DepartItem> = mutableListOf()
    private var mListThree: MutableList<Yanche> = mutableListOf()
    // Only the first element is used, as a key into verifyStates. refreshFragment replaces the
    // contents in place, so the list object itself stays the same.
    private var mVerifyOptions = arrayListOf("全部")
    private var mListFour: MutableList<Tihe> = mutableListOf()
    private var mPickOptions = arrayListOf("全部")


    // Builds the adapter for the current title and hooks up its clicks and empty view, then
    // applies the shared layout, spacing, padding and paging setup to rv.
    private fun initAdapter() {

        when (title) {
            "验车申请" -> {
                mAdapterThree =
                    object : BaseQuickAdapter<Yanche, BaseViewHolder>(
                        R.layout.item_verify_car_apply,
                        mListThree
                    ) {
                        override fun convert(helper: BaseViewHolder, item: Yanche) {
                            // The state reads 审核中 in gray while is_yan is 0, otherwise a result
                            // text in red. The pick-car button shows only when is_yan is 1,
                            // is_tiche is 0 and passCheckCount parses above 0; a non-numeric
                            // non-empty count would make parseInt throw.
                            helper.setText(R.id.tv_warehouse, item.warehouse_name)
                                    .setText(
                                        R.id.tv_state,
                                        if (item.is_yan == 0) "审核中" else getCheckResultText(
                                            item.notPassCheckCount,
                                            item.passCheckCount
                                        )
                                    )
                                    .setTextColor(
                                        R.id.tv_state, this@MyWarehouseFragment.getColorNew(
                                            if (item.is_yan == 0)
                                                R.color.text_state_gray
                                            else
                                                R.color.color_red
                                        )
                                    )
                                    .setText(R.id.tv_time, "申请时间：${item.apply_time}")
                                    .setGone(
                                        R.id.btn_pick_car,
                                        item.is_yan == 1
                                                &&
                                                item.is_tiche == 0
                                                && !TextUtils.isEmpty(item.passCheckCount)
                                                && Integer.parseInt(item.passCheckCount) > 0
                                    )
                                    .addOnClickListener(R.id.btn_pick_car)
                            // Each row holds its own nested list, and every bind gives it a new
                            // layout manager and a CarInfoAdapter over that item's carInfoList.
                            val rv = helper.getView<RecyclerView>(R.id.rv)
                            rv.layoutManager =
                                LinearLayoutManager(this@MyWarehouseFragment.activity)
                            rv.adapter = CarInfoAdapter(
                                item,
                                R.layout.item_verify_car,
                                item.carInfoList
                            )
                        }

                        // With notPass empty or "0" it returns 全部合格. With notPass "2" and pass "3"
                        // it returns "2台不合格，3台合格". With notPass "2" and pass empty or "0" it
                        // returns 车辆不合格. Both counts must be digits when non-empty.
                        private fun getCheckResultText(notPassCount: String, passCount: String): String {
                            return if (TextUtils.isEmpty(notPassCount) || Integer.parseInt(notPassCount) == 0)
                                "全部合格"
                            else {
                                if (!TextUtils.isEmpty(passCount) && Integer.parseInt(passCount) != 0)
                                    "${Integer.parseInt(notPassCount)}台不合格，${Integer.parseInt(passCount)}台合格"
                                else
                                    "车辆不合格"

                            }
                        }
                    }
                // position indexes mListThree directly, because BaseQuickAdapter keeps the list it
                // was given as its data, so the positions line up.
                mAdapterThree.setOnItemChildClickListener { adapter, view, position ->
                    if (view.id == R.id.btn_pick_car) {
                        ActivityNavigator.openPickCarApply(activity, mListThree[position].id)
                    }
                }
                // A tap anywhere on the row opens the detail for that application id.
                mAdapterThree.setOnItemClickListener { adapter, view, position ->
                    ActivityNavigator.openVerifyCarDetail(activity, mListThree[position].id)
                }
                rv.setAdapter(mAdapterThree)
                // The empty view's action opens the apply screen with "type_verify", the same
                // string onEventBusMainThread checks before it reloads this tab.
                rv.setEmptyViewWithAction(
                    R.drawable.icon_empty_verify_car, "暂无申请记录"
                ) { ActivityNavigator.openVerifyOrPickCar(activity, "type_verify") }
            }

            "提车申请" -> {
                mAdapterFour = object : BaseQuickAdapter<Tihe, BaseViewHolder>(
                    R.layout.item_pick_car_apply,
                    mListFour
                ) {
                    override fun convert(helper: BaseViewHolder, item: Tihe) {
                        // btn_approve shows only when tiche_state is 1, and the reject block with
                        // its reason only when it is 3. A null reject_reason is shown as empty
                        // text.
                        helper.setText(R.id.tv_user, item.tiche_name)
                                .setText(R.id.tv_phone, item.tiche_phone)
                                .setText(R.id.tv_id_num, item.tiche_no)
                                .setText(R.id.tv_car_state,
                                    getCarStateText(item.notPassConfirmCount, item.passConfirmCount))
                                .setText(R.id.tv_time, "预计提车时间：${item.apply_tiche_time}")
                                .setGone(R.id.btn_approve, item.tiche_state == 1)
                                .setGone(R.id.ll_reject, item.tiche_state == 3)
                                .setText(R.id.tv_reject_reason, item.reject_reason ?: "")
                                .addOnClickListener(R.id.btn_approve)
                                .addOnClickListener(R.id.ll_take)

                        helper.getView<TextView>(R.id.tv_state).let {
                            // States 0 to 3 map to 未上传, 待审核, 审核通过 and 审核驳回, gray for the first
                            // two, then green and red. The labels match the keys of pickStates
                            // with the same numbers.
                            when (item.tiche_state) {
                                0 -> {
                                    it.text = "未上传"
                                    it.setTextColor(this@MyWarehouseFragment.getColorNew(R.color.text_state_gray))
                                }
                                1 -> {
                                    it.text = "待审核"
                                    it.setTextColor(this@MyWarehouseFragment.getColorNew(R.color.text_state_gray))
                                }
                                2 -> {
                                    it.text = "审核通过"
                                    it.setTextColor(this@MyWarehouseFragment.getColorNew(R.color.text_state_green))
                                }
                                3 -> {
                                    it.text = " 审核驳回"
                                    it.setTextColor(this@MyWarehouseFragment.getColorNew(R.color.text_state_red))
                                }
                            }
                        }
                    }

                    // Counts are compared as strings against "0". notPass "2" with pass null gives
                    // "出库中2台", notPass "0" with pass "5" gives "已出库5台", and both non-zero or both
                    // empty give "--".
                    private fun getCarStateText(notPassCount: String?, passCount: String?): String {
                        return if (!TextUtils.isEmpty(notPassCount) && notPassCount != "0" &&
                            (TextUtils.isEmpty(passCount) || passCount == "0")
                        )
                            "出库中" + notPassCount + "台"
                        else if (
                            (TextUtils.isEmpty(notPassCount) || notPassCount == "0") &&
                            !(TextUtils.isEmpty(passCount) || passCount == "0")
                        )
                            "已出库" + passCount + "台"
                        else
                            "--"
                    }
                }
                // Both targets open the data check for the same application id. The approve button
                // passes true and the ll_take area passes false.
                mAdapterFour.setOnItemChildClickListener { adapter, view, position ->
                    when (view.id) {
                        R.id.btn_approve -> {
                            //去提车核对
                            val tihe = mListFour[position]
                            ActivityNavigator.openDataCheck(activity,tihe.id,true)
                        }
                        R.id.ll_take->{
                            val tihe = mListFour[position]
                            ActivityNavigator.openDataCheck(activity,tihe.id,false)
                        }

                    }
                }
                rv.setAdapter(mAdapterFour)
                rv.setEmptyViewWithAction(R.drawable.icon_empty_pick_car, "暂无申请记录") {
                    ActivityNavigator.openVerifyOrPickCar(activity, "type_pick")
                }
            }

            "发车记录" -> {
                // One row per depart record, showing warehouse, address, car count, logistics
                // number and depart time. The location area is the only clickable child.
                mAdapterOne = object : BaseQuickAdapter<DepartItem, BaseViewHolder>(
                    R.layout.item_depart_record,
                    mListOne
                ) {
                    override fun convert(helper: BaseViewHolder, item: DepartItem) {

                        helper.setText(R.id.tv_warehouse, item.warehouseName)
                                .setText(R.id.tv_location, item.address)
                                .setText(R.id.tv_car_num, item.carsNum.toString())
                                .setText(R.id.tv_express_num, item.logisticsNo)
                                .setText(R.id.tv_time, item.facheTime)
                                .addOnClickListener(R.id.ll_location)
                        // As in the verify list, each bind gives the nested list a fresh
                        // DepartCarAdapter over item.cars, so the gap logic counts against that
                        // same list.
                        val rv = helper.getView<RecyclerView>(R.id.rv)
                        rv.layoutManager =
                                LinearLayoutManager(this@MyWarehouseFragment.activity)
                        rv.adapter = DepartCarAdapter(
                            item,
                            R.layout.item_depart_record_car,
                            item.cars)
                    }
                }
                mAdapterOne.setOnItemChildClickListener { adapter, view, position ->
                    when (view.id) {
                        R.id.ll_location -> {
                            val item = mListOne[position]
                            item?.let {
                                // A longitude of exactly 0.0 is treated as missing: a toast shows
                                // the value and the click returns before navigation starts.
                                if (it.longitude == 0.0) {
                                    ToastUtils.showShort("参数错误，longitude=${it.longitude}")
                                    return@setOnItemChildClickListener
                                }
                                // Passes dimension, longitude and address in that order. The
                                // activity!! assertion requires the fragment to still be attached
                                // when the click arrives.
                                NavigationUtil.openNavigationGoogle(
                                    activity!!,
                                    it.dimension, it.longitude, it.address
                                )
                            }
                        }
                    }
                }
                rv.setAdapter(mAdapterOne)
                rv.setEmptyView(R.drawable.icon_depart_empty, "暂无申请记录")
            }
        }

        // Runs for every title after the branch, so the layout, 12dp top spacing and padding are
        // set even when no adapter was assigned.
        rv.setLinearLayout()

        rv.addItemDecoration(
            TopSpacingItemDecoration(
                DisplayUtils.dpToPx(
                    activity,
                    12f
                )
            )
        )
        rv.setRecyclerPadding(20, 15, 20, 15)

        // Load-more starts enabled. requestData turns it off once a page comes back empty or past
        // the last page, and refresh turns it back on.
        rv.setPullRefreshEnable(true)
        rv.setPushRefreshEnable(true)
        rv.setOnPullLoadMoreListener(object : CommonRecyclerView.OnPullLoadMoreListener {
            override fun onRefresh() {
                refresh()
            }

            override fun onLoadMore() {
                // The page rises before the request so requestData sends the next page. fail
                // lowers it again, so the next pull retries the same page.
                mPage++
                onLazyLoad()
            }
        })
    }


    /**
     * 搜索
     */
    private fun initEvent() {
        // Search is hidden for 发车记录, whose request sends no vin.
        rl_search.visibility = if (title == "发车记录") View.GONE else View.VISIBLE
        // Tapping the hint swaps it for the edit box and opens the keyboard on ed_search.
        rl_search.setOnClickListener {
            ll_hint.visibility = View.GONE
            ll_edit.visibility = View.VISIBLE
            activity!!.showInput(ed_search)
        }
        // Only the keyboard search action starts a search. Returning false leaves the editor's
        // default handling in place.
        ed_search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
            }
            false
        }
        // Clears both the box and mVin before refresh, so page 1 reloads without the frame-number
        // filter.
        btn_cancel.setOnClickListener {
            ed_search.setText("")
            mVin = ""
            ll_hint.visibility = View.VISIBLE
            ll_edit.visibility = View.GONE
            activity!!.hideInput()
            refresh()
        }
        // Runs last so the search views are wired before the adapter and paging listeners exist.
        // Nothing loads here; the first request comes through onLazyLoad.
        initAdapter()

    }

    /**
     * 网络请求
     */
    private fun requestData() {
        // All three branches share the same paging rules and differ only in URL, parameters,
        // result type and the list they fill.
        when (title) {
            "验车申请" -> {
                val map = mutableMapOf<String, Any?>()
                // userId comes from the logged-in user, while page and vin come from the
                // fragment's current paging and search state.
                map["userId"] = UserUtils.getInstance().userInfo.id
                map["page"] = mPage
                map["vin"] = mVin
                // An empty option list falls back to "全部", giving -1. Options ["车辆合格"] give 1. A
                // key missing from verifyStates puts null into the map.
                map["state"] = verifyStates[mVerifyOptions.getOrElse(0) { "全部" }]
                // The progress dialog opens for every request, and both callbacks dismiss it
                // before anything else.
                ProgressDialogHelper.show(activity)
                Net.post(ApiUrls.VERIFY_CAR_LIST, map, object : Net.CallBack<VerifyCarBean>() {
                    override fun success(info: VerifyCarBean, msg: String) {
                        ProgressDialogHelper.dismiss()
                        // For later pages, an empty list or a page beyond totalPage counts as the
                        // end. With totalPage 3 and mPage 4, a toast shows and load-more is
                        // switched off, and mPage stays 4 until refresh.
                        if (mPage > 1) {
                            if (info.yancheList.isNullOrEmpty() || mPage > info.totalPage) {
                                ToastUtils.showShort("无更多数据")
                                rv.setPushRefreshEnable(false)
                            } else {
                                mListThree.addAll(info.yancheList)
                                mAdapterThree.notifyDataSetChanged()
                            }
                        } else {
                            // Page 1 replaces the whole list. A null result leaves it empty, and
                            // the adapter is notified either way so old rows disappear.
                            mListThree.clear()
                            if (info.yancheList != null)
                                mListThree.addAll(info.yancheList)
                            mAdapterThree.notifyDataSetChanged()
                            if (info.yancheList.isNullOrEmpty())
                                ToastUtils.showShort("暂无数据")
                        }
                        // Called on every success path so the pull or load-more indicator stops.
                        rv.setPullLoadMoreCompleted()
                    }

                    override fun fail(throwable: Throwable) {
                        ProgressDialogHelper.dismiss()
                        // The page never drops below 1. A failed refresh keeps the old rows and
                        // only shows the error message.
                        if (mPage > 1) mPage--
                        rv.setPullLoadMoreCompleted()
                        ToastUtils.showShort(throwable.message)
                    }
                })
            }
            "提车申请" -> {
                val map = mutableMapOf<String, Any?>()
                map["userId"] = UserUtils.getInstance().userInfo.id
                map["page"] = mPage
                map["vin"] = mVin
                // Same filter rule as the verify list, looked up in pickStates. Options ["审核驳回"]
                // give 3.
                map["state"] = pickStates[mPickOptions.getOrElse(0) { "全部" }]
                ProgressDialogHelper.show(activity)
                Net.post(ApiUrls.PICK_CAR_LIST, map, object : Net.CallBack<PickCarListBean>() {
                    override fun success(info: PickCarListBean, msg: String) {
                        ProgressDialogHelper.dismiss()
                        if (mPage > 1) {
                            if (info.tiheList.isNullOrEmpty() || mPage > info.totalPage) {
                                ToastUtils.showShort("无更多数据")
                                rv.setPushRefreshEnable(false)
                            } else {
                                mListFour.addAll(info.tiheList)
                                mAdapterFour.notifyDataSetChanged()
                            }
                        } else {
                            mListFour.clear()
                            if (info.tiheList != null)
                                mListFour.addAll(info.tiheList)
                            mAdapterFour.notifyDataSetChanged()
                            if (info.tiheList.isNullOrEmpty())
                                ToastUtils.showShort("暂无数据")
                        }
                        rv.setPullLoadMoreCompleted()
                    }

                    override fun fail(throwable: Throwable) {
                        ProgressDialogHelper.dismiss()
                        if (mPage > 1) mPage--
                        rv.setPullLoadMoreCompleted()
                        ToastUtils.showShort(throwable.message)
                    }
                })
            }
            "发车记录" -> {
                // Every value put in this map is text, so page goes as text. No vin or state is
                // sent, which matches the search bar hidden for this title.
                val map = mutableMapOf<String, Any>()
                // This list sends only userId and page, with page as text.
                map["userId"] = UserUtils.getInstance().userInfo.id
                map["page"] = mPage.toString()
                ProgressDialogHelper.show(activity)
                Net.post(ApiUrls.DEPART_RECORD_LIST, map, object : Net.CallBack<DepartBean>() {
                    override fun success(info: DepartBean, msg: String) {
                        ProgressDialogHelper.dismiss()
                        if (mPage > 1) {
                            // The last-page check uses pageTotal from DepartBean; otherwise the
                            // append and replace rules match the other two lists.
                            if (info.list.isNullOrEmpty() || mPage > info.pageTotal) {
                                ToastUtils.showShort("无更多数据")
                                rv.setPushRefreshEnable(false)
                            } else {
                                mListOne.addAll(info.list)
                                mAdapterOne.notifyDataSetChanged()
                            }
                        } else {
                            mListOne.clear()
                            if (info.list != null)
                                mListOne.addAll(info.list)
                            mAdapterOne.notifyDataSetChanged()
                            if (info.list.isNullOrEmpty())
                                ToastUtils.showShort("暂无数据")
                        }
                        rv.setPullLoadMoreCompleted()

                    }

                    override fun fail(throwable: Throwable) {
                        ProgressDialogHelper.dismiss()
                        if (mPage > 1) mPage--
                        rv.setPullLoadMoreCompleted()
                        ToastUtils.showShort(throwable.message)
                    }
                })
            }
        }
    }

    // Blank or whitespace-only input shows a toast and keeps the previous mVin. A valid search
    // restarts from page 1 with the trimmed text.
    private fun search() {
        val vin = ed_search.text.toString().trim()
        if (TextUtils.isEmpty(vin)) {
            ToastUtils.showShort("请输入车架号")
            return
        }
        mVin = vin
        activity!!.hideInput()
        refresh()
    }

    // Returns the live list rather than a copy, so a caller that changes it changes the filter for
    // the next request. Titles other than 提车申请 get the verify options.
    fun getSelectOptions(): ArrayList<String> {
        return when (title) {
            "验车申请" -> mVerifyOptions
            "提车申请" -> mPickOptions
            else -> mVerifyOptions
        }
    }

    // Each tab reloads only on its own event code. PICK_OR_VERIFY_CAR carries "type_verify" or "type_pick",
    // the same strings the empty-view actions pass.
    override fun onEventBusMainThread(mEventInfo: EventInfo<*>) {
        // APPLY_PICK_CAR reloads only the verify tab, and PICK_CAR_DATA_CHECK reloads only the
        // pick tab. Any other code is ignored.
        when (mEventInfo.eventTypeWithInt) {
            EventInfo.APPLY_PICK_CAR -> if (title == "验车申请") refresh()
            EventInfo.PICK_CAR_DATA_CHECK -> if (title == "提车申请") refresh()
            EventInfo.PICK_OR_VERIFY_CAR -> {
                // The payload is compared through toString, so a verify tab reloads only on
                // "type_verify" and a pick tab only on "type_pick".
                if (mEventInfo.eventTypeWithObject.toString() == "type_verify"
                    && title == "验车申请"
                )
                    refresh()
                if (mEventInfo.eventTypeWithObject.toString() == "type_pick"
                    && title == "提车申请"
                )
                    refresh()
            }
            else -> {
            }
        }
    }

    // Resets the page before the null check, so even when rv is null the next load starts at page
    // 1. Turning load-more back on undoes a previous end-of-list.
    fun refresh() {
        mPage = 1
        if (rv == null)
            return
        rv.setPushRefreshEnable(true)
        onLazyLoad()
    }

    // Called by the base fragment and by refresh and load-more; each call runs the super logic and
    // then sends one request.
    override fun onLazyLoad() {
        super.onLazyLoad()
        requestData()
    }

    // Replaces the filter contents in place and reloads page 1. For 发车记录 the list is ignored and
    // nothing reloads.
    fun refreshFragment(arrayList: ArrayList<String>) {
        when (title) {
            "验车申请" -> {
                mVerifyOptions.clear()
                mVerifyOptions.addAll(arrayList)
                refresh()
            }
            "提车申请" -> {
                mPickOptions.clear()
                mPickOptions.addAll(arrayList)
                refresh()
            }
        }
    }

    // Requires a "title" argument: a missing bundle or value fails the String cast. newInstance
    // always supplies one.
    override fun init(bundle: Bundle?) {
        title = bundle?.get("title") as String
        initEvent()
    }

    companion object {
        /**
         * Stores the title under the same "title" key that init reads back.
         */
        fun newInstance(title: String): MyWarehouseFragment {
            val fragment = MyWarehouseFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            fragment.arguments = bundle
            return fragment
        }

        //筛选条件
        val verifyStates = mapOf<String, Int>(
            "全部" to -1,
            "未验车" to 0,
            "车辆合格" to 1,
            "车辆不合格" to 2
        )
        /**
         * Both maps use "全部" → -1, and the Int found is what goes out as "state". Keys must match
         * the option strings exactly.
         */
        val pickStates = mapOf<String, Int>(
            "全部" to -1,
            "未上传" to 0,
            "审核中" to 1,
            "审核通过" to 2,
            "审核驳回" to 3
        )
    }

    // The layout must provide rv and the search views (rl_search, ll_hint, ll_edit, ed_search,
    // btn_cancel) that the synthetic imports refer to.
    override fun setLayoutResourceId(): Int {
        return R.layout.fragment_my_warehouse
    }
}
