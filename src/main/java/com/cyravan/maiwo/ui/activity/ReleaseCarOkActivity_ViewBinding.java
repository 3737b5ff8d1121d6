/*
 * Binds the four TextView fields of ReleaseCarOkActivity to views found by id, and clears them
 * again. The one-argument constructor searches the activity's window decor view. unbind may run
 * once; afterwards the fields are null and a second call throws IllegalStateException.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class ReleaseCarOkActivity_ViewBinding implements Unbinder {
    private ReleaseCarOkActivity target;

    @UiThread
    public ReleaseCarOkActivity_ViewBinding(ReleaseCarOkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReleaseCarOkActivity_ViewBinding(ReleaseCarOkActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view is not a
        // TextView, so a layout lacking any of these ids fails at bind time.
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvReleaseAgain = Utils.findRequiredViewAsType(source, R.id.tvReleaseAgain, "field 'tvReleaseAgain'", TextView.class);
        target.tvLookMyCar = Utils.findRequiredViewAsType(source, R.id.tvLookMyCar, "field 'tvLookMyCar'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReleaseCarOkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.tvTitle = null;
        target.tvReleaseAgain = null;
        target.tvLookMyCar = null;
    }
}
