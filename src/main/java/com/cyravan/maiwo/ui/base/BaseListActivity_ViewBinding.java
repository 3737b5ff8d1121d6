/*
 * Binds the six views of the shared list layout to fields of BaseListActivity and makes the back
 * button call the activity's no-argument onViewClicked, which finishes it. unbind clears those
 * fields and detaches the back listener, and may run only once. Each lookup starts from the given
 * root and throws if an id is absent or has the wrong type.
 */
package com.cyravan.maiwo.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.view.CommonEmptyLayout;

public class BaseListActivity_ViewBinding implements Unbinder {
    private BaseListActivity target;

    /**
     * Kept so unbind can detach the one listener this binding installs.
     */
    private View backView;

    @UiThread
    public BaseListActivity_ViewBinding(BaseListActivity target) {
        // The decor view covers the whole window, so every id in the activity's layout is
        // reachable.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseListActivity_ViewBinding(final BaseListActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id; the description string appears only in the error.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        backView = view;
        // Debounced so a fast double tap is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the no-argument handler, unlike bindings that pass the clicked view.
                target.onViewClicked();
            }
        });
        // The remaining views have no click handling and are found and type-checked in a single
        // call.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mContactUsImage = Utils.findRequiredViewAsType(source, R.id.contact_us_image, "field 'mContactUsImage'", ImageView.class);
        target.mResultRecyclerView = Utils.findRequiredViewAsType(source, R.id.result_recyclerView, "field 'mResultRecyclerView'", RecyclerView.class);
        target.mCommonEmptyLayout = Utils.findRequiredViewAsType(source, R.id.commonEmptyLayout, "field 'mCommonEmptyLayout'", CommonEmptyLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BaseListActivity target = this.target;
        // A second unbind throws, because the target field is cleared first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mContactUsImage = null;
        target.mResultRecyclerView = null;
        target.mCommonEmptyLayout = null;
        target.mSwipeRefreshLayout = null;

        // Detaching the listener drops its captured reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
