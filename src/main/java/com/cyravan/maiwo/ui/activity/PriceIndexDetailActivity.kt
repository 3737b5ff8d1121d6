/*
 * Shows one car model's price index with a line chart of recent prices. On create it reads the car
 * name and shopping time from the intent, then starts two requests: getCarData fills the summary
 * texts and carIndexPriceInfo, and getData fills indexPriceDetailInfo and datePeriods, then
 * rebuilds the period tabs (initView) and the chart (initLineChart, which ends in setData). A
 * period tab click stores the tab's tag in mTimePeriod and calls getData again. Favourite toggling
 * posts a collect or delete request, and both paths reload through getData. Each request shows the
 * progress dialog on start and dismisses it on completion or error.
 */
package com.cyravan.maiwo.ui.activity

import android.graphics.Color
import android.graphics.Matrix
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.cyravan.maiwo.App
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.CarIndexPriceInfo
import com.cyravan.maiwo.bean.IndexPriceDetailInfo
import com.cyravan.maiwo.bean.base.BaseForm
import com.cyravan.maiwo.net.api.ApiRequests
import com.cyravan.maiwo.net.callback.ResultCallback
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.cyravan.maiwo.ui.view.CustomMarkerView
import com.cyravan.maiwo.util.AppUtils
import com.cyravan.maiwo.util.DateUtil as DateUtils
import com.cyravan.maiwo.util.JsonUtils as GsonUtils
import com.cyravan.maiwo.util.Logger
import com.cyravan.maiwo.util.PrefsUtil
import com.cyravan.maiwo.util.ShareHelper
import com.github.mikephil.charting.charts.LineChart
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
import com.umeng.socialize.media.UMImage
import java.net.URLEncoder
import java.util.ArrayList

/**
 * Screen state is split between two responses: the summary from getHeatNumAverage and the series
 * from getPriceIndexDetail, which can arrive in either order.
 */
class PriceIndexDetailActivity : BaseActivity() {

    /**
     * Set only by a successful getData response; read by initView, initLineChart, setData and the
     * favourite handler.
     */
    private lateinit var indexPriceDetailInfo: IndexPriceDetailInfo

    /**
     * Rebuilt by each initView call, in the order 7, 15 and 30 days.
     */
    private lateinit var timePeriodViews: MutableList<TextView>

    /**
     * Day labels built from firstDate, with the day count chosen by mTimePeriod; its size drives
     * the x-axis range and label count.
     */
    private lateinit var datePeriods: MutableList<String>

    //1代表最近7天，2代表最近15天，3代表最近30天
    private var mTimePeriod = 3

    /**
     * Holds the single data set, either created by setData or taken back from the chart on a
     * refresh.
     */
    private lateinit var lineDataSet: LineDataSet

    /**
     * Set only by a successful getCarData response; the collect requests send its catalogname and
     * prices.
     */
    private lateinit var carIndexPriceInfo: CarIndexPriceInfo

    /**
     * Intent extra used as the catalogname in every request and in both share targets.
     */
    private lateinit var carName: String

    private lateinit var carShopTime: String

    /**
     * Intent extra keys a caller must put for carName and carShopTime.
     */
    companion object {

        const val CAR_INFO: String = "car_info"

        const val CAR_SHOP_TIME: String = "car_shop_time"
    }

    /**
     * Marks the clicked tab red with white text and resets every other tab to grey with dark text,
     * so exactly one tab looks selected.
     */
    private fun setPeriodViewStatus(view: TextView) {
        view.setTextColor(Color.WHITE)
        view.setBackgroundResource(R.drawable.red_fill_bg_shape)
        for (i in timePeriodViews.indices) {
            if (view != timePeriodViews[i]) {
                timePeriodViews[i].setBackgroundResource(R.drawable.grey_shape_bg)
                timePeriodViews[i].setTextColor(Color.parseColor("#222222"))
            }
        }
    }

