/*
 * Binds the OrderGetSubsidyActivity layout's back button, title, add-video panel, video thumbnail
 * and apply text into that activity's fields. Clicks on the four clickable ones go through
 * debouncing listeners to onViewClicked(View), which branches on the view id. A missing id or a
 * wrong widget type throws IllegalStateException naming the field. unbind clears the fields and
 * detaches the listeners, and throws if it is called a second time.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class OrderGetSubsidyActivity_ViewBinding implements Unbinder {
    private OrderGetSubsidyActivity target;

    private View viewBack;
    private View viewLlAddVideo;
    private View viewIvVideoImage;
    private View viewTvApply;

    @UiThread
    public OrderGetSubsidyActivity_ViewBinding(OrderGetSubsidyActivity target) {
        // Roots the lookup at the decor view, so the content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderGetSubsidyActivity_ViewBinding(final OrderGetSubsidyActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed along so the single handler can tell the four targets
                // apart by id.
                target.onViewClicked(v);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llAddVideo, "field 'mLlAddVideo' and method 'onViewClicked'");
        target.mLlAddVideo = Utils.castView(view, R.id.llAddVideo, "field 'mLlAddVideo'", LinearLayout.class);
        viewLlAddVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The thumbnail is clickable as well as the add panel, and both reach the same chooser
        // branch in the activity.
        view = Utils.findRequiredView(source, R.id.ivVideoImage, "field 'mIvVideoImage' and method 'onViewClicked'");
        target.mIvVideoImage = Utils.castView(view, R.id.ivVideoImage, "field 'mIvVideoImage'", ImageView.class);
        viewIvVideoImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvApply, "field 'mTvApply' and method 'onViewClicked'");
        target.mTvApply = Utils.castView(view, R.id.tvApply, "field 'mTvApply'", TextView.class);
        viewTvApply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderGetSubsidyActivity target = this.target;
        // this.target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mLlAddVideo = null;
        target.mIvVideoImage = null;
        target.mTvApply = null;

        // Detaching matters because each anonymous listener holds the final target reference.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewLlAddVideo.setOnClickListener(null);
        viewLlAddVideo = null;
        viewIvVideoImage.setOnClickListener(null);
        viewIvVideoImage = null;
        viewTvApply.setOnClickListener(null);
        viewTvApply = null;
    }
}
