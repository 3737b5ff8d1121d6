/*
 * Wires NormalInputActivity's annotated fields and its click handler using ButterKnife's internal
 * helpers. The constructor looks up each id under the given root view and assigns the activity's
 * fields, attaching debounced click listeners that forward back and complete clicks to
 * onViewClicked. unbind reverses this exactly once, nulling the fields and detaching the
 * listeners.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class NormalInputActivity_ViewBinding implements Unbinder {
  private NormalInputActivity target;

  private View viewSelectBack;

  private View viewComplete;

  @UiThread
  public NormalInputActivity_ViewBinding(NormalInputActivity target) {
    // Uses the window's decor view as the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalInputActivity_ViewBinding(final NormalInputActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing or its view has the wrong type, naming the
    // field in the message.
    target.mDeleteEditText = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mDeleteEditText'", EditText.class);
    target.mTvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'mTvItemTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_company_List, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.select_back, "field 'mSelectBack' and method 'onViewClicked'");
    target.mSelectBack = Utils.castView(view, R.id.select_back, "field 'mSelectBack'", ImageView.class);
    viewSelectBack = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete, "field 'mComplete' and method 'onViewClicked'");
    target.mComplete = Utils.castView(view, R.id.complete, "field 'mComplete'", TextView.class);
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'mUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalInputActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeleteEditText = null;
    target.mTvItemTitle = null;
    target.mRecyclerView = null;
    target.mSelectBack = null;
    target.mComplete = null;
    target.mTitle = null;
    target.mUnit = null;

    // Detaching the listeners stops the views from keeping a reference to the activity.
    viewSelectBack.setOnClickListener(null);
    viewSelectBack = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
  }
}
