/*
 * Mutable holder for two strings, two LatLng points and two small integer settings, read and
 * written through overloaded one-letter accessors. The integer setters reject out-of-range input
 * silently instead of throwing, so both integers start at 0 and keep their old value on bad input.
 */
package com.amap.api.maps.model;

public class x0 {
    private String e;
    private String f;
    private LatLng d;
    private LatLng c;
    private int a = 0;
    private int b = 0;

    public int a() {
        return this.a;
    }

    // Values outside 0..5 are ignored.
    public void b(int level) {
        if (level >= 0 && level < 6) {
            this.b = level;
        }
    }

    public LatLng c() {
        return this.d;
    }

    public String d() {
        return this.e;
    }

    public LatLng e() {
        return this.c;
    }

    public int f() {
        return this.b;
    }

    // Values outside 0..8 are ignored.
    public void a(int mode) {
        if (mode >= 0 && mode < 9) {
            this.a = mode;
        }
    }

    /**
     * Stored in field c and read back through e(), not c().
     */
    public void b(LatLng firstPoint) {
        this.c = firstPoint;
    }

    /**
     * Stored in field d and read back through c().
     */
    public void a(LatLng secondPoint) {
        this.d = secondPoint;
    }

    public String b() {
        return this.f;
    }

    /**
     * a(String) writes f, returned by b(); b(String) writes e, returned by d().
     */
    public void a(String snippet) {
        this.f = snippet;
    }

    public void b(String label) {
        this.e = label;
    }
}
