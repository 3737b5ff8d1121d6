/*
 * Binds MySellOrBuyCarActivity's five @BindView fields to views found by id under a root view,
 * with a typed cast for each, and nulls the same fields in matching order on unbind.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class MySellOrBuyCarActivity_ViewBinding implements Unbinder {
  private MySellOrBuyCarActivity target;

  @UiThread
  public MySellOrBuyCarActivity_ViewBinding(MySellOrBuyCarActivity target) {
    // Searches the whole window from its decor view, so it works only after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySellOrBuyCarActivity_ViewBinding(MySellOrBuyCarActivity target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySellOrBuyCarActivity target = this.target;
    // A second unbind throws, because the first one cleared target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.phone = null;
    target.container = null;
    target.ivSearch = null;
  }
}
