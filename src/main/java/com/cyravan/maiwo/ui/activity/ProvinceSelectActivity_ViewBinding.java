/*
 * Connects the activity's five annotated fields to views found by id and routes clicks on the back
 * and complete views to onViewClicked. Those two views are kept so unbind can remove their
 * listeners. unbind reverses the work and can run only once.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class ProvinceSelectActivity_ViewBinding implements Unbinder {
  private ProvinceSelectActivity target;

  private View viewBack;

  private View viewSelectComplete;

  @UiThread
  public ProvinceSelectActivity_ViewBinding(ProvinceSelectActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProvinceSelectActivity_ViewBinding(final ProvinceSelectActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description when the id is absent; the same view
    // feeds both the field and the click hook.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession and passes one
    // on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIndexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'mIndexableLayout'", IndexableLayout.class);
    view = Utils.findRequiredView(source, R.id.select_complete, "field 'mSelectComplete' and method 'onViewClicked'");
    target.mSelectComplete = Utils.castView(view, R.id.select_complete, "field 'mSelectComplete'", TextView.class);
    viewSelectComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSelectTip = Utils.findRequiredViewAsType(source, R.id.tvSelectTip, "field 'mTvSelectTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvinceSelectActivity target = this.target;
    // Clearing the target first makes a second unbind throw instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mIndexableLayout = null;
    target.mSelectComplete = null;
    target.mTvSelectTip = null;

    // Listeners are detached so these views no longer call back into the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSelectComplete.setOnClickListener(null);
    viewSelectComplete = null;
  }
}
