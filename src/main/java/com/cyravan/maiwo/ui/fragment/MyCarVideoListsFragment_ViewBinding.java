/*
 * ButterKnife view binding for MyCarVideoListsFragment. The constructor fills the pager, the two
 * header rows, their title and count text views and both indicators from source by id. unbind
 * clears the same fields again. The indicators are looked up as plain views with no type check,
 * because their fields are declared as View.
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

public class MyCarVideoListsFragment_ViewBinding implements Unbinder {
    private MyCarVideoListsFragment target;

    @UiThread
    public MyCarVideoListsFragment_ViewBinding(MyCarVideoListsFragment target, View source) {
        this.target = target;

        // Every lookup here is required, so a layout missing any of these ids makes the
        // constructor throw with the field's name.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.post_ll = Utils.findRequiredViewAsType(source, R.id.post_ll, "field 'post_ll'", LinearLayout.class);
        target.post_video_check_ll = Utils.findRequiredViewAsType(source, R.id.post_video_check_ll, "field 'post_video_check_ll'", LinearLayout.class);
        target.post_video_count_tv = Utils.findRequiredViewAsType(source, R.id.post_video_count_tv, "field 'post_video_count_tv'", TextView.class);
        target.post_video_check_tv = Utils.findRequiredViewAsType(source, R.id.post_video_check_tv, "field 'post_video_check_tv'", TextView.class);
        target.post_video_tv = Utils.findRequiredViewAsType(source, R.id.post_video_tv, "field 'post_video_tv'", TextView.class);
        target.post_video_check_count_tv = Utils.findRequiredViewAsType(source, R.id.post_video_check_count_tv, "field 'post_video_check_count_tv'", TextView.class);
        target.indicator2 = Utils.findRequiredView(source, R.id.indicator2, "field 'indicator2'");
        target.indicator1 = Utils.findRequiredView(source, R.id.indicator1, "field 'indicator1'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCarVideoListsFragment target = this.target;
        // Stops a second unbind. The target is released before its fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
