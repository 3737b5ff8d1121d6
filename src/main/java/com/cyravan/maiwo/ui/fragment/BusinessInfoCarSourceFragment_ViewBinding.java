/*
 * Binds the nine view fields of BusinessInfoCarSourceFragment to the views with the same ids under
 * a root view, and sets them back to null in unbind. Each lookup is required, so a layout without
 * one of these ids throws while binding. Seven fields are also checked for their type: the pager,
 * two LinearLayout rows and four TextView labels.
 */
package com.cyravan.maiwo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class BusinessInfoCarSourceFragment_ViewBinding implements Unbinder {
    private BusinessInfoCarSourceFragment target;

    @UiThread
    public BusinessInfoCarSourceFragment_ViewBinding(BusinessInfoCarSourceFragment target, View source) {
        this.target = target;

        // A view whose class does not match the expected type makes binding throw instead of
        // leaving the field unset.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.post_ll = Utils.findRequiredViewAsType(source, R.id.post_ll, "field 'post_ll'", LinearLayout.class);
        target.post_video_check_ll = Utils.findRequiredViewAsType(source, R.id.post_video_check_ll, "field 'post_video_check_ll'", LinearLayout.class);
        target.post_video_count_tv = Utils.findRequiredViewAsType(source, R.id.post_video_count_tv, "field 'post_video_count_tv'", TextView.class);
        target.post_video_check_tv = Utils.findRequiredViewAsType(source, R.id.post_video_check_tv, "field 'post_video_check_tv'", TextView.class);
        target.post_video_tv = Utils.findRequiredViewAsType(source, R.id.post_video_tv, "field 'post_video_tv'", TextView.class);
        target.post_video_check_count_tv = Utils.findRequiredViewAsType(source, R.id.post_video_check_count_tv, "field 'post_video_check_count_tv'", TextView.class);
        // The indicators are bound as plain View, so any view type with these ids is accepted;
        // only visibility is changed on them.
        target.indicator2 = Utils.findRequiredView(source, R.id.indicator2, "field 'indicator2'");
        target.indicator1 = Utils.findRequiredView(source, R.id.indicator1, "field 'indicator1'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessInfoCarSourceFragment target = this.target;
        // unbind may run only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any callback that touches these fields, such as selectTab or the header
        // clicks, would hit null.
        target.mViewPager = null;
        target.post_ll = null;
        target.post_video_check_ll = null;
        target.post_video_count_tv = null;
        target.post_video_check_tv = null;
        target.post_video_tv = null;
        target.post_video_check_count_tv = null;
        target.indicator2 = null;
        target.indicator1 = null;
    }
}
