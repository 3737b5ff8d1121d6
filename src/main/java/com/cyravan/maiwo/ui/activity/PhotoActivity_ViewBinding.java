/*
 * Binds PhotoActivity's back button, title and pager, routing back-button clicks to onViewClicked.
 * unbind nulls the fields and detaches the click listener, and fails if called twice.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.view.MultiTouchViewPager;

public class PhotoActivity_ViewBinding implements Unbinder {
    private PhotoActivity target;

    /**
     * Kept separately so unbind can still remove the click listener after the activity's mBack
     * field is nulled.
     */
    private View backView;

    @UiThread
    public PhotoActivity_ViewBinding(PhotoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoActivity_ViewBinding(final PhotoActivity target, View source) {
        this.target = target;

        View view;
        // The id is looked up once and serves both the mBack field and the click binding.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        backView = view;
        // Butter Knife's debouncing listener drops rapid repeat taps before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.multiTouchViewPager = Utils.findRequiredViewAsType(source, R.id.mutil_touch_view_pager, "field 'multiTouchViewPager'", MultiTouchViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.multiTouchViewPager = null;

        // Removing the listener drops its reference to the activity, so the view no longer holds
        // it.
        backView.setOnClickListener(null);
        backView = null;
    }
}
