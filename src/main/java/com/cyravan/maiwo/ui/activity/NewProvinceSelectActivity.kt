/*
 * Keeps and edits a saved list of pick-up cities and returns the checked ones to the caller as
 * JSON. Construction reads the bundled city.json into cityMap, keyed by province, and restores the
 * saved list from shared preferences. onCreate wires the buttons, then initCityList draws one
 * checkable, deletable row per saved city. The picker adds a city by matching the chosen province
 * and city against cityMap. Every add or delete rewrites the preference entry and redraws the
 * rows, and the done button returns the checked subset held in type.
 */
package com.cyravan.maiwo.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.view.View.OnClickListener
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyravan.maiwo.App
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.CityOrDistrictInfo
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.cyravan.maiwo.util.AreaLoader
import com.cyravan.maiwo.util.DisplayUtils
import com.cyravan.maiwo.util.JsonUtils
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.activity_new_province_select.*
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlin.math.roundToInt

class NewProvinceSelectActivity : BaseActivity() {
    /**
     * JSON of the checked cities, rebuilt by initCityList and by each row click; the done button
     * treats an empty string as nothing selected.
     */
    var type: String = ""
    var stringBuilder = StringBuilder()
    /**
     * Saved cities, kept in the same order as the preference key release_car_select_car, which is
     * rewritten after every change.
     */
    var addCity = ArrayList<CityOrDistrictInfo>()
    var mProvince: String? = null
    var mCity: String? = null
    var mDistrict: String? = null
    var pvOptions: OptionsPickerView<Any>? = null
    /**
     * Province name mapped to a list of city records; the picker callback reads catalogname,
     * catalogid and lname from each record.
     */
    var cityMap: HashMap<String, List<Map<String, Any>>> = HashMap()
    var selectCode = 0.0
    var selectCity: String = ""