    /**
     * Adds this car to the user's quotes and sends the current newPrice as oldPrice. The user id
     * is read from preferences and may be null if none is stored.
     */
    private fun doCollectBaojia() {


        ApiRequests.collectQuote(BaseForm().addParam("userId", PrefsUtil.getString2(App.getInstance(), "user_id", null))
                .addParam("oldPrice", carIndexPriceInfo.newPrice)
                .addParam("catalogname", carIndexPriceInfo.catalogname)
                .addParam("guidePrice", carIndexPriceInfo.guidePrice)
                .toJson(), object : ResultCallback {
            override fun onCompleted(requestId: Int, fromCache: Boolean) {
                ProgressDialogHelper.dismiss()
            }

            override fun onError(throwable: Throwable?, requestId: Int, fromCache: Boolean) {
                ProgressDialogHelper.dismiss()
            }

            // Reloads the detail whatever the response code, so isCollect and the favourite label
            // follow the server, then shows the server message.
            override fun onNext(result: Any?, requestId: Int, fromCache: Boolean) {
                val baseBean = AppUtils.parseNetworkBean(result)
                getData()
                showMsg(baseBean.msg)
            }

            override fun onStart(requestId: Int, fromCache: Boolean) {
                ProgressDialogHelper.show(getBaseActivity(), "提交数据中...")
            }
        })

    }

    /**
     * Removes this car from the user's quotes, keyed by catalogname and user id.
     */
    private fun doDelCollectBaojia() {

        ApiRequests.deleteCollectQuote(BaseForm().addParam("catalogname", carIndexPriceInfo.catalogname)
                .addParam("userId", PrefsUtil.getString2(App.getInstance(), "user_id", null))
                .toJson(), object : ResultCallback {
            override fun onCompleted(requestId: Int, fromCache: Boolean) {
                ProgressDialogHelper.dismiss()
            }

            override fun onError(throwable: Throwable?, requestId: Int, fromCache: Boolean) {
                ProgressDialogHelper.dismiss()
            }

            // Like the collect path, this refreshes through getData so the favourite label is
            // redrawn from the new isCollect.
            override fun onNext(result: Any?, requestId: Int, fromCache: Boolean) {
                val baseBean = AppUtils.parseNetworkBean(result)
                getData()
                showMsg(baseBean.msg)
            }

            override fun onStart(requestId: Int, fromCache: Boolean) {
                ProgressDialogHelper.show(getBaseActivity(), "提交数据中...")
            }
        })


    }

    /**
     * Requests the price series for carName, carShopTime and the days value mTimePeriod, which
     * starts as 3.
     */
    private fun getData() {

        ApiRequests.getPriceIndexDetail(BaseForm().addParam("catalogname", carName)
                .addParam("shoppingtime", carShopTime)
                .addParam("days", mTimePeriod)
                .toJson(), object : ResultCallback {
            override fun onCompleted(requestId: Int, fromCache: Boolean) {
                ProgressDialogHelper.dismiss()
            }

            override fun onError(throwable: Throwable?, requestId: Int, fromCache: Boolean) {
                ProgressDialogHelper.dismiss()
            }

            override fun onNext(result: Any?, requestId: Int, fromCache: Boolean) {
                val baseBean = AppUtils.parseNetworkBean(result)
                // Only code "0000" updates the screen; any other code leaves the previous tabs and
                // chart in place.
                if ("0000" == baseBean.code) {
                    indexPriceDetailInfo = GsonUtils.fromJson(baseBean.data, IndexPriceDetailInfo::class.java)
                    // Tag 1 sends days=1 and builds a seven-day list; any unknown value builds a
                    // one-day list; 2 and 3 map to 15 and 30 days.
                    datePeriods = when (mTimePeriod) {
                        2 -> {
                            DateUtils.getDay(indexPriceDetailInfo.firstDate, 15)
                        }
                        3 -> {
                            DateUtils.getDay(indexPriceDetailInfo.firstDate, 30)
                        }
                        1 -> {
                            DateUtils.getDay(indexPriceDetailInfo.firstDate, 7)
                        }
                        else -> {
                            DateUtils.getDay(indexPriceDetailInfo.firstDate, 1)
                        }
                    }
                    // initView must run first because it also rebuilds timePeriodViews. It needs
                    // types to have at least three entries; otherwise indexing fails.
                    initView()
                    initLineChart()
                }
            }

            override fun onStart(requestId: Int, fromCache: Boolean) {
                ProgressDialogHelper.show(getBaseActivity(), "获取数据中...")
            }
        })

    }

