/*
 * Shows the vehicles of one model in one warehouse, loaded from the server, and lets the user
 * narrow them in memory by the last six characters of their VIN. The model, sale state and
 * warehouse come from the launching intent and go into every request. history backs the adapter
 * and the click handler. list holds a copy of the full result while a filter is active, so
 * clearing the query can restore it. A page-1 response replaces both lists, and later pages append
 * to history.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.App
import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.MyCarWarehouseModelVinAdapter
import com.cyravan.maiwo.adapter.wrap.LoadMoreAdapter
import com.cyravan.maiwo.bean.MyCarVinBean
import com.cyravan.maiwo.bean.MyCarWarehouseModelVinData
import com.cyravan.maiwo.listener.OnCarClickListener
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.cyravan.maiwo.util.KeyboardUtils as KeyboardUtils2
import com.cyravan.maiwo.util.PrefsUtil as SpUtils
import com.jx.networklib.Net
import kotlinx.android.synthetic.main.activity_my_car_warehouse_model_vin_list.*

class MyCarWarehouseModelVinListActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_my_car_warehouse_model_vin_list

    // Page counter: refresh and search set it back to 1 and load-more raises it. getDataSuccess
    // clears the lists only when it is 1.
    private var page = 1
    // Rows currently shown. The adapter and the click handler both index into this list, so it is
    // changed in place rather than reassigned.
    private val history: MutableList<MyCarVinBean> = mutableListOf()
    // Copy of the unfiltered rows. It is filled by the first non-empty search and emptied when the
    // query is cleared or page 1 reloads.
    private val list: MutableList<MyCarVinBean> = mutableListOf()

    private var modelId = ""
    private var state = ""
    private var warehouseId = ""
    // Latest query text, read from et_search by searchData.
    private var vinSix = ""

    private var loadMoreAdapter: LoadMoreAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become empty strings, so the request map never gets a null value.
        modelId = intent?.getStringExtra("modelId") ?: ""
        state = intent?.getStringExtra("state") ?: ""
        warehouseId = intent?.getStringExtra("warehouseId") ?: ""
        initView()
    }

    private fun initView() {
        tv_title.text = intent?.getStringExtra("modelName") ?: ""
        iv_back.setOnClickListener {
            finish()
        }
        initSearchView()
        // Pull-to-refresh reloads from page 1 without the progress dialog. The request callbacks
        // stop the swipe indicator.
        swipeRefreshLayout.setOnRefreshListener {
            page = 1
            getData(false)

        }
        commonEmptyLayout.setEmpty(R.drawable.empty_mycar, "暂无车辆")
        recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = MyCarWarehouseModelVinAdapter(history, 0, object : OnCarClickListener {
            override fun onCarClick(kind: Int, position: Int) {
                // position indexes history, so while a filter is active it points at the filtered
                // row.
                val vinBean = history[position]
                ActivityNavigator.openMyCarModelVinDetail(getBaseActivity(), vinBean)
            }
        })
        // Every later refresh in this file notifies this wrapper, not the inner adapter.
        loadMoreAdapter = LoadMoreAdapter(adapter, 0)
        loadMoreAdapter?.setFooterLayoutRes(R.layout.default_loading)
        recyclerView.adapter = loadMoreAdapter
        loadMoreAdapter?.setLoadMoreListener(object : LoadMoreAdapter.OnLoadMoreListener {
            override fun onLoadMoreRequested() {
                page++
                getData(false)
            }
        })
        // Only the first load shows the blocking progress dialog.
        getData(true)
    }

    private fun initSearchView() {
        ll_search.setOnClickListener {
            ll_search.visibility = View.GONE
            ll_search_edit.visibility = View.VISIBLE
            et_search.requestFocus()
            et_search.performClick()
        }
        iv_search_del.setOnClickListener {
            et_search.setText("")
            iv_search_del.visibility = View.GONE
        }
        // The search key runs the filter whatever the text length. Returning true consumes every
        // editor action, not only search.
        et_search.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    searchData()
                }
            }
            true
        })
        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val input = s.toString()
                if (input.isNotEmpty()) {
                    iv_search_del.visibility = View.VISIBLE
                    // Typing filters by itself only at exactly six characters, the length of the
                    // VIN tail being compared. Shorter queries wait for the search key.
                    if (input.length == 6) {
                        searchData()
                    }
                } else {
                    // Clearing the text restores the unfiltered rows through the empty-query
                    // branch of searchData.
                    iv_search_del.visibility = View.GONE
                    searchData()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    // Filters the loaded rows in memory and sends no request.
    private fun searchData() {
        KeyboardUtils2.hideKeyboard(getBaseActivity())
        page = 1
        vinSix = et_search.text.toString()
        if (vinSix.isNotEmpty()) {
            // Only the first filter takes the copy, so a changed query filters the full set again
            // rather than the already filtered rows.
            if (list.isEmpty()) {
                list.addAll(history)
            }
            // A row is kept only if its VIN is longer than six characters and its last six contain
            // the query. For example, VIN ABCDEFG123456 has the tail 123456, so the query 345
            // matches and 1234567 does not. Null or shorter VINs are dropped.
            val filter = list.filter {
                it.vin?.let { vin ->
                    if (vin!=null && vin.length>6) {
                        val subStr = vin!!.substring(vin!!.length - 6)
                        if (subStr.contains(vinSix)) {
                            true
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                } ?: let {
                    false
                }
            }
            history.clear()
            history.addAll(filter)
        } else {
            // When no filter is applied and rows are already shown, an empty query leaves them as
            // they are and skips the empty-view and adapter updates below.
            if (history.isNotEmpty() && list.isEmpty())return
            // Puts the full set back and empties the copy, which returns to the unfiltered state.
            if (list.isNotEmpty()) {
                history.clear()
                history.addAll(list)
                list.clear()
            }
        }
        if (history.isNotEmpty()) {
            commonEmptyLayout.visibility = View.GONE
        } else {
            commonEmptyLayout.visibility = View.VISIBLE
        }
        loadMoreAdapter?.notifyDataSetChanged()
    }


    /******************** 接口请求 ********************************/
    fun getData(isShowProgress: Boolean) {
        // The request carries the stored user id, falling back to an empty string, together with
        // the three filters from the intent.
        val params = mutableMapOf<String, Any>()
        val userId = SpUtils.getString(App.getInstance(), "user_id", "")
        params["userId"] = userId
        params["catalogname"] = modelId
        params["saleStateStr"] = state
        params["warehouseId"] = warehouseId
        if (isShowProgress) {
            ProgressDialogHelper.show(this@MyCarWarehouseModelVinListActivity)
        }
        Net.post(
            ApiUrls.MY_CAR_WAREHOUSE_MODEL_VIN_LIST,
            params,
            object : Net.CallBack<MyCarWarehouseModelVinData>() {
                // Both callbacks stop the swipe indicator and dismiss the dialog, whichever was
                // showing. Only success touches the rows, so a failure leaves them unchanged.
                override fun success(data: MyCarWarehouseModelVinData?, msg: String) {
                    swipeRefreshLayout.isRefreshing = false
                    ProgressDialogHelper.dismiss()
                    getDataSuccess(data)
                }

                override fun fail(throwable: Throwable) {
                    swipeRefreshLayout.isRefreshing = false
                    ProgressDialogHelper.dismiss()
                }

            }
        )
    }

    private fun getDataSuccess(data: MyCarWarehouseModelVinData?) {
        val carList = data?.colorList
        // Page 1 replaces everything, including the filter copy. Any active filter is dropped and
        // the new rows appear unfiltered even if et_search still holds text.
        if (page == 1) {
            history.clear()
            list.clear()
            if (carList.isNullOrEmpty()) {
                commonEmptyLayout.visibility = View.VISIBLE
                // Notifies here because a null list skips the block below.
                loadMoreAdapter?.notifyDataSetChanged()
            } else {
                commonEmptyLayout.visibility = View.GONE
            }
        }
        if (carList != null) {
            // The warehouse name heading is taken from the first row.
            if (carList.isNotEmpty()) {
                /**设置车库名称**/
                tv_name.text = carList.get(0).warehouseName
            }
            // Each row gets the response-level carName. data is non-null here because carList was
            // read from it.
            carList.forEach {
                it.carName = data!!.carName
            }
            history.addAll(carList)
            // Load-more is disabled after every response that carries a list.
            loadMoreAdapter?.setLoadMoreEnabled(false)
            recyclerView.post {
                loadMoreAdapter?.notifyDataSetChanged()
            }
        }
    }
}
