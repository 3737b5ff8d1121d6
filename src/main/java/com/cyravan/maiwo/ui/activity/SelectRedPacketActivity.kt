/*
 * Lets the user pick a red packet amount for a payment order and hands the choice back to
 * PayOrderActivity as the activity result. onCreate sets up the list and buttons, then posts the
 * amount and car number from the intent to the server. A successful reply fills the two balance
 * labels and the option list through initViewData. A choice comes back either as a
 * PAY_ORDER_SELECT_RED_PACKET event or from the tv_select_red_pakcet toggle; both set RESULT_OK
 * with selectRedPacketMoney and finish.
 */
package com.cyravan.maiwo.ui.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.SelectRedPackerAdapter
import com.cyravan.maiwo.bean.SelectRedPackerBean
import com.cyravan.maiwo.event.EventInfo
import com.cyravan.maiwo.ui.base.BaseActivity
import com.jx.networklib.Net

class SelectRedPacketActivity : BaseActivity(), View.OnClickListener {

    /**
     * Null until the request succeeds, so initViewData shows "0.00" in both labels before then.
     */
    var selectRedPackerBean:SelectRedPackerBean? = null
    lateinit var adapter: SelectRedPackerAdapter
    /**
     * Subtracted from canPayRedPacketMoney before the request is sent.
     */
    var voucherMoney = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_select_red_packet
    }
    var canPayRedPacketMoney = ""
    var carNum = ""
    var redMoney = ""
    private fun initData() {
        // The caller must supply these string extras, and canPayRedPacketMoney must parse as a
        // number.
        canPayRedPacketMoney = intent.getStringExtra("canPayRedPacketMoney")
        redMoney = intent.getStringExtra("redMoney")
        carNum = intent.getStringExtra("carNum")
        voucherMoney = intent.getIntExtra("voucherMoney",0)
        val args = mutableMapOf<String, Any>()
        args["canPayRedPacketMoney"] = canPayRedPacketMoney.toDouble() - voucherMoney
        args["carNum"] = carNum
        Net.post(ApiUrls.SELECT_RED_PACKET, args, object : Net.CallBack<SelectRedPackerBean>() {
            override fun fail(throwable: Throwable) {
                com.blankj.utilcode.util.ToastUtils.showShort(throwable.message)
                com.blankj.utilcode.util.LogUtils.d("红包选择界面",throwable.message)
            }

            override fun success(bean: SelectRedPackerBean?, msg: String) {
                if (bean != null ) {
                    selectRedPackerBean = bean
                    // An empty list is used if the response has no options. The adapter still holds the old list,
                    // so initViewData passes the new one in with setData.
                    datas = bean.options ?: ArrayList()
                    initViewData()
                } else {
                    com.blankj.utilcode.util.LogUtils.d("红包选择界面为空", "红包列表数据返回为空·")
                }
            }
        })
    }

    /**
     * The adapter is built on this empty list in initView, before any response arrives.
     */
    private var datas = ArrayList<String>()

    private fun initView() {
        findViewById<TextView>(R.id.tv_back).setOnClickListener(this)
        findViewById<RecyclerView>(R.id.red_packet_rv).layoutManager = LinearLayoutManager(this)
        adapter = SelectRedPackerAdapter(datas, this)
        findViewById<RecyclerView>(R.id.red_packet_rv).adapter = adapter
        findViewById<TextView>(R.id.tv_title).text = "选择红包"
        findViewById<TextView>(R.id.tv_select_red_pakcet).setOnClickListener(this)
    }

    private fun initViewData() {
        // The safe call yields null while no response is stored, which TextUtils.isEmpty treats as
        // empty.
        if(TextUtils.isEmpty(selectRedPackerBean?.redPacketBalance)){
             findViewById<TextView>(R.id.red_packet_money_balance).text = "0.00"
        }else{
            findViewById<TextView>(R.id.red_packet_money_balance).text = selectRedPackerBean!!.redPacketBalance
        }
        if(TextUtils.isEmpty(selectRedPackerBean?.canPayRedPacketMoney)){
            findViewById<TextView>(R.id.car_red_packet_money).text = "0.00"
        }else{
            findViewById<TextView>(R.id.car_red_packet_money).text = selectRedPackerBean?.canPayRedPacketMoney
        }
        adapter.setData(datas)
        adapter.notifyDataSetChanged()
    }

    override fun handleEvent(mEventInfo: EventInfo<*>) {
        super.handleEvent(mEventInfo)
        // PAY_ORDER_SELECT_RED_PACKET carries the chosen red packet as a string
        if (mEventInfo.eventTypeWithInt == EventInfo.PAY_ORDER_SELECT_RED_PACKET) {
            val res = mEventInfo.eventTypeWithObject as String
            val resultIntent = Intent(this, PayOrderActivity::class.java)
            // For the marker text followed by a colon, such as "全部余额:12.50", split gives two parts
            // and "12.50" is returned; with no colon the amount falls back to "0.0".
            if (res.contains("全部余额")) {
                val result = res.split(":")
                resultIntent.putExtra("selectRedPacketMoney", if (result.size > 1) result[1] else "0.0")
            } else {
                // Any other string is passed back unchanged as the amount.
                resultIntent.putExtra("selectRedPacketMoney", res)
            }
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_back -> {
                finish()
            }
            R.id.tv_select_red_pakcet -> {
                // Flips the selected state; only a tap that turns it on returns an empty amount
                // and closes the screen.
                findViewById<TextView>(R.id.tv_select_red_pakcet).isSelected =
                    !findViewById<TextView>(R.id.tv_select_red_pakcet).isSelected
                if(findViewById<TextView>(R.id.tv_select_red_pakcet).isSelected){
                    val resultIntent = Intent(this, PayOrderActivity::class.java)
                    resultIntent.putExtra("selectRedPacketMoney", "")
                    setResult(RESULT_OK, resultIntent)
                    finish()
                }


            }
        }
    }

    /**
     * initView must run before initData, because the success callback uses the lateinit adapter;
     * the first initViewData call shows the placeholder values until the response arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initViewData()
    }

}
