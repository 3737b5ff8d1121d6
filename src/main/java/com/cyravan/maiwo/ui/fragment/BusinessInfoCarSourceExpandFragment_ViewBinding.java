/*
 * Binds the four view fields of BusinessInfoCarSourceExpandFragment to the views with the same ids
 * under a root view, and clears them again in unbind. findRequiredViewAsType throws if an id is
 * missing or has the wrong view type, so the layout must contain all four.
 */
package com.cyravan.maiwo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class BusinessInfoCarSourceExpandFragment_ViewBinding implements Unbinder {
    private BusinessInfoCarSourceExpandFragment target;

    @UiThread
    public BusinessInfoCarSourceExpandFragment_ViewBinding(BusinessInfoCarSourceExpandFragment target, View source) {
        this.target = target;

        // Binding a field here overrides any value that was in it before.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
        target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", LinearLayout.class);
        target.empty_tv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'empty_tv'", TextView.class);
        target.empty_iv = Utils.findRequiredViewAsType(source, R.id.empty_iv, "field 'empty_iv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessInfoCarSourceExpandFragment target = this.target;
        // unbind works only once; a second call throws because target has already been set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's null checks on mRecyclerView and no_data are there for the time after
        // these lines have run.
        target.mRecyclerView = null;
        target.no_data = null;
        target.empty_tv = null;
        target.empty_iv = null;
    }
}
