package com.cyravan.maiwo.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.MyCustomListBean;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide helpers: the server envelope, toasts, phone calls, chat account and preferences.
 */
public class AppUtils {

    public static NetworkBean parseNetworkBean(Object response) {
        return JsonUtils.toNetworkBean(response);
    }

    public static NetworkBean toNetworkBean(Object response) {
        return JsonUtils.toNetworkBean(response);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message == null ? "" : message, Toast.LENGTH_SHORT).show();
    }

    public static void showNetworkErrorToast(Context context) {
        showToast(context, context.getString(R.string.request_error));
    }

    public static int dpToPx(Context context, float dp) {
        return DisplayUtils.dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** versionName of the installed app, "" when the package can't be read. */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int getScreenWidth(Context context) {
        return DisplayUtils.getScreenWidth(context);
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void dialPhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void callPhone(Context context, String phone) {
        dialPhone(context, phone);
    }

    /**
     * Asks before dialling: the positive button opens the dialer.
     */
    public static void showCallConfirmDialog(final Context context, final String phone) {
        DialogUtils.showCallConfirm(context, phone, "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialPhone(context, phone);
                }
                dialog.dismiss();
            }
        });
    }

    public static void contactUs(Context context, String phone) {
        showCallConfirmDialog(context, phone);
    }

    /**
     * The 13-digit middle of an ID card number is masked: 110101199003071234 becomes
     * 1***************4.
     */
    public static String formatCardNumber(String cardNumber) {
        if (cardNumber == null || cardNumber.length() < 3) {
            return cardNumber;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(cardNumber.charAt(0));
        for (int i = 1; i < cardNumber.length() - 1; i++) {
            sb.append('*');
        }
        sb.append(cardNumber.charAt(cardNumber.length() - 1));
        return sb.toString();
    }

    public static String getPreferenceString(Context context, String key) {
        return PrefsUtil.getString2(context, key, "");
    }

    public static void putPreferenceString(Context context, String key, String value) {
        PrefsUtil.saveString(context, key, value);
    }

    /**
     * Creates the user's chat account (an existing one is kept) and signs it in, off the main
     * thread. The chat account is the user id, with the user id as its password.
     */
    public static void registerHuanXinAccount(final String userId, final String realName, Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EMClient.getInstance().createAccount(userId, userId);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                EMClient.getInstance().login(userId, userId, null);
            }
        }).start();
    }

    /**
     * Sends the text from this phone to the chosen dealers, then reports the send to the server
     * (request 106) with callback.
     */
    public static void sendSmsMessage(String text, List<MyCustomListBean.DealerListBean> dealers, String salesmanId, ResultCallback callback) {
        SmsManager sms = SmsManager.getDefault();
        for (MyCustomListBean.DealerListBean dealer : dealers) {
            if (TextUtils.isEmpty(dealer.getMobile())) {
                continue;
            }
            try {
                sms.sendMultipartTextMessage(dealer.getMobile(), null, sms.divideMessage(text), null, null);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        reportSmsSent(text, dealers, salesmanId, callback);
    }

    /**
     * Tells the server which dealers of the salesman got the text (request 106, the salesman's
     * SMS confirmation). The dealer ids go comma-separated.
     */
    public static void reportSmsSent(String text, List<MyCustomListBean.DealerListBean> dealers, String salesmanId, ResultCallback callback) {
        StringBuilder ids = new StringBuilder();
        for (MyCustomListBean.DealerListBean dealer : dealers) {
            if (TextUtils.isEmpty(dealer.getMobile())) {
                continue;
            }
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(dealer.getId());
        }
        ApiRequests.sendConfirmSmsBySalesman(new BaseForm()
                .addParam("salesmanId", salesmanId)
                .addParam("dealerIds", ids.toString())
                .addParam("smsText", text)
                .toJson(), callback);
    }

    /**
     * Sends the text from this phone to every dealer with a mobile number, then posts
     * EventInfo.eventSendSMS so the sent message can be reported.
     */
    public static void startSendSmsService(Context context, final List<MyCustomListBean.DealerListBean> dealers, final String text) {
        final List<String> mobiles = new ArrayList<>();
        for (MyCustomListBean.DealerListBean dealer : dealers) {
            if (!TextUtils.isEmpty(dealer.getMobile())) {
                mobiles.add(dealer.getMobile());
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                SmsManager sms = SmsManager.getDefault();
                for (String mobile : mobiles) {
                    try {
                        sms.sendMultipartTextMessage(mobile, null, sms.divideMessage(text), null, null);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
                EventBus.getDefault().post(new EventInfo(EventInfo.eventSendSMS));
            }
        }).start();
    }
}
