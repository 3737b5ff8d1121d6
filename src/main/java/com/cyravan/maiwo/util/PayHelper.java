/*
 * Starts payments for an order. payOrder posts the order and payment options to the server.
 * payWithAlipay runs the Alipay SDK call on a new thread and passes the result map back as a
 * Handler message whose what is PAY_MESSAGE. payWithWeChat turns a JSON string into a WeChat pay
 * request and sends it.
 */
package com.cyravan.maiwo.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Collections;
import java.util.Map;

public class PayHelper {
    /**
     * Marks the Alipay result message; its obj holds the map returned by payV2.
     */
    public static final int PAY_MESSAGE = 1;


    /**
     * 支付订单
     */
    public static synchronized void payOrder(String orderId, boolean isSeller, boolean useBalance,
                                             int payType, long alreadyPay, String userRedPacketId, ResultCallback resultCallback) {
        BaseForm baseForm = new BaseForm()
                .addParam("orderId", orderId)
                .addParam("isSeller", isSeller)
                .addParam("useBalance", useBalance)
                .addParam("payType", payType)
                .addParam("alreadyPay", alreadyPay)
                .addParam("userRedPacketId", userRedPacketId);
        ApiRequests.payOrder(baseForm.toJson(), Collections.emptyList(), resultCallback);
    }

    public static synchronized void payWithAlipay(final String params, final Activity context, final Handler handler) {
        // payV2 blocks until the payment flow ends, so it runs on its own thread. The synchronized
        // lock covers only starting that thread, not the payment itself.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(context);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(params, true);
                Message msg = new Message();
                msg.what = PAY_MESSAGE;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public static synchronized void payWithWeChat(final String params, final IWXAPI msgApi) {
        // The PayReq fields come straight from the JSON string; the boolean from sendReq is only
        // logged.
        PayReq request = JsonUtils.fromJson(params, PayReq.class);
        PayReq req = new PayReq();
        Logger.debug("findcar", "" + msgApi.sendReq(request));
    }


}
