/*
 * Lets the user pick a city within a province and then a district within that city, and returns
 * the choice to the calling activity. onCreate builds the list adapter over the shared mData list,
 * reads the province id from the intent and loads that province's cities. Tapping a city stores
 * its name, switches mCurrentMode to DISTRICT and loads that city's districts into the same mData.
 * Tapping a district returns the city and district names under "select_result" with RESULT_OK and
 * finishes. mCityData caches the loaded cities so the back key can show them again without a new
 * request.
 */
package com.cyravan.maiwo.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.KeyEvent
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.CityOrDistrictInfo
import com.cyravan.maiwo.helper.setBack
import com.cyravan.maiwo.helper.setToolBarTitle
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.jx.networklib.Net
import kotlinx.android.synthetic.main.activity_select_city_and_district.rv_city_site

class SelectCityAndDistrictActivity : BaseActivity() {
    /**
     * Built over mData itself, so every change to mData must be followed by notifyDataSetChanged
     * before the list shows it.
     */
    private lateinit var mAdpater: BaseQuickAdapter<CityOrDistrictInfo, BaseViewHolder>
    /**
     * Province id from the PROVINCE_ID extra, 0 when absent, sent to the server as provinceId.
     */
    private var mProvinceId = 0
    private var isTwo = false
    private var mData: MutableList<CityOrDistrictInfo> = ArrayList()
    private var mCityData: MutableList<CityOrDistrictInfo> = ArrayList()
    /**
     * Either CITY or DISTRICT; it decides whether a tap loads districts or returns a result, and
     * what the back key does.
     */
    private var mCurrentMode = CITY
    /**
     * Name of the tapped city, later joined in front of the district name; cleared when back
     * returns to the city list.
     */
    private var mCity: String = ""
    companion object {
        const val CITY = 272
        const val DISTRICT = 273
        const val PROVINCE_ID = "province_id"
    }

    /**
    * 根据cityId的市区信息
    * */
    private fun requestDistrictData(catalogid: Int) {
        ProgressDialogHelper.show(this)
        val params = mutableMapOf<String, Any>()
        params["cityId"] = catalogid
        Net.post(ApiUrls.GET_DISTRICT_LIST, params, object : Net.CallBack<List<CityOrDistrictInfo>>() {
            override fun success(info: List<CityOrDistrictInfo>, msg: String) {
                ProgressDialogHelper.dismiss()
                // Contents are replaced in place rather than by assigning a new list, because the
                // adapter keeps a reference to this same list object.
                mData.clear()
                mData.addAll(info)
                mAdpater.notifyDataSetChanged()
                switchMode()
            }

            override fun fail(throwable: Throwable) {
                ProgressDialogHelper.dismiss()
                // The click handler already set DISTRICT before the request; resetting it means a
                // later tap on the still-shown city list is treated as a city again.
                mCurrentMode = CITY
                ToastUtils.showShort(throwable.message)
            }
        })
    }

    private fun initEvent() {
        setToolBarTitle(this, "")
        setBack()
        mAdpater = object : BaseQuickAdapter<CityOrDistrictInfo, BaseViewHolder>(R.layout.item_city_select, mData) {
            override fun convert(helper: BaseViewHolder?, item: CityOrDistrictInfo?) {
                item?.let {
                    helper?.apply {
                        setText(R.id.city_name, item.catalogname)
                    }
                }
            }
        }
        // position indexes mData, which holds cities in CITY mode and districts in DISTRICT mode.
        mAdpater.setOnItemClickListener { _, _, position ->
            if (mCurrentMode == CITY) {
                mCity = mData[position].catalogname
                mCurrentMode = DISTRICT
                // 切换城市
                requestDistrictData(mData[position].catalogid)
            } else {// 返回城市和区县名称
                val intent = Intent().apply {
                    // With mCity "Hangzhou" and district "Xihu" the result is "Hangzhou Xihu";
                    // with no stored city only the district name is sent.
                    putExtra("select_result", if (TextUtils.isEmpty(mCity)) { mData[position].catalogname}
                    else { "$mCity ${mData[position].catalogname}" })
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        rv_city_site.layoutManager = LinearLayoutManager(this)
        rv_city_site.adapter = mAdpater
    }

    private fun requestCityData() {
        ProgressDialogHelper.show(this)
        val params = mutableMapOf<String, Any>()
        params["provinceId"] = mProvinceId
        Net.post(ApiUrls.GET_CITY_LIST, params , object :
                Net.CallBack<List<CityOrDistrictInfo>>() {
            override fun success(info: List<CityOrDistrictInfo>, msg: String) {
                ProgressDialogHelper.dismiss()
                // Cities are also kept in mCityData so the back key can restore the city list
                // after districts replace mData.
                mCityData.addAll(info)
                mData.clear()
                mData.addAll(info)
                mAdpater.notifyDataSetChanged()
            }

            override fun fail(throwable: Throwable) {
                ProgressDialogHelper.dismiss()
                ToastUtils.showShort(throwable.message)
            }
        })
    }

    private fun switchMode() {
        if (mCurrentMode == CITY) {
            setToolBarTitle(this, "")
        } else {
            setToolBarTitle(this, "")
        }
    }

    private fun initData() {
        // Must be read before requestCityData, which sends it.
        mProvinceId = intent.getIntExtra(PROVINCE_ID, 0)
        requestCityData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initEvent runs first because the request callbacks use the lateinit adapter.
        initEvent()
        initData()
    }

    override fun getLayoutId() = R.layout.activity_select_city_and_district

    /**
     * Handles back itself and returns true so the default back action does not also run.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mCurrentMode == CITY) {
                finish()
            } else {
                if (isTwo) {
                    finish()
                } else {
                    // From the district list, back restores the cached cities and city mode
                    // instead of closing the screen.
                    mData.clear()
                    mData.addAll(mCityData)
                    mAdpater.notifyDataSetChanged()

                    mCity = ""
                    mCurrentMode = CITY
                    switchMode()
                }
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
