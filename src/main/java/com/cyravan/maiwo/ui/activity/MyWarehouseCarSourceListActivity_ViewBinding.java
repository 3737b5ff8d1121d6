/*
 * Binds the activity's view fields by resource id within a source view, and sends clicks on the
 * back and release views to onViewClicked through debouncing listeners. Those two views are kept
 * so that unbind can remove their listeners. unbind also nulls every bound field and works only
 * once.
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

public class MyWarehouseCarSourceListActivity_ViewBinding implements Unbinder {
    private MyWarehouseCarSourceListActivity target;

    private View backView;
    private View releaseView;

    @UiThread
    public MyWarehouseCarSourceListActivity_ViewBinding(MyWarehouseCarSourceListActivity target) {
        // With no explicit root, views are looked up in the decor view of the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyWarehouseCarSourceListActivity_ViewBinding(final MyWarehouseCarSourceListActivity target, View source) {
        this.target = target;

        // The quoted description is used in the error raised when a required view is missing or
        // has the wrong type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        final View backButtonView = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(backButtonView, R.id.back, "field 'back'", ImageView.class);
        this.backView = backButtonView;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast
        // double tap reaches onViewClicked only once.
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        final View releaseButtonView = Utils.findRequiredView(source, R.id.release_tv, "field 'release_tv' and method 'onViewClicked'");
        target.release_tv = Utils.castView(releaseButtonView, R.id.release_tv, "field 'release_tv'", TextView.class);
        this.releaseView = releaseButtonView;
        releaseButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.contact_us_image = Utils.findRequiredViewAsType(source, R.id.contact_us_image, "field 'contact_us_image'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWarehouseCarSourceListActivity target = this.target;
        // A null target means unbind has already run, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.back = null;
        target.release_tv = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.contact_us_image = null;

        // Clearing the listeners drops their references to the activity, which they hold through
        // target.
        backView.setOnClickListener(null);
        backView = null;
        releaseView.setOnClickListener(null);
        releaseView = null;
    }
}
