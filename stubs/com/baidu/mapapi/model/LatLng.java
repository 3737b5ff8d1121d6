// Stand-in for the Baidu Map SDK com.baidu.mapapi.model.LatLng.
package com.baidu.mapapi.model;

public class LatLng {
    public LatLng(double latitude, double longitude) {
    }
}
