// Stand-in for the Baidu Map SDK com.baidu.mapapi.map.BitmapDescriptorFactory. fromResource needs
// SDKInitializer.initialize first, as in the SDK.
package com.baidu.mapapi.map;

import android.content.Context;

public final class BitmapDescriptorFactory {
    private static Context context;

    private BitmapDescriptorFactory() {
    }

    static void setContext(Context applicationContext) {
        context = applicationContext;
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        if (context == null) {
            return null;
        }
        return new BitmapDescriptor();
    }
}
