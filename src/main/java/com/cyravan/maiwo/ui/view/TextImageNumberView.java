/*
 * Composes, in code, a 28dp icon in a FrameLayout with a badge TextView pinned to its top-end
 * corner, above a 12sp label. Icon and label come from the menuIcon and menuText attributes of the
 * MenuNumberView styleable. setNumber parses the string as an integer and decides the badge's
 * visibility and text. getNumber returns the badge text, which is empty while the badge is hidden
 * rather than the string that was passed in.
 */
package com.cyravan.maiwo.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyravan.maiwo.R;

/**
 * An entry of the user pages: icon (app:menuIcon) over its label (app:menuText), with a red
 * count badge at the icon's corner. The badge hides for a blank or "0" number; above 99 it
 * shows "99+".
 */
public class TextImageNumberView extends LinearLayout {

    private final ImageView iconView;
    private final TextView labelView;
    private final TextView badgeView;

    public TextImageNumberView(Context context) {
        this(context, null);
    }

    public TextImageNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 28dp converted to pixels for the current screen density, used as both width and height
        // of the icon.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics());
        FrameLayout iconFrame = new FrameLayout(context);
        iconView = new ImageView(context);
        iconFrame.addView(iconView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        badgeView = new TextView(context);
        badgeView.setTextSize(9);
        badgeView.setTextColor(getResources().getColor(R.color.white));
        badgeView.setBackgroundResource(R.drawable.shape_badge_red);
        badgeView.setGravity(Gravity.CENTER);
        iconFrame.addView(badgeView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        labelView = new TextView(context);
        labelView.setTextSize(12);
        labelView.setTextColor(getResources().getColor(R.color.text_color_6));
        labelView.setGravity(Gravity.CENTER);
        addView(iconFrame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MenuNumberView);
        labelView.setText(a.getString(R.styleable.MenuNumberView_menuText));
        // 0 means the attribute is absent; the icon is then left empty rather than set to resource
        // 0.
        int icon = a.getResourceId(R.styleable.MenuNumberView_menuIcon, 0);
        if (icon != 0) {
            iconView.setImageResource(icon);
        }
        a.recycle();
        // Starts with the badge hidden and its text empty.
        setNumber(null);
    }

    public void setNumber(String number) {
        int count;
        try {
            count = number == null ? 0 : Integer.parseInt(number.trim());
        } catch (NumberFormatException e) {
            // Non-numeric text such as "abc", or a value beyond int range, lands here and counts
            // as 0, which hides the badge.
            count = 0;
        }
        // Negative counts hide the badge too; the text is cleared so getNumber returns an empty
        // string, not the previous count.
        if (count <= 0) {
            badgeView.setVisibility(GONE);
            badgeView.setText("");
        } else {
            badgeView.setVisibility(VISIBLE);
            // For example, "7" shows 7 and "100" shows 99+.
            badgeView.setText(count > 99 ? "99+" : String.valueOf(count));
        }
    }

    public String getNumber() {
        return badgeView.getText().toString();
    }
}
