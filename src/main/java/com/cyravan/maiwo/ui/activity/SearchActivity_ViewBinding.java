/*
 * Binds SearchActivity's edit box, cancel button and three FrameLayouts to views in a source view,
 * which defaults to the activity's window decor view. The three FrameLayouts are the stacked
 * panels the activity raises with bringToFront. unbind drops the activity reference and nulls the
 * five fields; calling it again throws IllegalStateException because the reference is already
 * gone.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.view.DeleteEditText;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type; the edit box must
        // be a DeleteEditText because the activity registers its clean callback on it.
        target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEditText'", DeleteEditText.class);
        target.mCancelCarSearch = Utils.findRequiredViewAsType(source, R.id.car_search_cancel, "field 'mCancelCarSearch'", TextView.class);
        target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
        target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'mSearchLayout'", FrameLayout.class);
        target.mSearchTipLayout = Utils.findRequiredViewAsType(source, R.id.search_tip_layout, "field 'mSearchTipLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchEditText = null;
        target.mCancelCarSearch = null;
        target.mFragmentContainer = null;
        target.mSearchLayout = null;
        target.mSearchTipLayout = null;
    }
}
