/*
 * ButterKnife view binding for MyCarVideoLikeListFragment. The constructor finds each bound
 * field's view by id in source and assigns it, and throws with the field's name when a required
 * view is missing or of the wrong type. unbind clears the same four fields, which is why the
 * fragment null-checks mRecyclerView and no_data.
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

public class MyCarVideoLikeListFragment_ViewBinding implements Unbinder {
    private MyCarVideoLikeListFragment target;

    @UiThread
    public MyCarVideoLikeListFragment_ViewBinding(MyCarVideoLikeListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
        target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", LinearLayout.class);
        target.empty_iv = Utils.findRequiredViewAsType(source, R.id.empty_iv, "field 'empty_iv'", ImageView.class);
        target.empty_tv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'empty_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCarVideoLikeListFragment target = this.target;
        // A second unbind throws, because the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.no_data = null;
        target.empty_iv = null;
        target.empty_tv = null;
    }
}