    /**
     * Runs before onCreate, so cityMap and addCity are ready when initCityList first draws. A read
     * failure is only printed, so parsing then sees whatever text was read before the error.
     */
    init {
        val builder = StringBuilder()
        try {
            val assets = App.getInstance().applicationContext.assets
            val bf = BufferedReader(
                InputStreamReader(
                    assets.open("city.json")
                )
            )

            bf.use {
            var str: String?

            while (true) {
                str = bf.readLine()
                if (str != null) {
                    builder.append(str)
                } else {
                    break
                }
            }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Parses the whole file text at once. The records stay untyped maps, so their values must
        // be cast when they are read.
        cityMap = JsonUtils.fromJson(builder.toString(), HashMap<String, List<Map<String, Any>>>()::class.java)
        // Restores the list only when the key holds text; otherwise addCity stays empty.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("release_car_select_car"))) {
            addCity = JsonUtils.fromJson(SPUtils.getInstance().getString("release_car_select_car"), CityInfoListToken().type)
        }
    }
    /**
     * Rebuilds every row from addCity and starts with all rows checked. With two saved cities,
     * temp ends as both of them and type as their JSON. With none, type stays empty and done shows
     * the prompt.
     */
    private fun initCityList() {
        select_city_ll.removeAllViews()
        type = ""
        val space = DisplayUtils.dpToPx(this, 10f)
        val dpSpace = DisplayUtils.dpToPx(this,10f)
        val width = DisplayUtils.dpToPx(this,10f)
        // Checked subset, shared by all row listeners created in this pass; a redraw makes a new
        // list.
        var temp = arrayListOf<CityOrDistrictInfo>()
        for (i in addCity.indices) {
            val inflate = layoutInflater.inflate(R.layout.adapter_ll_company_item, null)
            val selectIv = inflate.findViewById<View>(R.id.select_iv) as ImageView
            selectIv.visibility = View.VISIBLE
            val textView = inflate.findViewById<View>(R.id.tv_company_name) as TextView
            val rlCompanyName = inflate.findViewById<View>(R.id.rl_company_name) as RelativeLayout
            var imgDelete = inflate.findViewById<View>(R.id.delete) as ImageView
            imgDelete.visibility = View.VISIBLE
            // The captured index i stays valid because removal is followed at once by a full
            // redraw that renumbers the rows.
            imgDelete.setOnClickListener {
                temp.remove(addCity[i])
                addCity.removeAt(i)
                SPUtils.getInstance().put("release_car_select_car", JsonUtils.toJson(addCity))
                initCityList()
            }
            // Sets the margins on the layout params object of select_city_ll and assigns that same
            // object to each row's RelativeLayout.
            val layoutParams = select_city_ll.layoutParams as LinearLayout.LayoutParams
            layoutParams.leftMargin = width
            layoutParams.topMargin = space
            layoutParams.rightMargin = dpSpace
            rlCompanyName.layoutParams = layoutParams
            // The tag holds the row index, which the click listener turns back into an addCity
            // entry.
            rlCompanyName.tag = i
            selectIv.tag = i
            temp.add(addCity[i])
            selectIv.isSelected = true
            rlCompanyName.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View) {
                    type = ((v.tag) as Int).toString()
                    if (selectIv.isSelected) {
                        selectIv.isSelected = false
                        temp.remove(addCity[((v.tag) as Int)])
                    } else {
                        selectIv.isSelected = true
                        // Re-inserts near the row's original position, clamped to temp's size. For
                        // example, rechecking row 3 while temp holds one city appends at index 1.
                        temp.add(i.coerceAtMost(temp.size),addCity[((v.tag) as Int)])
                    }
                    type = JsonUtils.toJson(temp)
                }
            })
            type = JsonUtils.toJson(temp)
            var str = addCity[i].province + addCity[i].catalogname
            textView.text = str
            select_city_ll.addView(inflate)
        }
    }
    /**
     * Builds the picker only once. Later taps reuse pvOptions and skip the area load and the
     * progress dialog.
     */
    private fun showPickerView() {
        if (pvOptions != null) {
            pvOptions!!.show()
            return
        }
        ProgressDialogHelper.show(this, "加载城市数据...")
        AreaLoader.loadAreas(object : AreaLoader.AreaCallback {
            override fun onLoaded(provinces: List<String>, cities: List<List<String>>, districts: List<List<List<String>>>) {
                // 显示省、市两级选择器
                pvOptions = OptionsPickerBuilder(this@NewProvinceSelectActivity,
                    object : OnOptionsSelectListener {
                        override fun onOptionsSelect(
                            options1: Int, options2: Int,
                            options3: Int, v: View?
                        ) {
                            // The picker shows only two columns, so options3 is the library's
                            // third index, and it is used only to choose the label below.
                            mProvince = provinces[options1]
                            mCity = cities[options1][options2]
                            mDistrict = districts[options1][options2][options3]
                            // When province and city share a name: if the district also matches,
                            // the label is the province alone, otherwise province plus district.
                            // In every other case it is province plus city.
                            selectCity = if (mProvince == mCity) {
                                if (mCity == mDistrict) {
                                    mProvince!!
                                } else {
                                    mProvince + mDistrict
                                }
                            } else {
                                mProvince + mCity
                            }
                            // Scans the province's records for the one whose catalogname equals
                            // the chosen city. The break stops at the first match, and an
                            // unmatched city adds nothing.
                            for (m in cityMap[mProvince!!]!!) {
                                if (m.get("catalogname")!! == mCity) {
                                    // The cast expects catalogid to come back from the untyped
                                    // parse as a Double, and roundToInt turns 42.0 into 42 for the
                                    // stored id.
                                    selectCode = m.get("catalogid") as Double
                                    LogUtils.d("selectCode->=" + selectCode.roundToInt())
                                    val cityInfo = CityOrDistrictInfo(
                                        selectCode.roundToInt(),
                                        m.get("catalogname").toString(),
                                        m.get("lname").toString(),
                                        mProvince!!
                                    )
                                    // Duplicates are judged by CityOrDistrictInfo equality; only a
                                    // new city triggers a save and a redraw.
                                    if(!addCity.contains(cityInfo)) {
                                        addCity.add(cityInfo)
                                        SPUtils.getInstance().put("release_car_select_car", JsonUtils.toJson(addCity))
                                        initCityList()
                                    }
                                    break
                                }
                            }
                        }
                    })
                    .setTitleText("添加城市")
                    .setDividerColor(ContextCompat.getColor(this@NewProvinceSelectActivity, R.color.white_0_8))
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(19)
                    .setDividerColor(ContextCompat.getColor(this@NewProvinceSelectActivity, R.color.grey_x))
                    .setBgColor(Color.WHITE)
                    .setSubCalSize(17)
                    .setSubmitColor(ContextCompat.getColor(this@NewProvinceSelectActivity, R.color.text_color_select_city))
                    .setCancelColor(ContextCompat.getColor(this@NewProvinceSelectActivity, R.color.text_color_select_city))
                    .setTitleColor(Color.BLACK)
                    .setCancelText("关闭")
                    .setSubmitText("添加")
                    .build()
                ProgressDialogHelper.dismiss()
                // Only provinces and cities are passed to the picker; districts are read in the
                // select callback but not shown.
                pvOptions!!.setPicker(provinces, cities)
                pvOptions!!.show()
            }
        })
    }
    override fun getLayoutId() = R.layout.activity_new_province_select

    fun initView() {
        add_city.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                showPickerView()
            }
        })
        back.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        findViewById<TextView>(R.id.title).text = "提车城市"
        done.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                // type is empty only when initCityList ran with no saved cities and no row click
                // has happened since.
                if (TextUtils.isEmpty(type)) {
                    ToastUtils.showShort("请选择提车城市")
                } else {
                    val intent = Intent()
                    intent.putExtra(NEW_CITY_RESULT, type)
                    // The extra carries the JSON list of checked cities.
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        })
    }

    /**
     * initView must run before initCityList, and the init block has already filled addCity by this
     * point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initCityList()
    }

    fun initData() {

    }

    /**
     * Supplies the generic list type that JsonUtils needs to restore addCity as CityOrDistrictInfo
     * objects instead of untyped maps.
     */
    inner class CityInfoListToken : TypeToken<ArrayList<CityOrDistrictInfo>>()
    companion object {
        const val NEW_CITY_RESULT = "new_city_result"
    }
}
