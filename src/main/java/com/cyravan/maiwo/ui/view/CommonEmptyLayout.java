/*
 * Placeholder view for empty content, showing an icon, a message, an optional action button and a
 * settable background color. The constructor inflates the empty_list layout into this view and
 * binds its children. The setters only change what they are given.
 */
package com.cyravan.maiwo.ui.view;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyravan.maiwo.R;

public class CommonEmptyLayout extends FrameLayout {

    @BindView(R.id.empty_icon)
    ImageView mEmptyIcon;
    @BindView(R.id.empty_text)
    TextView mEmptyText;
    @BindView(R.id.btn_empty)
    TextView mEmptyButton;
    @BindView(R.id.layout)
    RelativeLayout layout;

    public CommonEmptyLayout(@NonNull Context context) {
        this(context, null);
    }

    public CommonEmptyLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated and attached first, so the bind call can find its children by id.
        LayoutInflater.from(context).inflate(R.layout.empty_list, this);
        ButterKnife.bind(this);

    }

    /**
     * 空布局图标，文字
     */
    public void setEmpty(int iconRes, String text) {
        // Does not touch the action button, so a button shown by an earlier setEmptyWithAction
        // call stays visible.
        mEmptyIcon.setImageResource(iconRes);
        mEmptyText.setText(text);
    }

    public void setEmptyText(String text) {
        mEmptyText.setText(text);
    }

    /**
     * 空布局图标，文字，点击
     */
    public void setEmptyWithAction(int iconRes, String text, OnClickListener onClickListener) {
        mEmptyIcon.setImageResource(iconRes);
        mEmptyText.setText(text);
        // This is the only place that shows the button; nothing in this class hides it again.
        mEmptyButton.setVisibility(View.VISIBLE);
        mEmptyButton.setOnClickListener(onClickListener);
    }


    // 空布局背景色
    public void setMyBackground(@ColorRes int colorRes) {
        // Expects a color resource id, which ContextCompat resolves to a color int for the current
        // theme; a raw color value would not be a valid resource id.
        layout.setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
