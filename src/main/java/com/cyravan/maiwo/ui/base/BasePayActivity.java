/*
 * Base for activities that start an Alipay or WeChat payment through PayHelper and get the outcome
 * through paySuccess or payFail. Subclasses set payInfo and payType, then call startPay. WeChat
 * results arrive as an ACTION_WEIXIN_PAY broadcast carrying ERROR_CODE. Alipay results arrive as a
 * message with what set to 1 on payHandler. Each instance pushes itself onto App's mPayStack in
 * onCreate and pops in onDestroy. Every live instance has a receiver registered, and the stack
 * decides which one acts on a WeChat result.
 */
package com.cyravan.maiwo.ui.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.cyravan.maiwo.App;
import com.cyravan.maiwo.util.PayHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public abstract class BasePayActivity extends BaseActivity {

    protected String payInfo = "";
    /**
     * -1 matches no case in startPay, so nothing happens until a subclass sets a type.
     */
    protected int payType = -1;
    private IWXAPI wxApi;
    private BroadcastReceiver wxReceiver;

    /**
     * 注册微信广播接收者
     */
    private void registerWxReceiver() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // One receiver per activity, created here and unregistered in onDestroy.
        wxReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without ERROR_CODE yields -3, which falls to the default branch and
                // is only logged.
                int intExtra = intent.getIntExtra("ERROR_CODE", -3);
                Log.i("微信支付结果：", "" + intExtra);
                Activity activity = App.getInstance().mPayStack.peek();
                // Every pay activity receives the broadcast; only the one on top of mPayStack
                // continues, so stacked pay screens don't all react.
                if (activity.equals(payActivity) == false) {
                    return;
                }
                // 0 goes to paySuccess, -1 and -2 go to payFail, and any other code is only
                // logged.
                switch (intExtra) {
                    case 0:
                        paySuccess();
                        break;
                    case -1:
                    case -2:
                        payFail();
                        break;
                    default:
                        Log.i("PayActivity", "微信支付失败");
                        break;
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter("ACTION_WEIXIN_PAY");
        BasePayActivity.this.registerReceiver(wxReceiver, intentFilter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered before this activity is pushed onto the stack, both within
        // onCreate.
        registerWxReceiver();
        payActivity = this;
        App.getInstance().mPayStack.push(this);
    }


    protected void paySuccess() {

    }

    protected void payFail() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pops the top entry of the stack, pairing with the push in onCreate.
        App.getInstance().mPayStack.pop();
        unregisterReceiver(wxReceiver);
    }

    /***支付宝支付用到的handler代码**/
    private Activity payActivity;
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // The message object is cast unchecked, so the sender must post a Map of
                    // String to String.
                    Map<String, String> obj = (Map<String, String>) msg.obj;
                    // Prefixing "" turns a missing status into the string "null", which matches
                    // none of the codes below and goes to payFail.
                    String resultStatus = "" + obj.get("resultStatus");

                    // These four status strings are all sent to paySuccess; any other value goes
                    // to payFail.
                    if (TextUtils.equals(resultStatus, "9000")
                            || TextUtils.equals(resultStatus, "8000")
                            || TextUtils.equals(resultStatus, "5000")
                            || TextUtils.equals(resultStatus, "6004")) {
                        paySuccess();

                    } else {
                        payFail();
                    }
                    Log.i("PayActivity", obj.toString());
                }
                break;
                default:
                    break;
            }
        }

    };

    /**
     * 启动支付
     */
    protected void startPay() {
        // Types 1 and 3 use Alipay, with results coming back through payHandler; types 2 and 4 use
        // WeChat, with results coming back through the broadcast receiver.
        switch (payType) {
            case 1:
            case 3:
                PayHelper.payWithAlipay(payInfo, this, payHandler);
                break;
            case 2:
            case 4:
                // Checks for WeChat through the UMeng share API; if it is missing, a toast is
                // shown and no payment starts.
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    PayHelper.payWithWeChat(payInfo, wxApi);
                } else {
                    Toast.makeText(this,"请先安装微信！",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
