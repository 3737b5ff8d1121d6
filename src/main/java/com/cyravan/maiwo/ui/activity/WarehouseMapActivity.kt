/*
 * Shows warehouses as markers on a map and lets the user search them by name, with a detail card
 * for the one picked. onCreate calls getData while warehouseName is still empty, so that response
 * goes to setMapMarker; a search sets warehouseName first, so its response goes to setSearchList
 * and the RecyclerView. A tapped marker and a tapped result take the same path: locateWareHouse
 * zooms to the coordinates and showWareHouse fills the card, whose buttons start navigation,
 * contactAdvisor or the apply screen. warehouseName and results are the shared state: the first
 * picks both the request parameters and the response's destination, the second is the adapter's
 * own backing list.
 */
package com.cyravan.maiwo.ui.activity

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.baidu.mapapi.SDKInitializer
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.model.LatLng
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.WarehouseSearchAdapter
import com.cyravan.maiwo.bean.WareHouseSearchBean
import com.cyravan.maiwo.bean.WareHouseSearchData
import com.cyravan.maiwo.bean.WarehouseManagers
import com.cyravan.maiwo.bean.WarehouseManagersData
import com.cyravan.maiwo.bean.base.BaseForm
import com.cyravan.maiwo.listener.OnItemClickListener
import com.cyravan.maiwo.http.api.CarSourceApi
import com.cyravan.maiwo.http.listener.OnHttpRequestListener
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.component.LoadingDialog
import com.cyravan.maiwo.util.DialogUtils
import com.cyravan.maiwo.util.JsonUtils
import com.cyravan.maiwo.util.KeyboardUtils
import com.cyravan.maiwo.util.PriceFormatter
import com.cyravan.maiwo.util.StatisticsHelper
import com.jx.networklib.Net

class WarehouseMapActivity : BaseActivity() {

    /**
     * Set in initMap; locateWareHouse dereferences it with !!, so it must run only after initMap.
     */
    private var baiduMap: BaiduMap? = null
    /**
     * Created in initSearch over results; null before that, hence the safe calls elsewhere.
     */
    private var adapter: WarehouseSearchAdapter? = null

    /**
     * Current query text: non-empty makes getData send it as "name" and route the answer to the
     * result list, empty routes it to map markers.
     */
    private var warehouseName = ""

    /**
     * Passed by reference to the adapter, so every change here must be followed by
     * notifyDataSetChanged to show on screen.
     */
    private val results = ArrayList<WareHouseSearchBean>()

    override fun getLayoutId(): Int {
        return R.layout.activity_warehouse_map
    }

