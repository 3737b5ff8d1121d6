package com.cyravan.maiwo.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * The one-line bar of the group-buy pages that scrolls the latest buyers' notices (marquee).
 */
public class GroupBuyUserNotificationView extends AppCompatTextView {

    public GroupBuyUserNotificationView(Context context) {
        this(context, null);
    }

    public GroupBuyUserNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }
}
