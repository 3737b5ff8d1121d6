package com.cyravan.maiwo.util;

import com.cyravan.maiwo.App;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

/**
 * Starts Bugly at app start: its crash reports and the upgrade check (Beta) that the home screen
 * and the settings run. The upgrade check runs only when asked, not by itself at start.
 */
public class StartupHelper {
    /** The app's Bugly id (blank here). */
    private static final String BUGLY_APP_ID = "";

    public static void init() {
        Beta.autoCheckUpgrade = false;
        Bugly.init(App.applicationContext, BUGLY_APP_ID, false);
    }
}
