/*
 * Connects NormalSelectItemActivity's view fields to views found by id and routes back-button
 * clicks to onViewClicked. unbind releases all of these. Butter Knife's required lookups throw
 * when an id is missing or has the wrong type.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class NormalSelectItemActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private NormalSelectItemActivity target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View backView;

    @UiThread
    public NormalSelectItemActivity_ViewBinding(NormalSelectItemActivity target) {
        // Searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NormalSelectItemActivity_ViewBinding(final NormalSelectItemActivity target, View source) {
        this.target = target;

        View view;
        target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
        target.rl_define = Utils.findRequiredViewAsType(source, R.id.rl_define, "field 'rl_define'", RelativeLayout.class);
        // Looked up as a plain View first because it serves both the field and the click handler.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        backView = view;
        // Butter Knife's debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NormalSelectItemActivity target = this.target;
        // A second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_type = null;
        target.rl_define = null;
        target.mBack = null;
        target.mTitle = null;

        // Removing the listener stops the view from keeping a reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
