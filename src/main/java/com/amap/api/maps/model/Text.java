package com.amap.api.maps.model;

import android.graphics.Typeface;

import com.autonavi.amap.mapcore.interfaces.IText;

/**
 * Wraps an IText. Most methods catch any Throwable, print it and return 0, null or false. A failed
 * call therefore looks like a default value rather than an error.
 */
public final class Text {
    /**
     * Each constant is a distinct single bit, from 1 up to 32.
     */
    public static final int b = 1;
    public static final int c = 2;
    public static final int d = 4;
    public static final int e = 8;
    public static final int f = 16;
    public static final int g = 32;
    private IText a;

    public Text(IText text) {
        this.a = text;
    }

    /**
     * Only method that checks for a null IText first, so it is the one call that is harmless on an
     * empty wrapper.
     */
    public void a() {
        try {
            if (this.a != null) {
                this.a.destroy(true);
            }
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void b(int color) {
        try {
            this.a.setFontColor(color);
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void c(int size) {
        try {
            this.a.setFontSize(size);
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Returns 0 if the read fails, which cannot be told apart from a real color value of 0.
     */
    public int d() {
        int color = 0;
        try {
            color = this.a.getBackgroundColor();
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return color;
    }

    public int e() {
        int color = 0;
        try {
            color = this.a.getFontColor();
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return color;
    }

    @Override
    public boolean equals(Object object) {
        try {
            if (!(object instanceof Text)) {
                return false;
            }
            boolean equal = this.a.equalsRemote(((Text)object).a);
            return equal;
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
            return false;
        }
    }

    public int f() {
        int size;
        try {
            size = this.a.getFontSize();
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
            return 0;
        }
        return size;
    }

    public String g() {
        try {
            String id = this.a.getId();
            return id;
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    /**
     * No try/catch here, so failures reach the caller, unlike most getters.
     */
    public Object h() {
        return this.a.getObject();
    }

    @Override
    public int hashCode() {
        return this.a.hashCodeRemote();
    }

    public LatLng i() {
        try {
            LatLng latLng = this.a.getPosition();
            return latLng;
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    /**
     * Unguarded, like m(), b(float) and a(Object): errors propagate instead of being printed.
     */
    public float j() {
        return this.a.getRotateAngle();
    }

    public String k() {
        try {
            String text = this.a.getText();
            return text;
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    public Typeface l() {
        try {
            Typeface typeface = this.a.getTypeface();
            return typeface;
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    public float m() {
        return this.a.getZIndex();
    }

    public boolean n() {
        try {
            boolean visible = this.a.isVisible();
            return visible;
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
            return false;
        }
    }

    public void o() {
        try {
            this.a.remove();
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public int b() {
        int alignX;
        try {
            alignX = this.a.getAlignX();
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
            return 0;
        }
        return alignX;
    }

    public int c() {
        int alignY;
        try {
            alignY = this.a.getAlignY();
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
            return 0;
        }
        return alignY;
    }

    public void a(LatLng latLng) {
        try {
            this.a.setPosition(latLng);
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void b(float zIndex) {
        this.a.setZIndex(zIndex);
    }

    public void a(String text) {
        try {
            this.a.setText(text);
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void a(int color) {
        try {
            this.a.setBackgroundColor(color);
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void a(Typeface typeface) {
        try {
            this.a.setTypeface(typeface);
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void a(int alignX, int alignY) {
        try {
            this.a.setAlign(alignX, alignY);
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void a(boolean visible) {
        try {
            this.a.setVisible(visible);
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void a(Object object) {
        this.a.setObject(object);
    }

    public void a(float angle) {
        try {
            this.a.setRotateAngle(angle);
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
