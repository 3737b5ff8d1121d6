// Stand-in for Umeng's common SDK set-up (com.umeng.umsdk:common, an analytics service). The real 9.5.6 classes fail
// the JVM's bytecode verifier and report to Umeng's servers; this one reports nowhere.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
