/*
 * Assigns FeedBackActivity's view fields from the layout through ButterKnife and clears them on
 * unbind. The single-argument constructor looks views up in the window's decor view. Each required
 * id is found and cast to the field's declared type, and an exception naming the field is thrown
 * if it is missing. No listeners are attached here, since FeedBackActivity sets its own in
 * bindListeners.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the bindings as already released.
     */
    private FeedBackActivity target;

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
        this.target = target;

        // Lookups run in this order, so a missing id stops binding at that field and later fields
        // stay unset.
        target.toolbarShare = Utils.findRequiredViewAsType(source, R.id.toolbar_share, "field 'toolbarShare'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.tv_item_title = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tv_item_title'", TextView.class);
        target.tv_limit_hint = Utils.findRequiredViewAsType(source, R.id.tv_limit_hint, "field 'tv_limit_hint'", TextView.class);
        target.btn_feed_back = Utils.findRequiredViewAsType(source, R.id.btn_feed_back, "field 'btn_feed_back'", Button.class);
        target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", TextView.class);
        target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", TextView.class);
        target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", TextView.class);
        target.twoContainer = Utils.findRequiredViewAsType(source, R.id.twoContainer, "field 'twoContainer'", LinearLayout.class);
        target.oneContainer = Utils.findRequiredViewAsType(source, R.id.oneContainer, "field 'oneContainer'", LinearLayout.class);
        target.btnPhone = Utils.findRequiredViewAsType(source, R.id.btn_phone, "field 'btnPhone'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackActivity target = this.target;
        // Calling unbind a second time throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views once the bindings are
        // released.
        target.toolbarShare = null;
        target.toolbarTitle = null;
        target.tvBack = null;
        target.et_content = null;
        target.tv_item_title = null;
        target.tv_limit_hint = null;
        target.btn_feed_back = null;
        target.one = null;
        target.two = null;
        target.three = null;
        target.twoContainer = null;
        target.oneContainer = null;
        target.btnPhone = null;
    }
}
