// Stand-in for Umeng's common SDK set-up (com.umeng.umsdk:common, an analytics service). The real 9.5.6 classes fail
// the JVM's bytecode verifier and report to Umeng's servers; this one keeps the settings it is given and reports
// nowhere.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean initialized;
    private static boolean logEnabled;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = true;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean getInitStatus() {
        return initialized;
    }
}
