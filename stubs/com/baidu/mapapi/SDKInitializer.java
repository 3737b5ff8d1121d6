// Stand-in for the Baidu Map SDK com.baidu.mapapi.SDKInitializer (the native engine it would load is not there).
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {
    private SDKInitializer() {
    }

    public static void initialize(Context applicationContext) {
    }
}
