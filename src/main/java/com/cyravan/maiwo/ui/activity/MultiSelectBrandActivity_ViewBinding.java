/*
 * Binds MultiSelectBrandActivity's annotated view fields by id and routes clicks on the back
 * button to onViewClicked through a debouncing listener. The constructor must run after the
 * activity's layout is set, because each required lookup fails when its view is absent. unbind
 * reverses the work: it nulls the fields, removes the click listener and refuses a second call.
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
import com.cyravan.maiwo.ui.component.pinnedlistview.PinnedHeaderListView;

public class MultiSelectBrandActivity_ViewBinding implements Unbinder {
    private MultiSelectBrandActivity target;

    private View viewSelectBack;

    @UiThread
    public MultiSelectBrandActivity_ViewBinding(MultiSelectBrandActivity target) {
        // Without an explicit root, the whole window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MultiSelectBrandActivity_ViewBinding(final MultiSelectBrandActivity target, View source) {
        this.target = target;

        View view;
        target.pinnedListView = Utils.findRequiredViewAsType(source, R.id.pinnedListView, "field 'pinnedListView'", PinnedHeaderListView.class);
        view = Utils.findRequiredView(source, R.id.select_back, "field 'mSelectBack' and method 'onViewClicked'");
        target.mSelectBack = Utils.castView(view, R.id.select_back, "field 'mSelectBack'", ImageView.class);
        // The back view is kept in a field so unbind can later remove its click listener.
        viewSelectBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mHasSelect = Utils.findRequiredViewAsType(source, R.id.has_select, "field 'mHasSelect'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultiSelectBrandActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pinnedListView = null;
        target.mSelectBack = null;
        target.mHasSelect = null;
        target.mTitle = null;

        // Clearing the listener stops a later tap from calling into the released activity.
        viewSelectBack.setOnClickListener(null);
        viewSelectBack = null;
    }
}
