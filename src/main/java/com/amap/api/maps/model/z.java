/*
 * Plain holder for a LatLng, a double and an int array. a(double, double) builds a fresh LatLng,
 * and the array is kept as the given reference.
 */
package com.amap.api.maps.model;

public class z {
    private double b;
    private int[] c;
    private LatLng a;

    public LatLng a() {
        return this.a;
    }

    public int[] b() {
        return this.c;
    }

    public double c() {
        return this.b;
    }

    public void a(double latitude, double longitude) {
        this.a = new LatLng(latitude, longitude);
    }

    public void a(double radius) {
        this.b = radius;
    }

    public void a(int[] values) {
        this.c = values;
    }
}
