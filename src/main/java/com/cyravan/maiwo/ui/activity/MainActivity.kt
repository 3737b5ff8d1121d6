package com.cyravan.maiwo.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.app.Fragment
import android.support.v4.content.LocalBroadcastManager
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import com.amap.api.location.AMapLocationClient
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.ChatDetailExpandBean
import com.cyravan.maiwo.bean.personal.UserUtils
import com.cyravan.maiwo.chat.DemoHelper
import com.cyravan.maiwo.event.EventInfo
import com.cyravan.maiwo.net.api.ApiRequests
import com.cyravan.maiwo.net.callback.ResultCallback
import com.cyravan.maiwo.service.WebSocketMsgService
import com.cyravan.maiwo.ui.base.BasePermissionActivity
import com.cyravan.maiwo.ui.base.XPRuntime
import com.cyravan.maiwo.ui.dialog.ClientTypeDialog
import com.cyravan.maiwo.ui.dialog.HomeAdDialog
import com.cyravan.maiwo.ui.dialog.ReleaseCarTypeDialog as ReleaseAndFindCarDialog
import com.cyravan.maiwo.ui.fragment.CarSourceNewFragment
import com.cyravan.maiwo.ui.fragment.CarVideoFragment
import com.cyravan.maiwo.ui.fragment.FundFragment
import com.cyravan.maiwo.ui.fragment.MineFragment
import com.cyravan.maiwo.ui.fragment.WareHouseFragment
import com.cyravan.maiwo.ui.view.RealeaseCarPopupWindow
import com.cyravan.maiwo.util.AppUtils
import com.cyravan.maiwo.util.DialogUtils
import com.cyravan.maiwo.util.DisplayUtils
import com.cyravan.maiwo.util.JsonUtils
import com.cyravan.maiwo.util.NotificationHelper
import com.cyravan.maiwo.util.PrefsUtil
import com.cyravan.maiwo.util.ReleaseCarUtils
import com.hyphenate.EMCallBack
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.EaseUI
import com.tencent.bugly.beta.Beta
import com.tencent.rtmp.TXLiveBase
import kotlinx.android.synthetic.main.activity_main.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BasePermissionActivity(), View.OnClickListener {
    private var mPopup: RealeaseCarPopupWindow? = null

    private var index = 0
    private var currentTabIndex = 0
    private var broadcastReceiver: BroadcastReceiver? = null
    private var broadcastManager: LocalBroadcastManager? = null
    private lateinit var mClientTypeDialog: ClientTypeDialog
    private lateinit var mReleaseCarTypeDialog: ReleaseAndFindCarDialog//发布类型
    private var backFlag = true
    private var destroyed = false
    private var mTabs = ArrayList<View>()
    var homeFragment = CarSourceNewFragment()
    private var mFundFragment = FundFragment()
    private var mCarSourceNewFragment = CarSourceNewFragment()
    private var mCarVideoFragment = CarVideoFragment()
    private var mineFragment = MineFragment()
    private var wareHouseFragment = WareHouseFragment()
    /**
     * Order must match mTabs in initView: position 0 is home, 1 fund, 2 warehouse, 3 mine. Click
     * handlers and KEY_INDEX use these positions.
     */
    private var fragments = arrayOf<Fragment>(homeFragment, mFundFragment, wareHouseFragment, mineFragment)

    //聊天消息监听器
    private var messageListener: EMMessageListener = object : EMMessageListener {
        override fun onMessageReceived(messages: List<EMMessage>) {
            for (message: EMMessage in messages){
                val map = message.ext()
                try {
                    // Messages carrying a "data" extra are parsed as ChatDetailExpandBean and
                    // shown as a plain notification. Others go to the chat notifier. Both paths
                    // are skipped when "receive_message" is off, which defaults to on.
                    if(map.get("data") != null ){
                        if(PrefsUtil.getBoolean2(baseActivity, "receive_message",true)){
                            val o = map.get("data") as String
                            val msg = JsonUtils.fromJson(o,ChatDetailExpandBean::class.java)
                            NotificationHelper.showNotification(this@MainActivity,msg.title,msg.content)
                        }
                    }else{
                        if(PrefsUtil.getBoolean2(baseActivity, "receive_message",true)){
                            DemoHelper.getInstance().notifier.onNewMsg(message)
                        }
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
            // Called once per batch, not once per message.
            refreshUIWithMessage()
        }

        override fun onCmdMessageReceived(messages: List<EMMessage>) {
            Log.d("zhc","messages:"+messages.toString())
            refreshUIWithMessage()
        }

        override fun onMessageRecalled(list: MutableList<EMMessage>?) {
        }

        override fun onMessageRead(messages: List<EMMessage>) {
        }

        override fun onMessageDelivered(message: List<EMMessage>) {
        }

        override fun onMessageChanged(message: EMMessage, change: Any) {
        }

    }

    private lateinit var mHomeAdDialog: HomeAdDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showAd()

        // Deferred until the main queue first goes idle, so the first frame draws before chat
        // login, the socket service, views and receivers are set up. Returning false removes the
        // handler, so this block runs only once.
        Looper.myQueue().addIdleHandler {
            if (destroyed) {
                return@addIdleHandler false
            }
            initHuanxin()
            XPRuntime.getInstance().setCurrentActivity(this@MainActivity)
            startService(Intent(this@MainActivity, WebSocketMsgService::class.java))
            if (mTabs.isEmpty()) {
                initView()
            }
            initEvent()
            registerBroadcastReceiver()
            Log.d("liteavsdk", "liteav sdk version is : " + TXLiveBase.getSDKVersionStr())
            false
        }
    }

    private fun initEvent() {
        btnMainHome.setOnClickListener(this)
        btnReleaseCar.setOnClickListener(this)
        btnMainMessage.setOnClickListener(this)
        btnMainMime.setOnClickListener(this)
        btnCarSource.setOnClickListener(this)

    }

    private var mLocationClient: AMapLocationClient? = null
    private fun initFirstShowFragment() {
        supportFragmentManager.beginTransaction().add(R.id.flMainContent, homeFragment).show(homeFragment).commit()
    }

    private fun initHuanxin() {
        // Chat registration and the login check are skipped when no user state is set.
        if (!UserUtils.getInstance().userState) {
            return
        }
        AppUtils.registerHuanXinAccount(UserUtils.getInstance().userInfo.id, UserUtils.getInstance().userInfo.real_name, this)
        ApiRequests.checkLoginStatus(object : ResultCallback {
            override fun onNext(o: Any, requestId: Int, fromCache: Boolean) {
                try {
                    val networkBean = AppUtils.parseNetworkBean(o)
                    // Only "0000" keeps the session and refreshes user info. Any other code logs
                    // the user out. A network error is only printed and never logs out.
                    if ("0000" == networkBean!!.code) {
                        UserUtils.getInstance().initUserInfo()
                    } else {
                        loginOutDate()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onCompleted(requestId: Int, fromCache: Boolean) {}

            override fun onError(error: Throwable, requestId: Int, fromCache: Boolean) {
                error.printStackTrace()
            }

            override fun onStart(requestId: Int, fromCache: Boolean) {}
        })
    }

    private fun refreshUIWithMessage() {
        // Callers include the chat listener and the broadcast receiver. Label updates are moved
        // onto the UI thread.
        runOnUiThread { updateUnreadLabel() }
    }

    private fun initView() {
        mTabs.add(btnMainHome)
        mTabs.add(btnCarSource)
        mTabs.add(btnMainMessage)
        mTabs.add(btnMainMime)
        mTabs[0].isSelected = true
        initFirstShowFragment()
        mClientTypeDialog = ClientTypeDialog(this)
        mReleaseCarTypeDialog = ReleaseAndFindCarDialog(this)

        // The second ad post happens only after the home protocol has been agreed, and it fires
        // 2000 ms after the views are built.
        if (PrefsUtil.getBoolean2(baseActivity,"agree_home_protocol",false)){
            mHomeAdDialog = HomeAdDialog(this@MainActivity)
            window.decorView.postDelayed({
                mHomeAdDialog.showDialog()
            },2000)
        }

    }

    private fun registerBroadcastReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_CONTACT_CHANAGED)
        intentFilter.addAction(ACTION_GROUP_CHANAGED)
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                updateUnreadLabel()
            }
        }
        broadcastManager!!.registerReceiver(broadcastReceiver as BroadcastReceiver, intentFilter)
    }

    private fun showAd() {
        // The lateinit field is assigned before the post, so the delayed lambda never reads it
        // uninitialized.
        mHomeAdDialog = HomeAdDialog(this@MainActivity)
        window.decorView.postDelayed({
            mHomeAdDialog.showDialog()
        },1000)
    }

    /**
     * Both fields are set only in registerBroadcastReceiver; nothing is unregistered before it ran.
     */
    private fun unregisterBroadcastReceiver() {
        broadcastReceiver?.let { broadcastManager?.unregisterReceiver(it) }
    }

    fun getMainView(): View {
        return ll_main
    }

    val unreadMsgCountTotal: Int
        get() = EMClient.getInstance().chatManager().unreadMsgsCount

    fun loginOutDate() {
        // Local user data is cleared before the dialog appears, so the session is already gone
        // even if the dialog is never confirmed.
        UserUtils.clearUserData()
        DialogUtils.showChoiceDialog(this, "温馨提示", "您的登录已过期，请重新登录！", "我知道了", DialogInterface.OnClickListener { dialog, which ->
            dialog.dismiss()
            ActivityNavigator.openLogin(this@MainActivity)
            EMClient.getInstance().logout(true, object : EMCallBack {

                override fun onSuccess() {

                }

                override fun onProgress(progress: Int, status: String) {

                }

                override fun onError(code: Int, message: String) {

                }
            })
        })

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnMainHome -> {
                index = 0
                showFragmentByIndex(index)
            }
            R.id.btnCarSource -> {
                // Without login the click is ignored and the selected tab stays as it was.
                if (!UserUtils.getInstance().isLogin) {
                    return
                }
                index = 1
                showFragmentByIndex(index)
            }

            R.id.btnMainMessage -> {
                if (!UserUtils.getInstance().isLogin) {
                    return
                }
                index = 2
                showFragmentByIndex(index)
            }
            R.id.btnMainMime -> {
                if (!UserUtils.getInstance().isLogin) {
                    return
                }
                // The buyer/seller choice opens over the mine page; close goes back to this tab.
                mClientTypeDialog.showDialog(currentTabIndex)
                index = 3
                showFragmentByIndex(index)
            }
            R.id.btnReleaseCar -> {
                if (!UserUtils.getInstance().isLogin) {
                    return
                }
                // Built on first use and reused. It gets the current tab before each show and is
                // lifted by the navigation bar height so it sits above that bar.
                if (null == mPopup) {
                    mPopup = RealeaseCarPopupWindow(this)
                }
                mPopup!!.setCurrentTabIndex(currentTabIndex)
                mPopup!!.showAtLocation(ll_main, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, DisplayUtils.getNavigationBarDimen(baseActivity));
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyed = true
        unregisterBroadcastReceiver()
        XPRuntime.getInstance().setCurrentActivity(null)
        EaseUI.getInstance().popActivity(this)
        EMClient.getInstance().chatManager().removeMessageListener(messageListener)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(mEventInfo: EventInfo<*>) {
        // A multi-login event is acted on only while a user state is set.
        if (UserUtils.getInstance().userState) {
            //用户在其他设备登录时被强制下线的消息
            if (mEventInfo.eventTypeWithInt == EventInfo.multiLogin) {
                loginOutDate()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A reset is posted on every back press. The first press shows the hint and consumes
            // the key; a second press within 3000 ms reaches super and leaves.
            Handler().postDelayed({ backFlag = true }, 3000)
            if (backFlag) {
                showMsg("再按一次退出")
                backFlag = false
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        index = intent.getIntExtra(KEY_INDEX, 0)
        // A new intent can arrive before the idle handler has built the tabs. In that case
        // initView runs and only the home tab shows.
        if (null == mTabs || mTabs.size == 0) {
            initView()
        } else {
            // -1 shows home without going through onClick. Other values also replay the tab click,
            // so the login checks there still apply.
            if (index == -1) {
                showFragmentByIndex(0)
            } else {
                if (index == 0 || UserUtils.getInstance().isLogin) {
                    showFragmentByIndex(index)
                }
                onClick(mTabs[index])
                if (index == 0) {
                    UserUtils.getInstance().initUserInfo()
                }
            }
        }
    }

    fun showClientType(isBuy: Boolean) {
        mineFragment.switchTab(isBuy)
    }

    fun showReleaseCarType(isReleaseFindCar: Boolean) {
        if (isReleaseFindCar) {
            ReleaseCarUtils().releaseCar(this@MainActivity, false)
        } else {
            if (!UserUtils.getInstance().isLogin) {
                return
            }
            val userInfo = UserUtils.getInstance().userInfo
            // Only com_check "2" opens the video recorder. Any other value asks the user to
            // complete certification first.
            if (TextUtils.equals(userInfo.com_check, "2")) {
                ActivityNavigator.openVideoRecord(baseActivity)
            } else {
                showApproveDialog("发布视频需要通过企业认证，请先前往认证中心完成认证")
            }
        }
    }

    private fun showApproveDialog(msg: String) {
        DialogUtils.showAlertDialog(this@MainActivity, "确定", "取消", msg, "温馨提示",
                DialogInterface.OnClickListener { dialogInterface, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        ActivityNavigator.openIdentityCenter(this@MainActivity)
                    }
                    dialogInterface.dismiss()
                })
    }


    override fun onResume() {
        super.onResume()
        DemoHelper.getInstance().pushActivity(this)
        EMClient.getInstance().chatManager().addMessageListener(messageListener)
        updateUnreadLabel()

        if (UserUtils.getInstance().isUserLogin) {
            UserUtils.getInstance().initUserInfo()
        }

    }

    override fun onStart() {
        super.onStart()
        Beta.checkUpgrade(false, false)
        Log.d("mainActivit", "onStart")
    }

    override fun onPause() {
        super.onPause()
        Log.d("mainActivit", "onPause")
    }

    override fun onStop() {
        super.onStop()
        Log.d("mainActivit", "onStop")
    }

    /**
     * tabIndex must be 0..3 and indexes both fragments and mTabs. Fragments are added lazily on
     * first show, then only hidden and shown. Picking the current tab skips the transaction but
     * still refreshes the selected state.
     */
    fun showFragmentByIndex(tabIndex: Int) {
        if (currentTabIndex != tabIndex) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.hide(fragments[currentTabIndex])
            if (!fragments[tabIndex].isAdded) {
                fragmentTransaction.add(R.id.flMainContent, fragments[tabIndex])
            }
            fragmentTransaction.show(fragments[tabIndex]).commit()
        }
        mTabs[currentTabIndex].isSelected = false
        mTabs[tabIndex].isSelected = true
        currentTabIndex = tabIndex
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * 更新消息未读数
     */
    fun updateUnreadLabel() {
        // Subscribers recognise this event by UNREAD_MESSAGE, and the payload is the total unread
        // count. Both ends must use the same number.
        EventBus.getDefault().post(EventInfo<Any>(EventInfo.UNREAD_MESSAGE, unreadMsgCountTotal))
    }

    companion object {
        const val KEY_INDEX = "key_index"

        const val ACTION_CONTACT_CHANAGED = "action_contact_changed"
        const val ACTION_GROUP_CHANAGED = "action_group_changed"
    }

}
