// Stand-in for Tencent LiteAV com.tencent.rtmp.TXLiveBase (the native SDK is not there): keeps the log settings.
package com.tencent.rtmp;

public class TXLiveBase {
    private static boolean consoleEnabled;
    private static int logLevel;

    public static void setConsoleEnabled(boolean enabled) {
        consoleEnabled = enabled;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static String getSDKVersionStr() {
        return "9.1.10566";
    }
}