    /**
     * Fetches the price summary once on create; it is not reloaded when the period or favourite
     * state changes.
     */
    private fun getCarData() {

        ApiRequests.getHeatNumAverage(BaseForm().addParam("catalogname", carName).toJson(), object : ResultCallback {
            override fun onCompleted(requestId: Int, fromCache: Boolean) {
                ProgressDialogHelper.dismiss()
            }

            override fun onError(throwable: Throwable?, requestId: Int, fromCache: Boolean) {
                ProgressDialogHelper.dismiss()
            }

            override fun onNext(result: Any?, requestId: Int, fromCache: Boolean) {
                val baseBean = AppUtils.parseNetworkBean(result)
                if ("0000" == baseBean.code) {
                    carIndexPriceInfo = GsonUtils.fromJson(baseBean.data, CarIndexPriceInfo::class.java)
                    findViewById<TextView>(R.id.tvCarName).text = carIndexPriceInfo.catalogname
                    // Prices are shown in units of 万, so a guidePrice of 25.98 reads "指导价:25.98万".
                    findViewById<TextView>(R.id.tvCarPrice).text = "指导价:${carIndexPriceInfo.guidePrice}万"
                    findViewById<TextView>(R.id.tvCarAdvicePrice).text = "${carIndexPriceInfo.suggestPrice}万"
                    findViewById<TextView>(R.id.tvAveragePrice).text = "${carIndexPriceInfo.aveprice}万"
                    findViewById<TextView>(R.id.tvCurrentPrice).text = "${carIndexPriceInfo.newPrice}万"
                }
            }

            override fun onStart(requestId: Int, fromCache: Boolean) {
                ProgressDialogHelper.show(getBaseActivity(), "获取数据中...")
            }
        })
    }

    /**
     * Sets up back, favourite and share clicks. It can run before any data arrives because the
     * favourite handler checks both lateinit fields.
     */
    private fun initEvent() {
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }

        findViewById<RelativeLayout>(R.id.flFavorite).setOnClickListener {
            // Ignores clicks until both getData and getCarData have succeeded, since the handlers
            // below read both objects.
            if (!::indexPriceDetailInfo.isInitialized || !::carIndexPriceInfo.isInitialized) {
                return@setOnClickListener
            }
            // isCollect 0 means not yet collected, so the click collects; any other value deletes.
            if (0 == indexPriceDetailInfo.isCollect) {
                doCollectBaojia()
            } else {
                doDelCollectBaojia()
            }
        }

