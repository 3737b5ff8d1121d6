// Stand-in for the AMap 3D map SDK com.autonavi.amap.mapcore.interfaces.IText.
package com.autonavi.amap.mapcore.interfaces;

import android.graphics.Typeface;

public interface IText extends IOverlayImage {
    void setText(String text);

    String getText();

    void setBackgroundColor(int color);

    int getBackgroundColor();

    void setFontColor(int color);

    int getFontColor();

    void setFontSize(int size);

    int getFontSize();

    void setTypeface(Typeface typeface);

    Typeface getTypeface();

    void setAlign(int alignX, int alignY);

    int getAlignX();

    int getAlignY();
}
