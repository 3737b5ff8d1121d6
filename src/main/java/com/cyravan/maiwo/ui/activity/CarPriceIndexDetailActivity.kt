/*
 * Shows a car model's second-hand price trend for one of four area tabs, with a header of model
 * details above a line chart. Selecting a tab stores its tag as the area and sends two posts:
 * getCarData fills the header, and getData loads the price series. When getData succeeds,
 * initLineChart sets up the axes and setData fills, zooms and scrolls the chart. Both chart
 * methods read carSourcePriceIndexDetail, so they may run only after getData has succeeded.
 */
package com.cyravan.maiwo.ui.activity

import android.graphics.Color
import android.graphics.Matrix
import android.os.Bundle
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.PhoneUtils
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.CarPriceDetailInfo
import com.cyravan.maiwo.bean.CarSourcePriceIndexDetail
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.cyravan.maiwo.ui.view.CustomMarkerView
import com.cyravan.maiwo.util.DateUtils2
import com.cyravan.maiwo.util.Logger
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.ViewPortHandler
import com.jx.networklib.Net
import kotlinx.android.synthetic.main.activity_car_price_index_detail.*

class CarPriceIndexDetailActivity : BaseActivity() {


    // Assigned only in getData's success callback; reading it before then throws
    // UninitializedPropertyAccessException.
    private lateinit var carSourcePriceIndexDetail: CarSourcePriceIndexDetail

    // Stays null until the header request succeeds, so the call button does nothing before that.
    private var carPriceDetailInfo: CarPriceDetailInfo? = null

    private lateinit var carCatalogId: String
    // Area code sent with both requests; a tab click replaces it with that tab's tag, 1 to 4.
    private var carArea = 1

    // The four area tabs in tag order, filled by initView before any click handler reads it.
    private lateinit var timePeriodViews: MutableList<TextView>


    // Gives the clicked tab red fill and white text and resets every other tab to the grey style,
    // so only one tab looks selected.
    private fun setPeriodViewStatus(view: TextView) {
        view.setTextColor(Color.WHITE)
        view.setBackgroundResource(R.drawable.red_fill_bg_shape)
        val iterator = timePeriodViews.size
        for (i in 0 until iterator) {
            if (view != timePeriodViews[i]) {
                timePeriodViews[i].setBackgroundResource(R.drawable.grey_shape_bg)
                timePeriodViews[i].setTextColor(Color.parseColor("#222222"))
            }
        }
    }


    // Requests header details for the current catalog and area; the response fills text views and
    // is kept for the call button.
    private fun getCarData() {
        val hashMap = mutableMapOf<String, Any>()
        hashMap["catalogId"] = carCatalogId
        hashMap["area"] = carArea
        Net.post(ApiUrls.CAR_PRICE_DETAIL_INFO, hashMap, object : Net.CallBack<CarPriceDetailInfo>() {
            override fun success(info: CarPriceDetailInfo?, msg: String) {
                carPriceDetailInfo = info
                tvCarName.text =
                        carPriceDetailInfo?.catalogname
                tvCarPrice.text =
                        "指导价:${carPriceDetailInfo?.guidePrice}万"
                tvCarAdvicePrice.text =
                        carPriceDetailInfo?.cutPrice
                tvAveragePrice.text =
                        carPriceDetailInfo?.area
                // When info is null, every header field, including the time, is set to null text
                // instead of being formatted.
                tvTime.text =
                        carPriceDetailInfo?.let { DateUtils2.formatTime(it.shoppingTime, DateUtils2.TIME_PATTERN) }
            }

            override fun fail(throwable: Throwable) {
                ToastUtils.showShort(throwable.message)
            }

        })
    }

    private fun initEvent() {
        back.setOnClickListener {
            finish()
        }
        tvCall.setOnClickListener {
            // Dials only when the header has loaded and carries a phone number.
            carPriceDetailInfo?.tel?.let { PhoneUtils.dial(it.toString()) }
        }
    }

