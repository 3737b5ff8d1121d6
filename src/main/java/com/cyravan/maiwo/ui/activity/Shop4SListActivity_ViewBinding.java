/*
 * ButterKnife binding for Shop4SListActivity. It finds five views by id, assigns them to the
 * activity's fields, and wires the back view to onViewClicked through a debouncing click listener.
 * unbind nulls the fields and removes that listener; a second call throws.
 */
package com.cyravan.maiwo.ui.activity;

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

public class Shop4SListActivity_ViewBinding implements Unbinder {
    private Shop4SListActivity target;

    /**
     * Kept only so unbind can detach the click listener from the back view.
     */
    private View backView;

    @UiThread
    public Shop4SListActivity_ViewBinding(Shop4SListActivity target) {
        // With no explicit root, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Shop4SListActivity_ViewBinding(final Shop4SListActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a missing view reports which
        // binding needed it.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a double
        // tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mResultRecyclerView = Utils.findRequiredViewAsType(source, R.id.result_recyclerView, "field 'mResultRecyclerView'", RecyclerView.class);
        target.mCommonEmptyLayout = Utils.findRequiredViewAsType(source, R.id.commonEmptyLayout, "field 'mCommonEmptyLayout'", CommonEmptyLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Shop4SListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference to the activity is dropped first, so nothing here keeps it alive after
        // unbinding.
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mResultRecyclerView = null;
        target.mCommonEmptyLayout = null;
        target.mSwipeRefreshLayout = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