    /**
     * Makes the detail card visible and binds it to bean; the three click listeners are replaced
     * on every call, so each captures the bean last shown.
     */
    @SuppressLint("SetTextI18n")
    private fun showWareHouse(bean: WareHouseSearchBean) {
        findViewById<ConstraintLayout>(R.id.cl_warehouse).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_warehouse_name).text = bean.warehouseName.toString()
        findViewById<TextView>(R.id.tv_location).text = bean.address.toString()
        val fee = "" + bean.superviseFee + ""
        findViewById<TextView>(R.id.tv_fee).text = PriceFormatter.colorSpan(fee, Color.parseColor(""), 4, fee.length)
        // A null services value is shown as "--".
        findViewById<TextView>(R.id.tv_service).text = "" + (bean.services ?: "--")
        findViewById<TextView>(R.id.tv_location_nav).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The click does nothing unless both coordinates parse as numbers; dimension is
                // passed where locateWareHouse takes latitude.
                if (!isDouble(bean.dimension) || !isDouble(bean.longitude)) return
                com.cyravan.maiwo.util.MapLauncher.navigate(
                    baseActivity,
                    bean.dimension!!.toDouble(),
                    bean.longitude!!.toDouble(),
                    bean.address!!
                )
            }

        })
        findViewById<TextView>(R.id.tv_advisory).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Contacting is skipped when the bean has no warehouseId.
                bean.warehouseId?.let { contactAdvisor(it) }
            }
        })
        findViewById<TextView>(R.id.tv_apply).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ActivityNavigator.openApplyWareHouse(baseActivity, "".toIntOrNull() ?: 0, bean.warehouseId)
            }
        })
    }

    /**
     * Null data or a null warehouseList leaves the current results untouched; an empty list shows
     * a no-match message and still clears results, so earlier hits disappear.
     */
    private fun setSearchList(data: WareHouseSearchData?) {
        if (data == null) return
        val list = data.warehouseList
        if (list != null) {
            if (list.isEmpty()) {
                showMsg("没有匹配到仓库!")
            }
            results.clear()
            results.addAll(list)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Starts at zoom 6 with no target, a wide view, before any warehouse is focused at zoom 18.
     */
    private fun initMap() {
        val mMapView = findViewById<MapView>(R.id.mMapView)
        baiduMap = mMapView.map
        val builder = MapStatus.Builder()
        builder.zoom(6.0f)
        baiduMap!!.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
        baiduMap!!.setOnMarkerClickListener(object : BaiduMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker): Boolean {
                val bundle = marker.extraInfo
                bundle?.let {
                    // Key must match the one setMapMarker uses with putParcelable; a marker
                    // without such a bean is ignored.
                    val o = it.get("info")
                    if (o is WareHouseSearchBean) {
                        locateWareHouse(o.dimension, o.longitude)
                        showWareHouse(o)
                    }
                }
                // Returning true consumes every marker tap, bundle or not.
                return true
            }

        })
    }

    private fun initSearch() {
        // Closes the search panel and returns to the result view without starting a new request.
        findViewById<ImageView>(R.id.iv_back_edit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                KeyboardUtils.hideKeyboard(this@WarehouseMapActivity)
                findViewById<RelativeLayout>(R.id.rl_result).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_search_main).visibility = View.GONE
            }

        })
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the IME search action starts a search, yet true is returned for every
                // action, so all editor actions are consumed.
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        onSearch()
                    }
                }
                return true
            }
        })
        findViewById<ImageView>(R.id.iv_search_del).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // setText("") also fires afterTextChanged below, which hides this button again.
                findViewById<ImageView>(R.id.iv_search_del).visibility = View.GONE
                findViewById<EditText>(R.id.et_search).setText("")
            }

        })
        val etSearch = findViewById<EditText>(R.id.et_search)
        findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            // Keeps the clear button visible exactly while the field holds text.
            override fun afterTextChanged(s: Editable?) {
                val content = s.toString()
                if (content.isNotEmpty()) {
                    findViewById<ImageView>(R.id.iv_search_del).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.iv_search_del).visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        findViewById<TextView>(R.id.tv_search).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onSearch()
            }

        })
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager

        // A tapped row follows the same path as a marker tap: back to the result view, then zoom
        // and show the card for results[position].
        adapter = WarehouseSearchAdapter(results, object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                findViewById<RelativeLayout>(R.id.rl_result).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_search_main).visibility = View.GONE
                val wareHouseSearchBean = results.get(position)
                if (wareHouseSearchBean != null) {
                    locateWareHouse(wareHouseSearchBean.dimension, wareHouseSearchBean.longitude)
                    showWareHouse(wareHouseSearchBean)
                }
            }

        })
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    /**
     * An empty query returns before getData; otherwise getData would treat it as a map load and
     * add every marker again.
     */
    private fun onSearch() {
        val etSearch = findViewById<EditText>(R.id.et_search)
        warehouseName = etSearch.text.toString()
        if (warehouseName.isEmpty()) {
            showMsg("")
            return
        }
        KeyboardUtils.hideKeyboard(this)
        // A search request shows the loading dialog, unlike the initial load in onCreate.
        getData(true)

    }

    private fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        // Opening the search panel resets the query and empties the list so stale hits from a
        // previous search are not shown.
        findViewById<LinearLayout>(R.id.ll_search).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                warehouseName = ""
                findViewById<EditText>(R.id.et_search).setText("")
                findViewById<RelativeLayout>(R.id.rl_result).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_search_main).visibility = View.VISIBLE
                results.clear()
                adapter?.notifyDataSetChanged()
            }
        })
    }

    /**
     * isSearch is captured when the request is sent, so the response goes where it was asked for
     * even if warehouseName changes meanwhile. Example: warehouseName "A" sends {name=A} and fills
     * the list; an empty name sends no parameters and draws markers.
     */
    fun getData(isShowProgress: Boolean) {
        var params = LinkedHashMap<String, Any>()
        val isSearch: Boolean
        if (warehouseName.isNotEmpty()) {
            isSearch = true
            params["name"] = warehouseName
        } else {
            isSearch = false
        }
        if (isShowProgress) {
            LoadingDialog.show(this)
        }
        Net.post(ApiUrls.WAREHOUSE_SEARCH, params, object : Net.CallBack<WareHouseSearchData>() {
            // Failure only closes the dialog: no message, and neither list nor markers change.
            override fun fail(throwable: Throwable) {
                LoadingDialog.dismiss()
            }

            override fun success(data: WareHouseSearchData?, message: String) {
                // dismiss is called even when no dialog was shown (isShowProgress false).
                LoadingDialog.dismiss()
                if (isSearch) {
                    setSearchList(data)
                } else {
                    setMapMarker(data)
                }
            }

        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before initMap reads the MapView from the layout.
        SDKInitializer.initialize(applicationContext)
        super.onCreate(savedInstanceState)
        StatisticsHelper.trackPage(this, "")
        initView()
        // First load has no name, so its response becomes map markers; no loading dialog is shown.
        getData(false)
        initMap()
        initSearch()
    }

    private fun isDouble(value: String?): Boolean {
        return if (value == null) false else try {
            value.toDouble()
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 联系管家
     */
    private fun contactAdvisor(warehouseId: String) {
        // The warehouse id is the form's only parameter; the dialog stays up until onError or
        // onCompleted.
        val map = BaseForm()
            .addParam("", warehouseId)
        LoadingDialog.show(baseActivity)
        CarSourceApi.sendForm(map.toJson(), object : OnHttpRequestListener {
            override fun onError(throwable: Throwable?, requestId: Int, fromCache: Boolean) {
                LoadingDialog.dismiss()
            }

            override fun onCompleted(requestId: Int, fromCache: Boolean) {
                LoadingDialog.dismiss()
            }

            override fun onStart(requestId: Int, fromCache: Boolean) {
            }

            override fun onNext(t: Any?, requestId: Int, fromCache: Boolean) {
                // Only a code equal to the checked value counts as success; any other code shows
                // the server's msg as a toast.
                var contactResult = JsonUtils.parseBean(t)
                if ("0000" == contactResult.code) {
                    // The data field is parsed with Gson; only the first manager in the list is
                    // used.
                    var warehouseManagersData = com.google.gson.Gson().fromJson(contactResult.data, WarehouseManagersData::class.java)
                    if (warehouseManagersData != null && warehouseManagersData.list.size > 0) {
                        val list = warehouseManagersData.list as List<WarehouseManagers>
                        var warehouseManagers = list[0]
                        var mobile = warehouseManagers.mobile
                        // A null or empty mobile shows a toast instead of the call dialog.
                        if (mobile.isNullOrEmpty()) {
                            Toast.makeText(baseActivity, "", Toast.LENGTH_SHORT).show()
                        } else {
                            // The positive button places the call; any button closes the dialog.
                            DialogUtils.showCallConfirm(baseActivity, mobile, "", DialogInterface.OnClickListener { dialog, which ->
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    JsonUtils.callPhone(baseActivity, mobile)
                                }
                                dialog.dismiss()
                            })

                        }
                    } else {
                        // A null result or an empty manager list also ends in a toast.
                        Toast.makeText(baseActivity, "", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(baseActivity, contactResult.msg, Toast.LENGTH_SHORT).show()
                }

            }

        })
    }


    /**
     * 定位仓库
     */
    private fun locateWareHouse(latitude: String?, longitude: String?) {
        // Both values must parse as numbers or the map does not move; e.g. "31.2" and "121.5"
        // center the map on (31.2, 121.5) at zoom 18.
        if (isDouble(latitude) && isDouble(longitude)) {
            val targetLocation = LatLng(latitude!!.toDouble(), longitude!!.toDouble())
            val builder = MapStatus.Builder()
            builder.zoom(18.0f).target(targetLocation)
            baiduMap!!.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
        }
    }

    /**
     * Draws one marker per warehouse whose two coordinates parse; a null data or list draws
     * nothing and existing markers are not cleared.
     */
    private fun setMapMarker(data: WareHouseSearchData?) {
        if (data == null) return
        val list = data.warehouseList
        if (list != null) {
            for (warehouseBean in list) {
                val bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.icon_wh_map_location)
                val markerOptions = MarkerOptions()
                // A new list is made per warehouse, so addOverlays runs once per entry, with an
                // empty list for entries whose coordinates were rejected.
                val options = ArrayList<OverlayOptions>()
                if (isDouble(warehouseBean.dimension) && isDouble(warehouseBean.longitude)) {
                    val bundle = Bundle()
                    // The bean travels with the marker so the marker click listener can rebuild
                    // the card from it.
                    bundle.putParcelable("info", warehouseBean)
                    options.add(
                        markerOptions
                            .icon(bitmap).position(
                                LatLng(
                                    warehouseBean.dimension!!.toDouble(),
                                    warehouseBean.longitude!!.toDouble()
                                )
                            ).extraInfo(bundle)
                    )
                }
                baiduMap?.addOverlays(options)
            }
        }
    }

}
