/*
 * Runs the app's launch screen: it records the user-protocol status, asks for the external-storage
 * permission, then sends the user to the guide, the main screen or a cached full-screen ad.
 * Control goes from onCreate to initView, then getPermission, then init (directly or after the
 * permission dialog and result), then judgeWhereToGo. From there it goes either to jumpToMain or
 * to showSplash, which starts the countdown. The countdown Subscription is shared by onPause,
 * onResume and onDestroy so the ad timer can stop and resume. Each path to the main screen ends
 * with finish(), so this screen is not kept in the back stack.
 */
package com.cyravan.maiwo.ui.activity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.view.Window
import android.view.WindowManager

import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.App
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.CarVideoBean
import com.cyravan.maiwo.bean.FlashScreen
import com.cyravan.maiwo.bean.UserProtocolStatusBean
import com.cyravan.maiwo.event.EventInfo
import com.cyravan.maiwo.util.DateUtil as DateUtils
import com.cyravan.maiwo.util.FileUtils2
import com.cyravan.maiwo.util.ImageLoader
import com.cyravan.maiwo.util.JsonUtils
import com.cyravan.maiwo.util.PrefsUtil
import com.cyravan.maiwo.service.InitDataService
import com.cyravan.maiwo.ui.view.OnIndexClickListener
import com.cyravan.maiwo.ui.view.PermissionDialog
import com.cyravan.maiwo.ui.view.ProtocolDialog
import com.jx.networklib.Net

import kotlinx.android.synthetic.main.activity_open_application.*

import java.util.concurrent.TimeUnit

import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
class SplashActivity : AppCompatActivity() {
    /**
     * Holds the running ad countdown; non-null while it ticks, so onPause uses it to tell whether
     * a countdown must be paused.
     */
    private var mSubscription: Subscription? = null
    /**
     * Ad data parsed from the "splash_info" preference in judgeWhereToGo; read later by showSplash
     * and jumpToWhere.
     */
    private var mSplashBean: FlashScreen? = null
    /**
     * Seconds left on the ad; 5 at start, and overwritten by onPause with the value still shown so
     * onResume resumes from there.
     */
    private var mSplashCountDown = 5
    /**
     * Set once a running countdown has been paused, so onResume restarts it.
     */
    private var isReShow = false
    private var permissionDialog: Dialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the launcher brings an existing task to the front, this screen closes at once
        // instead of running the launch flow again.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }

        // Registered before initView so protocol-agreement events are received; onDestroy
        // unregisters.
        EventBus.getDefault().register(this)

