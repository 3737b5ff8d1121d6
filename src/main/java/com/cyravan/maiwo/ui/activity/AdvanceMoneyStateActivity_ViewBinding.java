/*
 * Assigns the ten view fields of AdvanceMoneyStateActivity from a root view and clears them again
 * in unbind. Every lookup is required: a missing ID or a view of another class makes the
 * constructor throw, naming the field from its description string.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class AdvanceMoneyStateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; the null check in unbind depends on this.
   */
  private AdvanceMoneyStateActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public AdvanceMoneyStateActivity_ViewBinding(AdvanceMoneyStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvanceMoneyStateActivity_ViewBinding(AdvanceMoneyStateActivity target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view only has to be a TextView, so a subclass such as a Button also passes the cast. The
    // activity sets this view's text and click listener.
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
    target.ivExamState = Utils.findRequiredViewAsType(source, R.id.ivExamState, "field 'ivExamState'", ImageView.class);
    target.tvExamState = Utils.findRequiredViewAsType(source, R.id.tvExamState, "field 'tvExamState'", TextView.class);
    target.tvExamFail = Utils.findRequiredViewAsType(source, R.id.tvExamFail, "field 'tvExamFail'", TextView.class);
    target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tvExamTime, "field 'tvExamTime'", TextView.class);
    target.llExamTime = Utils.findRequiredViewAsType(source, R.id.llExamTime, "field 'llExamTime'", LinearLayout.class);
    target.tvExamFailCause = Utils.findRequiredViewAsType(source, R.id.tvExamFailCause, "field 'tvExamFailCause'", TextView.class);
    target.llExamCause = Utils.findRequiredViewAsType(source, R.id.llExamCause, "field 'llExamCause'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second call throw instead of nulling the fields twice.
    AdvanceMoneyStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields nulled here are the same ten the constructor assigned. After this, the activity's
    // code must not dereference them.
    target.tvBack = null;
    target.tvTitle = null;
    target.tvSure = null;
    target.ivExamState = null;
    target.tvExamState = null;
    target.tvExamFail = null;
    target.tvExamTime = null;
    target.llExamTime = null;
    target.tvExamFailCause = null;
    target.llExamCause = null;
  }
}
