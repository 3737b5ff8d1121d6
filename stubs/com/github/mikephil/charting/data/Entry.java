// Stand-in for MPAndroidChart 3.0 com.github.mikephil.charting.data.Entry: one (x, y) value with an optional payload.
package com.github.mikephil.charting.data;

public class Entry {

    /**
     * Unlike the library's Entry, x and y cannot be changed.
     */
    private float x = 0f;
    private float y = 0f;
    private Object mData = null;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.mData = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return mData;
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + y;
    }
}