        // Shares as a mini-program card with the web page URL as the fallback link and the
        // launcher icon as its image.
        findViewById<RelativeLayout>(R.id.flShare).setOnClickListener {

            //path是小程序跳转路径
            val path = "pages/index/index?catalogname=${carName}" + "&shoppingtime=" + carShopTime

            // Only the web URL encodes carName, using the single-argument URLEncoder.encode.
            val webPageUrl = "http://share.example/findCar/priceIndex/sharePriceDetail?catalogname=${URLEncoder.encode(carName)}"
            ShareHelper.getInstance().shareMiniProgram(this@PriceIndexDetailActivity, "示例车行价格指数", carName, UMImage(this@PriceIndexDetailActivity, R.mipmap.ic_launcher), webPageUrl, path)
        }
    }

    /**
     * Runs after every successful getData, so the tab labels and favourite text always match the
     * latest response.
     */
    private fun initView() {

        timePeriodViews = mutableListOf(
                findViewById(R.id.last7Days),
                findViewById(R.id.last15Days),
                findViewById(R.id.last30Days)
        )
        // Each tag is the days code sent to the server, as 1, 2 or 3, and read back by the click
        // handler below.
        findViewById<TextView>(R.id.last7Days).tag = 1
        findViewById<TextView>(R.id.last7Days).text = indexPriceDetailInfo.types[0]
        findViewById<TextView>(R.id.last15Days).tag = 2
        findViewById<TextView>(R.id.last15Days).text = indexPriceDetailInfo.types[1]
        findViewById<TextView>(R.id.last30Days).tag = 3
        findViewById<TextView>(R.id.last30Days).text = indexPriceDetailInfo.types[2]
        // Favourite label follows isCollect: 0 shows "收藏" and any other value shows "已收藏".
        if (0 == indexPriceDetailInfo.isCollect) {
            findViewById<TextView>(R.id.tvFavorite).text = "收藏"
        } else {
            findViewById<TextView>(R.id.tvFavorite).text = "已收藏"
        }
        // Listeners are replaced on each initView call, so each tab keeps just one handler.
        for (timePeriodView in timePeriodViews) {
            timePeriodView.setOnClickListener {
                setPeriodViewStatus(timePeriodView)
                // The cast relies on the Int tags set above.
                mTimePeriod = timePeriodView.tag as Int

                // The tab is highlighted before the request returns; a failed request leaves the
                // old chart under the new highlight.
                getData()
            }
        }
    }

    /**
     * Configures the chart for the current datePeriods and indexPriceDetailInfo and then plots
     * them. It runs on every refresh, not once.
     */
    private fun initLineChart() {
        //指定最小缩放倍数
        findViewById<LineChart>(R.id.lineChart).setScaleMinima(1f, 1f)

        // Resets the viewport to an identity matrix so a zoom from the previous period does not
        // carry over before setData applies its own scale.
        findViewById<LineChart>(R.id.lineChart).viewPortHandler.refresh(Matrix(), findViewById<LineChart>(R.id.lineChart), true)

        findViewById<LineChart>(R.id.lineChart).setBackgroundColor(Color.WHITE)

        findViewById<LineChart>(R.id.lineChart).description.isEnabled = false

        //触摸
        findViewById<LineChart>(R.id.lineChart).setTouchEnabled(true)

        //当被点击的时候弹出MarkerView
        val markerView = CustomMarkerView(this, R.layout.custom_marker_view)
        markerView.chartView = findViewById<LineChart>(R.id.lineChart)
        findViewById<LineChart>(R.id.lineChart).marker = markerView

        //手指拖动缩放
        findViewById<LineChart>(R.id.lineChart).isDragEnabled = true

        // Starts at the left edge; setData later animates the view to the newest point.
        findViewById<LineChart>(R.id.lineChart).moveViewToX(0f)

        findViewById<LineChart>(R.id.lineChart).setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onNothingSelected() {

            }

            override fun onValueSelected(e: Entry?, h: Highlight?) {

            }
        })

        findViewById<LineChart>(R.id.lineChart).setDrawGridBackground(false)

        val xAxis = findViewById<LineChart>(R.id.lineChart).xAxis

        //绘制轴线
        xAxis.setDrawAxisLine(true)
        //设置网格线是否显示
        xAxis.setDrawGridLines(false)

        // Fixes the x origin at the first entry's index, 0.
        xAxis.mAxisMinimum = 0f
        xAxis.axisMaximum = datePeriods.size.toFloat()
        // Forcing the label count spaces labels evenly across the axis, one per day label.
        xAxis.setLabelCount(datePeriods.size, true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        //自定义X轴转换
        xAxis.valueFormatter = object : IAxisValueFormatter {

            override fun getFormattedValue(value: Float, axis: AxisBase?): String {

                return ""
            }
        }
        // Final x maximum comes from the entry count: 30 points give 30.1, so the last point sits
        // just inside the right edge.
        xAxis.axisMaximum = indexPriceDetailInfo.data.size + 0.1f

        val yAxisLeft = findViewById<LineChart>(R.id.lineChart).axisLeft
        val yAxisRight = findViewById<LineChart>(R.id.lineChart).axisRight
        // Only the left y-axis is drawn.
        yAxisRight.isEnabled = false

        //网格线使用虚线
        yAxisLeft.enableGridDashedLine(10f, 10f, 0f);
        // Pads the y range by 0.5 beyond lastPrice and firstPrice: firstPrice 20.3 and lastPrice
        // 21.0 give 19.8 to 21.5.
        yAxisLeft.axisMaximum = indexPriceDetailInfo.lastPrice.toFloat() + 0.5f
        yAxisLeft.axisMinimum = indexPriceDetailInfo.firstPrice.toFloat() - 0.5f
        val legend = findViewById<LineChart>(R.id.lineChart).legend
        legend.form = Legend.LegendForm.LINE
        // Plotting comes last so the axis limits are set before the data is applied.
        setData()
    }

    /**
     * Turns each DataBean into an Entry and fills the chart's data set, then zooms and scrolls to
     * the newest point.
     */
    private fun setData() {

        val values = ArrayList<Entry>()
        Logger.info("PriceIndexDetailActivity", "indexPriceDetailInfo.data.size=  " + indexPriceDetailInfo.data.size)
        for (i in indexPriceDetailInfo.data.indices) {
            val nakedPrice = indexPriceDetailInfo.data[i].nakedprice
            // The entry's x is the list index and y is nakedprice. The DataBean rides along as
            // entry data for the marker and value formatter.
            values.add(Entry(i.toFloat(), nakedPrice.toFloat(), indexPriceDetailInfo.data[i]))
        }

        // On a refresh the existing data set is reused, so the colours and styling set below stay
        // as they are and only the label and values change.
        if (findViewById<LineChart>(R.id.lineChart).data != null && findViewById<LineChart>(R.id.lineChart).data.dataSetCount > 0) {

            lineDataSet = findViewById<LineChart>(R.id.lineChart).data.getDataSetByIndex(0) as LineDataSet
            lineDataSet.label = indexPriceDetailInfo.firstDate + "  ---  " + indexPriceDetailInfo.lastDate + "  价格走势"
            lineDataSet.values = values
            lineDataSet.notifyDataSetChanged()
            findViewById<LineChart>(R.id.lineChart).data.notifyDataChanged()
            // Chart, data and data set must all be notified, or the chart keeps its old bounds.
            findViewById<LineChart>(R.id.lineChart).notifyDataSetChanged()

        } else {

            // create a dataset
            lineDataSet = LineDataSet(values, "${indexPriceDetailInfo.firstDate}  ---  " + "${indexPriceDetailInfo.lastDate}  价格走势")
            // First load: creates and styles the single orange data set with circles and value
            // labels.
            lineDataSet.setDrawIcons(false)
            lineDataSet.setDrawValues(true)

            lineDataSet.color = Color.parseColor("#ff6b23")
            lineDataSet.setCircleColor(Color.parseColor("#ff6b23"))
            lineDataSet.lineWidth = 1f
            lineDataSet.circleRadius = 3f
            lineDataSet.setDrawCircleHole(false)
            lineDataSet.valueTextSize = 9f

            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(lineDataSet) // add the data sets

            // create a data object with the data sets
            val lineData = LineData(dataSets)

            // set data
            findViewById<LineChart>(R.id.lineChart).data = lineData
        }
        // Point labels append 万 to the raw float, so 20.5 shows as "20.5万".
        lineDataSet.valueFormatter = object : IValueFormatter {
            override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String {
                val dataBean: IndexPriceDetailInfo.DataBean = entry?.data as IndexPriceDetailInfo.DataBean
                return "$value" + "万"
            }

        }
        //设置缩放
        val matrix = Matrix()
        // Shows about ten points per screen width: 30 points give scale 3.0, while 7 points give
        // 0.7, which is raised to 1 so short series are never shrunk.
        var scale = indexPriceDetailInfo.data.size / 10f

        if (1 > scale) {
            scale = 1f
        }
        //x坐标轴 设置横向缩放
        matrix.postScale(scale, 1f)
        // Passing false applies the matrix without invalidating; the animated move below redraws
        // the chart.
        findViewById<LineChart>(R.id.lineChart).viewPortHandler.refresh(matrix, findViewById<LineChart>(R.id.lineChart), false)
        // Animation time is 3000 ms plus 100 ms per point, so 30 points take 6000 ms.
        var time = 3000;
        time += (indexPriceDetailInfo.data.size * 100)

        // Scrolls to x equal to the entry count, which is past the last index, so the newest data
        // ends up on screen.
        findViewById<LineChart>(R.id.lineChart).moveViewToAnimated(indexPriceDetailInfo.data.size.toFloat(), 0f, YAxis.AxisDependency.RIGHT, time.toLong())

        // After the scroll finishes, highlights the entry nearest the chart's right edge, so the
        // marker opens on the latest visible point.
        findViewById<LineChart>(R.id.lineChart).postDelayed({
            findViewById<LineChart>(R.id.lineChart).highlightValue(findViewById<LineChart>(R.id.lineChart).highlighter.getHighlight(findViewById<LineChart>(R.id.lineChart).width.toFloat(), 0f))
        }, time.toLong())
    }


    /**
     * Sets the title and the empty-chart text first, so the chart shows "暂无数据！" until getData
     * succeeds.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.title).text = "示例车行直客行情"
        findViewById<LineChart>(R.id.lineChart).setNoDataText("暂无数据！")
        carName = intent.getStringExtra(CAR_INFO)
        carShopTime = intent.getStringExtra(CAR_SHOP_TIME)

        // Listeners go on before either request starts; the order of the two responses does not
        // matter because each one fills its own views.
        initEvent()
        getCarData()
        getData()
    }

    /**
     * Layout resource for this screen, requested by the base activity.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_price_index_detail
    }


}
