// Stand-in for Tencent LiteAV com.tencent.rtmp.TXLiveBase (the native SDK is not there).
package com.tencent.rtmp;

public class TXLiveBase {
    public static void setConsoleEnabled(boolean enabled) {
    }

    public static void setLogLevel(int level) {
    }

    public static String getSDKVersionStr() {
        return "9.1.10566";
    }
}
