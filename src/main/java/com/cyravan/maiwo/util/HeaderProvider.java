package com.cyravan.maiwo.util;

import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The headers every request of com.jx.networklib carries: the device and app version, and the
 * session stored at login (token, user id and phone; empty while logged out).
 */
public class HeaderProvider {

    /** The headers as the Retrofit header map takes them. */
    public static Map<String, Object> getHeaders() {
        return new LinkedHashMap<String, Object>(getHeaderMaps());
    }

    /** The headers as name to text, as AppInterceptor reads them. */
    public static Map<String, String> getHeaderMaps() {
        Context context = Utils.getApp();
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("X-UA", ascii(Build.MANUFACTURER + " " + Build.MODEL));
        headers.put("X-SYSTEM", ascii("Android " + Build.VERSION.RELEASE));
        headers.put("X-VERSION", ascii(AppUtils.getAppVersionName()));
        headers.put("X-CLIENT-TYPE", "android");
        headers.put("X-VERSION-CODE", String.valueOf(AppUtils.getAppVersionCode()));
        headers.put("X-TOKEN", PrefsUtil.getString2(context, "user_token", ""));
        headers.put("X-USERID", PrefsUtil.getString2(context, "user_id", ""));
        headers.put("X-PHONE", PrefsUtil.getString2(context, "user_phone", ""));
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry.getValue() == null) {
                entry.setValue("");
            }
        }
        return headers;
    }

    /** Header values must be printable ASCII; anything else becomes '?'. */
    private static String ascii(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            builder.append(c >= 0x20 && c < 0x7f ? c : '?');
        }
        return builder.toString();
    }
}
