// Stand-in for the cjt2325 CameraLibrary com.cjt2325.cameralibrary.util.LogUtil: tagged logging through android.util.Log.
package com.cjt2325.cameralibrary.util;

import android.util.Log;

public class LogUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
