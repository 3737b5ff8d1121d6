// Stand-in for the Baidu Map SDK com.baidu.mapapi.map.MapView: a plain FrameLayout holding its BaiduMap (overlays
// and map status); the native renderer is not there.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        BitmapDescriptorFactory.setContext(context.getApplicationContext());
    }

    public BaiduMap getMap() {
        return map;
    }
}
