/*
 * A LinearLayout with the three standard view constructors and nothing else; each passes its
 * arguments straight to LinearLayout, adding no behavior of its own.
 */
package com.cyravan.maiwo.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ScreenConditionSelectBrandView extends LinearLayout {


    public ScreenConditionSelectBrandView(Context context) {
        super(context);
    }

    public ScreenConditionSelectBrandView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScreenConditionSelectBrandView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


}
