/*
 * Binds MyCarSourceListActivity's annotated fields to views found by id under the given root, and
 * connects clicks on the back and release views to onViewClicked. Both click listeners are
 * DebouncingOnClickListener instances, and each view is kept in a field so unbind can detach it.
 * Lookups must happen after the layout is inflated, because a required view that is missing makes
 * the binding fail. unbind nulls every bound field and both listeners, and a second call throws.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class MyCarSourceListActivity_ViewBinding implements Unbinder {
    private MyCarSourceListActivity target;

    private View viewBack;
    private View viewReleaseTv;

    @UiThread
    public MyCarSourceListActivity_ViewBinding(MyCarSourceListActivity target) {
        // Searches the full window when no root is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCarSourceListActivity_ViewBinding(final MyCarSourceListActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        // The back view is stored in a field and also wired to the shared onViewClicked handler,
        // which receives the clicked view.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.release_tv, "field 'release_tv' and method 'onViewClicked'");
        target.release_tv = Utils.castView(view, R.id.release_tv, "field 'release_tv'", TextView.class);
        viewReleaseTv = view;
        // Both views call the same method, and onViewClicked tells them apart by switching on
        // v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.contact_us_image = Utils.findRequiredViewAsType(source, R.id.contact_us_image, "field 'contact_us_image'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCarSourceListActivity target = this.target;
        // A second unbind throws IllegalStateException rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.back = null;
        target.release_tv = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.contact_us_image = null;

        // Removing both listeners stops a later tap from calling into the released activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewReleaseTv.setOnClickListener(null);
        viewReleaseTv = null;
    }
}
