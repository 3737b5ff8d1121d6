/*
 * Shows the detail record whose id arrives in the launching intent as a list, and lets a reviewer
 * act on it. The flow is onCreate, then initView, then getData, then the network callback, then
 * getDataSuccess, which builds DataCheckAdapter. The adapter's verify clicks either open the
 * reject screen or call commit, which sends a state update. Each request shows the progress dialog
 * first and closes it in onError or onCompleted. A successful commit posts PICK_CAR_DATA_CHECK and
 * finishes, and receiving that event also finishes this screen.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.App
import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.DataCheckAdapter
import com.cyravan.maiwo.bean.TicheDetailData
import com.cyravan.maiwo.bean.base.BaseForm
import com.cyravan.maiwo.event.EventInfo
import com.cyravan.maiwo.net.api.ApiRequests
import com.cyravan.maiwo.net.callback.ResultCallback
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.cyravan.maiwo.util.AppUtils
import com.cyravan.maiwo.util.PrefsUtil

import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_data_check.*
import org.greenrobot.eventbus.EventBus

/**
 * 资料审核
 */
class DataCheckActivity : BaseActivity() {
    /**
     * Read from the intent and false by default. It is passed to the adapter and also decides
     * which title is shown.
     */
    private var isVerify = false
    /**
     * Stays -1 when the intent lacks the extra. getData, openReject and commit all use it.
     */
    private var id = -1



    private fun initView() {
        tv_title.text = ""
        iv_back.setOnClickListener {finish()}
        id = intent.getIntExtra("", -1)
        isVerify = intent.getBooleanExtra("isVerify",false)
        if (isVerify){
            tv_title.text = ""
        }
        getData(id)
    }

    /**
     * Sends dataId in a JSON body. On code "0000" it parses bean.data into TicheDetailData for
     * getDataSuccess; on any other code it shows the server message.
     */
    fun getData(dataId:Int){
        val requestBean = BaseForm()
            .addParam("", dataId)
            .toJson()

        ProgressDialogHelper.show(getBaseActivity())
        ApiRequests.getTicheDetail(requestBean, object : ResultCallback {

            override fun onStart(requestId: Int, fromCache: Boolean) {

            }

            override fun onNext(response: Any?, requestId: Int, fromCache: Boolean) {
                val bean = AppUtils.parseNetworkBean(response)
                if ("0000" == bean.code) {
                    val data = Gson().fromJson(bean.data, TicheDetailData::class.java)
                    getDataSuccess(data)
                } else {
                    showMsg(bean.msg)
                }
            }

            // The dialog is dismissed both here and in onCompleted, so it closes whichever
            // terminal callback arrives.
            override fun onError(error: Throwable?, requestId: Int, fromCache: Boolean) {
                ProgressDialogHelper.dismiss()
                showMsg(error?.message)
            }

            override fun onCompleted(requestId: Int, fromCache: Boolean) {
                ProgressDialogHelper.dismiss()
            }
        })

    }

    /**
     * Sets a fresh layout manager and adapter each time it is called, so a later load replaces the
     * list instead of appending to it.
     */
    fun getDataSuccess(info:TicheDetailData){
        recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = DataCheckAdapter(this,info.ticheDetail,isVerify)
        adapter.setDataCheckListener(object : DataCheckAdapter.DataCheckListener{
            // Type 0 opens the reject screen for this id; any other type submits the record
            // straight away through commit.
            override fun onVerifyClick(type: Int) {
                if (type == 0){
                    ActivityNavigator.openReject(getBaseActivity(),id)
                }else{
                    commit(false)
                }
            }
        })
        recyclerView.adapter = adapter
    }

    /**
     * Sends the stored user_id (an empty string if none is saved), the record id, state 2 and an
     * empty reason. The server message is shown whatever the code, and the screen finishes only on
     * "0000".
     */
    private fun commit(reject:Boolean){

        val requestBean = BaseForm()
            .addParam("userId", PrefsUtil.getString(App.getInstance(), "user_id", ""))
            .addParam("", id)
            .addParam("state", 2)
            .addParam("reason", "")
            .toJson()
        ProgressDialogHelper.show(getBaseActivity() ,"")
        ApiRequests.updateTicheState(requestBean, object : ResultCallback {

            override fun onStart(requestId: Int, fromCache: Boolean) {

            }

            override fun onNext(response: Any?, requestId: Int, fromCache: Boolean) {
                val bean = AppUtils.parseNetworkBean(response)
                showMsg(bean.msg)
                if ("0000" == bean.code) {
                    // Notifies every PICK_CAR_DATA_CHECK subscriber; this activity's own
                    // onEventMainThread handles the same type.
                    EventBus.getDefault().post(EventInfo<Any>(EventInfo.PICK_CAR_DATA_CHECK))
                    finish()
                }
            }

            override fun onError(error: Throwable?, requestId: Int, fromCache: Boolean) {
                ProgressDialogHelper.dismiss()
                showMsg(error?.message)
            }

            override fun onCompleted(requestId: Int, fromCache: Boolean) {
                ProgressDialogHelper.dismiss()
            }
        })

    }



    override fun getLayoutId() = R.layout.activity_data_check

    /**
     * Only PICK_CAR_DATA_CHECK closes the screen; other event types are ignored.
     */
    override fun onEventMainThread(mEventInfo: EventInfo<*>) {
        when (mEventInfo.eventTypeWithInt) {
            EventInfo.PICK_CAR_DATA_CHECK -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
}
