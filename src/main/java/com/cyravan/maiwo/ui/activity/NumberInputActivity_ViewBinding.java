/*
 * Connects NumberInputActivity's seven view fields to views found by id. The back and complete
 * views are both routed to the single onViewClicked(View) handler, which tells them apart by id.
 * unbind clears the fields and detaches both listeners; calling it twice throws. Butter Knife's
 * required lookups throw when an id is missing or has the wrong type.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class NumberInputActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private NumberInputActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View selectBackView;
    private View completeView;

    @UiThread
    public NumberInputActivity_ViewBinding(NumberInputActivity target) {
        // Searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NumberInputActivity_ViewBinding(final NumberInputActivity target, View source) {
        this.target = target;

        View view;
        target.mDeleteEditText = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mDeleteEditText'", EditText.class);
        target.mTvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'mTvItemTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_company_List, "field 'mRecyclerView'", RecyclerView.class);
        // Fetched as a plain View first because it serves both the field and the click handler.
        view = Utils.findRequiredView(source, R.id.select_back, "field 'mSelectBack' and method 'onViewClicked'");
        target.mSelectBack = Utils.castView(view, R.id.select_back, "field 'mSelectBack'", ImageView.class);
        selectBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on so the handler can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.complete, "field 'mComplete' and method 'onViewClicked'");
        target.mComplete = Utils.castView(view, R.id.complete, "field 'mComplete'", TextView.class);
        completeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mUnit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'mUnit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NumberInputActivity target = this.target;
        // Guards against clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDeleteEditText = null;
        target.mTvItemTitle = null;
        target.mRecyclerView = null;
        target.mSelectBack = null;
        target.mComplete = null;
        target.mTitle = null;
        target.mUnit = null;

        // Detaching the listeners stops the views from keeping references to the activity.
        selectBackView.setOnClickListener(null);
        selectBackView = null;
        completeView.setOnClickListener(null);
        completeView = null;
    }
}
