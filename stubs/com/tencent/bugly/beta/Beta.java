// Stand-in for Bugly's upgrade service (com.tencent.bugly.beta.Beta). The upgrade server can't be had: every
// check finds no newer version, so no upgrade dialog is shown.
package com.tencent.bugly.beta;

public class Beta {
    /** Whether the service checks by itself at start. */
    public static boolean autoCheckUpgrade = true;

    /**
     * @param isManual  the user asked
     * @param isSilence no message at all
     */
    public static void checkUpgrade(boolean isManual, boolean isSilence) {
    }
}
