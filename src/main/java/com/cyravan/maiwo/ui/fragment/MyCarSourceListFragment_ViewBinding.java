/*
 * Connects the three annotated fields of MyCarSourceListFragment to views in its layout by id, and
 * throws with the field's name if a view is missing or has the wrong type. unbind nulls those
 * fields and may run only once; a second call throws IllegalStateException.
 */
package com.cyravan.maiwo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class MyCarSourceListFragment_ViewBinding implements Unbinder {
    private MyCarSourceListFragment target;

    @UiThread
    public MyCarSourceListFragment_ViewBinding(MyCarSourceListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
        target.no_data_message = Utils.findRequiredViewAsType(source, R.id.no_data_message, "field 'no_data_message'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyCarSourceListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail the null check above.
        this.target = null;

        target.mRecyclerView = null;
        target.noData = null;
        target.no_data_message = null;
    }
}