    // Loads the price series for the current area behind a progress dialog, which both callbacks
    // dismiss.
    private fun getData() {
        val hashMap = mutableMapOf<String, Any>()
        hashMap["catalogId"] = carCatalogId
        hashMap["area"] = carArea
        ProgressDialogHelper.show(baseActivity, "获取数据中...")
        Net.post(ApiUrls.CAR_SOURCE_PRICE_INDEX_DETAIL, hashMap, object : Net.CallBack<CarSourcePriceIndexDetail>() {
            override fun success(info: CarSourcePriceIndexDetail, msg: String) {
                carSourcePriceIndexDetail = info
                // Requires types to hold at least four labels; they rename the tabs in tag order.
                tvEast.text =
                        carSourcePriceIndexDetail.types[0]
                tvSouth.text =
                        carSourcePriceIndexDetail.types[1]
                tvWest.text =
                        carSourcePriceIndexDetail.types[2]
                tvNorth.text =
                        carSourcePriceIndexDetail.types[3]
                // Chart setup runs only after the field is assigned, because it reads the series
                // and the price bounds.
                initLineChart()
                ProgressDialogHelper.dismiss()
            }

            override fun fail(throwable: Throwable) {
                ToastUtils.showShort(throwable.message)
                ProgressDialogHelper.dismiss()
            }

        })
    }

    // Holds the chart's single data set; setData either reuses the chart's existing first set or
    // creates a new one.
    private lateinit var lineDataSet: LineDataSet

