package com.cyravan.maiwo.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Opens a map app with a route to a place (a warehouse, a car's location). Coordinates are the
 * server's latitude ("dimension") and longitude, in the GCJ-02 system of the app's own maps.
 */
public class MapLauncher {
    private static final String AMAP = "com.autonavi.minimap";
    private static final String BAIDU_MAP = "com.baidu.BaiduMap";
    private static final String GOOGLE_MAP = "com.google.android.apps.maps";

    /**
     * Routes with AMap when it is installed, else with Baidu Map, else with any app that opens a
     * geo: place.
     */
    public static void navigate(Activity activity, double latitude, double longitude, String address) {
        String name = Uri.encode(address == null ? "" : address);
        Intent amap = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://route?sourceApplication="
                + Uri.encode(activity.getPackageName()) + "&dlat=" + latitude + "&dlon=" + longitude
                + "&dname=" + name + "&dev=0&t=0"));
        amap.setPackage(AMAP);
        if (start(activity, amap)) {
            return;
        }
        Intent baidu = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?destination=latlng:"
                + latitude + "," + longitude + "|name:" + name + "&coord_type=gcj02&mode=driving"));
        baidu.setPackage(BAIDU_MAP);
        if (start(activity, baidu)) {
            return;
        }
        openGeo(activity, latitude, longitude, address);
    }

    /** Routes with Google Maps when it is installed, else with any app that opens a geo: place. */
    public static void openNavigationGoogle(Activity activity, double latitude, double longitude, String address) {
        Intent google = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + latitude + "," + longitude));
        google.setPackage(GOOGLE_MAP);
        if (start(activity, google)) {
            return;
        }
        openGeo(activity, latitude, longitude, address);
    }

    private static void openGeo(Activity activity, double latitude, double longitude, String address) {
        Intent geo = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latitude + "," + longitude + "?q="
                + latitude + "," + longitude + "(" + Uri.encode(address == null ? "" : address) + ")"));
        if (!start(activity, geo)) {
            Toast.makeText(activity, "未找到可用的地图应用", Toast.LENGTH_SHORT).show();
        }
    }

    private static boolean start(Activity activity, Intent intent) {
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }
}
