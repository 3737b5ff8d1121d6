// Stand-in for Tencent Bugly's entry point (crash reports and the upgrade service, com.tencent.bugly:crashreport_upgrade).
// The real 1.4.2 classes fail the JVM's bytecode verifier and report to Bugly's servers; this one reports nowhere.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static synchronized void init(Context context, String appId, boolean isDebug) {
    }
}