    override fun getLayoutId(): Int {
        return R.layout.activity_car_price_index_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.title).text = "示例车行二网行情"
        lineChart.setNoDataText("暂无数据！")
        // The catalog id must be present in the launching intent, since both requests send it.
        carCatalogId = intent.getStringExtra(CAR_CATALOG_ID)
        initView()
        initEvent()
        // The simulated tab click in initView has already sent both requests for the starting
        // area; this call sends another series request for the same area.
        getData()
    }

    private fun initView() {
        timePeriodViews = listOf(
                tvEast,
                tvSouth,
                tvWest,
                tvNorth
        ).toMutableList()
        // Tags are the area codes sent to the server, read back as Int when a tab is clicked.
        tvEast.setTag(1)
        tvSouth.setTag(2)
        tvWest.setTag(3)
        tvNorth.setTag(4)

        for (textView in timePeriodViews) {
            textView.setOnClickListener {
                setPeriodViewStatus(textView)
                carArea = textView.tag as Int
                getCarData()
                getData()
            }
        }

        // Picks the starting tab from the area name passed in the intent; a missing or unmatched
        // name selects tvNorth, area 4.
        when (intent.getStringExtra(CAR_AREA)) {
            "东区" -> {
                tvEast.callOnClick()
            }
            "南区" -> {
                tvSouth.callOnClick()
            }
            "西区" -> {
                tvWest.callOnClick()
            }
            else -> {
                tvNorth.callOnClick()
            }
        }
    }

    private fun initLineChart() {
        // Resets zoom to the identity matrix, so scaling left over from an earlier load does not
        // stack with the scaling applied in setData.
        lineChart.setScaleMinima(1f, 1f) // 最小缩放
        lineChart.viewPortHandler.refresh(Matrix(), lineChart, true) // 刷新设置
        lineChart.setBackgroundColor(Color.WHITE) // 背景色
        lineChart.description.isEnabled = false  //设置Description
        lineChart.setTouchEnabled(true) // 是否可以触摸
        val markerView = CustomMarkerView(this@CarPriceIndexDetailActivity, R.layout.custom_marker_view) // 自定义MarkerView
        markerView.chartView = lineChart
        lineChart.marker = markerView
        lineChart.isDragEnabled = true // 是否可以拖拽
        lineChart.moveViewToX(0f) // 拉回到0点
        lineChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onNothingSelected() {
            }

            override fun onValueSelected(e: Entry?, h: Highlight?) {
            }

        })

        lineChart.setDrawGridBackground(false) //不显示图表网格,背景
        val xAxis = lineChart.xAxis // 获取X轴
        xAxis.setDrawAxisLine(true) // 绘制X轴线
        xAxis.setDrawGridLines(false) // 不绘制垂直网格线
        xAxis.mAxisMinimum = 0f
        xAxis.position = XAxis.XAxisPosition.BOTTOM // 设置X轴在底部，默认是顶部

        // Every x label is an empty string, so the axis shows no index numbers.
        xAxis.valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                return ""
            }

        }
        // Leaves a small margin after the last index; 12 points at x 0 to 11 give a maximum of
        // 12.1.
        xAxis.axisMaximum = carSourcePriceIndexDetail.data.size + 0.1f

        val yAxisLeft = lineChart.axisLeft // 获取左边轴Y
        val yAxisRight = lineChart.axisRight // 获取右边轴，并设置隐藏
        yAxisRight.isEnabled = false
        yAxisLeft.enableGridDashedLine(10f, 10f, 0f) // 左边轴网格线以虚线显示
        // The y range is padded by 0.5 beyond the reported first and last price; firstPrice 10 and
        // lastPrice 12 give 9.5 to 12.5.
        yAxisLeft.axisMaximum = carSourcePriceIndexDetail.lastPrice.toFloat() + 0.5f // 设置左边轴Y最大值
        yAxisLeft.axisMinimum = carSourcePriceIndexDetail.firstPrice.toFloat() - 0.5f
        val l = lineChart.legend  //获取图例
        l.form = Legend.LegendForm.LINE
        setData()
    }

    private fun setData() {
        val values = ArrayList<Entry>()
        Logger.info("PriceIndexDetailActivity", "carSourcePriceIndexDetail.data.size=  ${carSourcePriceIndexDetail.data.size}")
        // Each point's x is its list index and its y is showPrice without the unit, so "12.5万"
        // becomes 12.5; any other non-numeric text makes toFloat throw. The bean itself is stored
        // as the entry's data.
        for (i in 0 until carSourcePriceIndexDetail.data.size) {
            val data = (carSourcePriceIndexDetail.data[i] as CarSourcePriceIndexDetail.DataBean).showPrice
            values.add(Entry(i.toFloat(), data.replace("万", "").toFloat(), carSourcePriceIndexDetail.data[i]))
        }

        // After a tab switch the chart already has data, so the existing set gets the new values
        // and label, and each level is notified instead of rebuilding the styles.
        if (lineChart.data != null && lineChart.data.dataSetCount > 0) {
            lineDataSet = lineChart.data.getDataSetByIndex(0) as LineDataSet
            lineDataSet.label = "${carSourcePriceIndexDetail.firstDate}  ---  ${carSourcePriceIndexDetail.lastDate}  价格走势"
            lineDataSet.values = values
            lineDataSet.notifyDataSetChanged() // 刷新数据
            lineChart.data.notifyDataChanged() // 刷新数据
            lineChart.notifyDataSetChanged() // 刷新显示
        } else { // 第一次初始化数据
            // 创建dataSet 并设置样式
            lineDataSet = LineDataSet(values, "${carSourcePriceIndexDetail.firstDate}  ---  ${carSourcePriceIndexDetail.lastDate}  价格走势")
            lineDataSet.setDrawIcons(false) // 不显示图标
            lineDataSet.setDrawValues(true) // 是否绘制线上的文字
            lineDataSet.color = Color.parseColor("#ff6b23") // 折线的颜色
            lineDataSet.setCircleColor(Color.parseColor("#ff6b23")) //原点圆圈
            lineDataSet.lineWidth = 1f // 折线宽度
            lineDataSet.circleRadius = 3f // 原点圆圈大小
            lineDataSet.setDrawCircleHole(false) // 圆点不绘制空心
            lineDataSet.valueTextSize = 9f // 线上文字尺寸


            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(lineDataSet)
            val data = LineData(dataSets)
            lineChart.data = data
        }
        // Set on both paths so every point label shows its value followed by 万.
        lineDataSet.valueFormatter = object : IValueFormatter {
            override fun getFormattedValue(
                    value: Float,
                    entry: Entry?,
                    dataSetIndex: Int,
                    viewPortHandler: ViewPortHandler?
            ): String {
                return value.toString() + "万"

            }

        }

        val matrix = Matrix()
        // Zooms so about ten points fill the width: 25 points give 2.5x, while 8 points give 0.8,
        // which is raised to 1 so short series are never shrunk.
        var xscale = carSourcePriceIndexDetail.data.size / 10f
        if (xscale <= 1) {
            xscale = 1f
        }
        matrix.postScale(xscale, 1f)
        lineChart.viewPortHandler.refresh(matrix, lineChart, false)
        // 每次更新图表后，都将图表移动到最右端
        val delayedTime = (3000 + (carSourcePriceIndexDetail.data.size * 100)).toLong()
        lineChart.moveViewToAnimated(carSourcePriceIndexDetail.data.size.toFloat(), 0f, YAxis.AxisDependency.RIGHT, delayedTime)

        // Waits the same delay so that, once scrolling ends, the point at the right edge is
        // highlighted and its marker shown.
        lineChart.postDelayed({
            // 动画结束后，显示最新的一个Mark
            lineChart.highlightValue(lineChart.highlighter.getHighlight(lineChart.width.toFloat(), 0f))
        }, delayedTime)
    }


    // Intent extra keys: the catalog id is required, and the optional area name chooses the
    // starting tab.
    companion object {
        const val CAR_CATALOG_ID = "car_catalogId"
        const val CAR_AREA = "car_area"
    }

}