        initView()

    }


    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        // Stops the countdown so its onCompleted cannot open the main screen after this screen is
        // gone.
        mSubscription?.unsubscribe()
        mSubscription = null

        // Dismissing the dialog here stops it from outliving its window.
        permissionDialog?.dismiss()
    }

    /**
     * Delivered on the main thread, so initView and its dialogs may run directly from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(mEventInfo: EventInfo<*>) {
        when (mEventInfo.getEventTypeWithInt()) {
            // AGRRE_PROTOCOL reruns the protocol status fetch and the permission flow.
            EventInfo.AGRRE_PROTOCOL -> initView()
            else -> {
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (mSubscription != null) {
            mSubscription?.unsubscribe()
            mSubscription = null

            val str = btn_ignore.text.toString()
            // Reads the single character after the two-character prefix that beginCountDown
            // writes; for example, a label ending in 3 gives 3. Only single-digit counts parse
            // this way.
            mSplashCountDown = str.substring(2, 3).toInt()
            isReShow = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (isReShow) {
            beginCountDown()
        }
    }


    /**
     * 处理点击开屏的事件 跳转url 、打开车源 、视频
     */
    private fun jumpToWhere() {
        // The main screen is opened first, so the ad target opens above it and Back returns to the
        // main screen.
        ActivityNavigator.openMainWithIndex(this, 0)
        mSplashBean?.let {
            when (it.type) {
                // Type 0 opens the ad URL, type 1 opens a car-source detail by mainId, and type 2
                // first fetches the video by mainId; any other type leaves only the main screen.
                0 -> ActivityNavigator.openWebCommonTbs(this, it.url)

                1 -> ActivityNavigator.openCarSourceDetail(this, it.mainId.toString())
                2 -> {
                    val params = HashMap<String, String>()
                    params["carVideoId"] = it.mainId.toString()

                    Net.post(ApiUrls.GET_CAR_VIDEO, JsonUtils.toJson(params), object : Net.CallBack<CarVideoBean>() {

                        override fun success(result: CarVideoBean?, msg: String) {
                            if (result != null) {
                                val carVideos = ArrayList<CarVideoBean>()
                                with(carVideos) {
                                    add(result)
                                }
                                // The player gets a one-item list holding the fetched video, and
                                // that video's id.
                                ActivityNavigator.openVodPlayerWithCarSource(this@SplashActivity, carVideos, 0, 0, 0, result.id)
                            }
                        }

                        override fun fail(throwable: Throwable) {
                        }
                    })

                }
                else -> {
                }
            }

        }
        finish()
    }


    /**
     * 获取用户协议状态
     */
    private fun initView() {
        // The status request is asynchronous and its result only goes into preferences;
        // getPermission runs right away without waiting for it.
        Net.post(ApiUrls.GET_USER_PROTOCOL_STATUS, "", object : Net.CallBack<UserProtocolStatusBean>() {
            override fun success(result: UserProtocolStatusBean?, msg: String) {
                PrefsUtil.saveString(this@SplashActivity, "user_protocol_status", result?.status)
            }

            override fun fail(throwable: Throwable) {

            }

        })

        getPermission()
    }


    /**
     * 获取权限
     */
    private fun getPermission() {

        //用户未勾选不再提示时，清除不再提示的记录
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, STORAGE_STR)) {
            PrefsUtil.saveBoolean(this@SplashActivity, "external_storage_not_prompt", false)
        }
        //是否已记录为不再提示
        val noPrompt = PrefsUtil.getBoolean2(this@SplashActivity, "external_storage_not_prompt", false)
        // The dialog appears only when the permission is missing and has not been recorded as
        // permanently denied; otherwise the flow continues without asking.
        if (ContextCompat.checkSelfPermission(this, STORAGE_STR) != PackageManager.PERMISSION_GRANTED && !noPrompt) {
            //判断是否获得了写入存储的权限许可,如果没有获得权限,则请求该权限的许可
            showPermissionDialog()
        } else {
            init()
        }
    }

    /**
     * 初始化数据
     */
    private fun init() {

        //第一次进来首先显示引导页
        if (PrefsUtil.getBoolean2(this, "show_guide", true)) {
            PrefsUtil.saveBoolean(this, "show_guide", false)
            ActivityNavigator.openGuide(this)
            finish()
        } else
            judgeWhereToGo()

        //启动数据初始化服务
        val intent = Intent(this, InitDataService::class.java)
        // The service is started on both the guide path and the normal path.
        startService(intent)

    }

    /**
     * 判断显示哪个页面
     * 开屏页的数据是请求回来的
     * 没有则直接进去主页
     */
    private fun judgeWhereToGo() {
        // A missing preference gives "", and the code relies on fromJson returning null in that
        // case so the else branch goes to the main screen.
        mSplashBean = JsonUtils.fromJson(PrefsUtil.getString2(this@SplashActivity, "splash_info", ""), FlashScreen::class.java)
        if (mSplashBean != null) {
            //广告结束时间小于当前时间
            //图片不存在
            when {
                // Checked in order: an expired ad, then a missing image file, each go to the main
                // screen; only a live ad with a local image is shown.
                System.currentTimeMillis() > DateUtils.strToDate(mSplashBean?.endTime)
                                .time -> jumpToMain()
                !FileUtils2.exists(mSplashBean?.imagePath) -> jumpToMain()
            //如果说 不是应用首次启动 ，直接加载界面
                App.getInstance().bootFlag ->
                    showSplash()
            else ->
                Handler().postDelayed(Runnable {
                    showSplash()
                }, 1000)
            }
        } else {
            //没有就进入主页
            jumpToMain()
        }
    }

    /**
     * 进入主页
     */
    private fun jumpToMain() {
        // The one-second delay keeps the launch screen visible briefly before the main screen
        // opens.
        Handler().postDelayed(Runnable {
            ActivityNavigator.openMainWithIndex(this, 0)
            finish()
        }, 1000)

    }

    /**
     * 显示用户协议弹窗
     */
    private fun showProtocolDialog() {
        val dialog: Dialog = ProtocolDialog(this)
        val win: Window = dialog.window
        win.decorView.setPadding(0, 0, 0, 0)
        val lp = win.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        win.attributes = lp
        dialog.show()
    }

    private fun showSplash() {
        setContentView(R.layout.activity_open_application)
        ImageLoader.loadUrl(this@SplashActivity, ll_splash, mSplashBean?.imagePath)
        btn_ignore.setOnClickListener { _ ->
            ActivityNavigator.openMainWithIndex(this, 0)
            finish()
        }
        ll_splash.setOnClickListener {
            jumpToWhere()
        }
        // 广告打开后，结束当前页的初次启动标志
        App.getInstance().bootFlag = false
        beginCountDown()
    }

    /**
     * 用rxjava开始倒计时
     */
    private fun beginCountDown() {
        mSubscription = null
        btn_ignore.text = "跳过$mSplashCountDown"
        // Emits once per second, mSplashCountDown times. With 5 it shows 4, 3, 2, 1 and 0 at
        // seconds 1 to 5, then onCompleted opens the main screen.
        mSubscription = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .take(mSplashCountDown.toInt())
                .map {
                    // The interval index starts at 0, so adding 1 makes the first tick one less
                    // than the starting count.
                    mSplashCountDown - (it.toInt() + 1)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Int> {
                    override fun onCompleted() {
                        ActivityNavigator.openMainWithIndex(this@SplashActivity, 0)
                        finish()
                    }

                    override fun onError(e: Throwable?) {

                    }

                    override fun onNext(countdown: Int) {
                        btn_ignore.text = "跳过$countdown"
                    }
                })
    }


    /**
     * 权限请求
     * 做成通弹窗
     */
    private fun showPermissionDialog() {
        permissionDialog = PermissionDialog.create(this)
            .setCancelable(true)
            .setListener(object :OnIndexClickListener{
                override fun onClick(index: Int) {
                    // Index 0 sends the system permission request; any other index continues into
                    // init without the permission.
                    when(index){
                        0->{
                            ActivityCompat.requestPermissions(this@SplashActivity, arrayOf(STORAGE_STR), REQUEST_PERMISSION_CODE)
                        }else->{
                            init()
                         }
                    }
                }

            })
            .build()
        permissionDialog?.show()

    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_PERMISSION_CODE -> {
                //无论是否允许权限，都继续初始化
                init()
                //用户选择了禁止不再询问，记录到sp中
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this@SplashActivity, STORAGE_STR)) {
                    PrefsUtil.saveBoolean(this@SplashActivity, "external_storage_not_prompt", true)
                }
            }
            else -> {
            }
        }
    }


    companion object {
        /**
         * Matched in onRequestPermissionsResult to find the result of the request sent from the
         * permission dialog.
         */
        const val REQUEST_PERMISSION_CODE = 10001
        const val STORAGE_STR = Manifest.permission.WRITE_EXTERNAL_STORAGE
        const val TAG = "SplashActivity"
    }


}
