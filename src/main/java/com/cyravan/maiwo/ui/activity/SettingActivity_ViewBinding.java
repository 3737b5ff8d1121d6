/*
 * ButterKnife view binding for SettingActivity: the constructor looks up eleven views by id in a
 * root view and assigns them to the activity's fields, and unbind clears those same fields.
 * findRequiredViewAsType throws when an id is missing or its view has another type, so the layout
 * must contain every bound id with the matching class.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // With no explicit root, the window's decor view is searched, so the content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        target.tg_receive_new_message = Utils.findRequiredViewAsType(source, R.id.tg_receive_new_message, "field 'tg_receive_new_message'", ToggleButton.class);
        target.tg_hide_message = Utils.findRequiredViewAsType(source, R.id.tg_hide_message, "field 'tg_hide_message'", ToggleButton.class);
        target.rl_clear_cache = Utils.findRequiredViewAsType(source, R.id.rl_clear_cache, "field 'rl_clear_cache'", RelativeLayout.class);
        target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
        target.rl_feed_back = Utils.findRequiredViewAsType(source, R.id.rl_feed_back, "field 'rl_feed_back'", RelativeLayout.class);
        target.rl_change_user = Utils.findRequiredViewAsType(source, R.id.rl_change_user, "field 'rl_change_user'", RelativeLayout.class);
        target.rl_about_us = Utils.findRequiredViewAsType(source, R.id.rl_about_us, "field 'rl_about_us'", RelativeLayout.class);
        // rl_log_out is bound as a TextView even though its name follows the RelativeLayout rows,
        // so its layout element must be a TextView.
        target.rl_log_out = Utils.findRequiredViewAsType(source, R.id.rl_log_out, "field 'rl_log_out'", TextView.class);
        target.rl_log_off = Utils.findRequiredViewAsType(source, R.id.rl_log_off, "field 'rl_log_off'", RelativeLayout.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference to the activity is dropped before the fields are cleared, so the binding
        // keeps no hold on the activity afterwards.
        this.target = null;

        target.tg_receive_new_message = null;
        target.tg_hide_message = null;
        target.rl_clear_cache = null;
        target.tv_cache = null;
        target.rl_feed_back = null;
        target.rl_change_user = null;
        target.rl_about_us = null;
        target.rl_log_out = null;
        target.rl_log_off = null;
        target.mBack = null;
        target.mTitle = null;
    }
}
