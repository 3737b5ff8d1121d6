/*
 * Forwards every call on a map text label to the IText given at construction, which is the
 * wrapper's only state and which no method replaces. Identity is delegated too: equals compares
 * the inner objects through equalsRemote, and hashCode uses hashCodeRemote. Only destroy checks
 * for a null IText. With a null one, guarded calls print a NullPointerException and return their
 * default, while the unguarded calls throw it.
 */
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
    /**
     * Set only in the constructor; destroy() and remove() leave it in place, so later calls still
     * reach the same IText.
     */
    private IText text;

    /**
     * Takes the IText as given, null included; nothing fails until a method uses it.
     */
    public Text(IText text) {
        this.text = text;
    }

    /**
     * Only method that checks for a null IText first, so it is the one call that is harmless on an
     * empty wrapper.
     */
    public void destroy() {
        try {
            if (this.text != null) {
                this.text.destroy(true);
            }
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void setFontColor(int color) {
        try {
            this.text.setFontColor(color);
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void setFontSize(int size) {
        try {
            this.text.setFontSize(size);
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Returns 0 if the read fails, which cannot be told apart from a real color value of 0.
     */
    public int getBackgroundColor() {
        int color = 0;
        try {
            color = this.text.getBackgroundColor();
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return color;
    }

    public int getFontColor() {
        // Like getBackgroundColor, a failed read gives 0, which looks the same as a real color of
        // 0.
        int color = 0;
        try {
            color = this.text.getFontColor();
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return color;
    }

    @Override
    public boolean equals(Object object) {
        try {
            // instanceof is false for null, so equals(null) returns false without touching either
            // IText.
            if (!(object instanceof Text)) {
                return false;
            }
            // If this wrapper holds null, the NullPointerException here is caught and equals
            // returns false, even when an object is compared with itself.
            return this.text.equalsRemote(((Text)object).text);
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
            return false;
        }
    }

    /**
     * Returns 0 on failure by leaving from the catch block rather than through a preset variable
     * as the color getters do; callers see the same 0 either way.
     */
    public int getFontSize() {
        int size;
        try {
            size = this.text.getFontSize();
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
            return 0;
        }
        return size;
    }

    public String getId() {
        try {
            return this.text.getId();
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    /**
     * No try/catch here, so failures reach the caller, unlike most getters.
     */
    public Object getObject() {
        return this.text.getObject();
    }

    @Override
    public int hashCode() {
        // Unguarded, unlike equals: a wrapper with a null IText throws here, so adding it to a
        // HashSet fails while equals on it returns false.
        return this.text.hashCodeRemote();
    }

    /**
     * Null on failure, so callers need to check before using the position.
     */
    public LatLng getPosition() {
        try {
            return this.text.getPosition();
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    /**
     * Unguarded, like getZIndex(), setZIndex(float) and setObject(Object): errors propagate instead
     * of being printed.
     */
    public float getRotateAngle() {
        return this.text.getRotateAngle();
    }

    /**
     * A null result here, or from getTypeface(), can mean a failed call as well as a null value
     * from IText.
     */
    public String getText() {
        try {
            return this.text.getText();
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    public Typeface getTypeface() {
        try {
            return this.text.getTypeface();
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    public float getZIndex() {
        return this.text.getZIndex();
    }

    public boolean isVisible() {
        try {
            return this.text.isVisible();
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
            return false;
        }
    }

    public void remove() {
        try {
            this.text.remove();
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * A failure returns 0 here and in getAlignY(), which cannot be told apart from an alignment of
     * 0.
     */
    public int getAlignX() {
        int alignX;
        try {
            alignX = this.text.getAlignX();
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
            return 0;
        }
        return alignX;
    }

    public int getAlignY() {
        int alignY;
        try {
            alignY = this.text.getAlignY();
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
            return 0;
        }
        return alignY;
    }

    public void setPosition(LatLng latLng) {
        try {
            this.text.setPosition(latLng);
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void setZIndex(float zIndex) {
        this.text.setZIndex(zIndex);
    }

    public void setText(String text) {
        try {
            this.text.setText(text);
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void setBackgroundColor(int color) {
        try {
            this.text.setBackgroundColor(color);
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void setTypeface(Typeface typeface) {
        try {
            this.text.setTypeface(typeface);
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Both axes are set in one call; to change only one, pass the current getAlignX() or
     * getAlignY() value for the other.
     */
    public void setAlign(int alignX, int alignY) {
        try {
            this.text.setAlign(alignX, alignY);
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void setVisible(boolean visible) {
        try {
            this.text.setVisible(visible);
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void setObject(Object object) {
        this.text.setObject(object);
    }

    /**
     * Guarded, although getRotateAngle() is not: a failed set is only printed, while reading the
     * angle back can throw.
     */
    public void setRotateAngle(float angle) {
        try {
            this.text.setRotateAngle(angle);
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
