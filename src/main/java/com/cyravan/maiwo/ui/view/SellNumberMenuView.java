/*
 * Builds a vertical, centred pair of TextViews in code: an 18sp number above a 12sp label. The
 * label is read from the menuText attribute of the MenuNumberView styleable. setNumber substitutes
 * "0" for null or whitespace-only input, and getNumber reads back whatever the number view shows.
 */
package com.cyravan.maiwo.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyravan.maiwo.R;

/**
 * A figure of the seller's page: the number large on top, its label (app:menuText) below.
 * A blank number shows "0".
 */
public class SellNumberMenuView extends LinearLayout {

    private final TextView numberView;
    private final TextView labelView;

    public SellNumberMenuView(Context context) {
        this(context, null);
    }

    public SellNumberMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        numberView = new TextView(context);
        numberView.setTextSize(18);
        numberView.setTextColor(getResources().getColor(R.color.text_color_black));
        numberView.setGravity(Gravity.CENTER);
        labelView = new TextView(context);
        labelView.setTextSize(12);
        labelView.setTextColor(getResources().getColor(R.color.text_color_6));
        labelView.setGravity(Gravity.CENTER);
        addView(numberView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MenuNumberView);
        labelView.setText(a.getString(R.styleable.MenuNumberView_menuText));
        // The TypedArray is recycled right after its one read, since instances are pooled and must
        // not be used after recycle.
        a.recycle();
        // Shows "0" until the caller supplies a figure.
        setNumber("0");
    }

    public void setNumber(String number) {
        // trim only tests for blankness; a non-blank number is shown untrimmed, so " 12 " keeps
        // its spaces.
        numberView.setText(number == null || number.trim().isEmpty() ? "0" : number);
    }

    public String getNumber() {
        return numberView.getText().toString();
    }
}
