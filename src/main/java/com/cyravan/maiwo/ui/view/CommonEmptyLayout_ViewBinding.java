/*
 * Binder for CommonEmptyLayout. It looks up the icon, message, action button and root layout by
 * id, assigns them to the view's fields, and nulls them on unbind.
 */
package com.cyravan.maiwo.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class CommonEmptyLayout_ViewBinding implements Unbinder {
  private CommonEmptyLayout target;

  @UiThread
  public CommonEmptyLayout_ViewBinding(CommonEmptyLayout target) {
    // Uses the view itself as the search root for its children.
    this(target, target);
  }

  @UiThread
  public CommonEmptyLayout_ViewBinding(CommonEmptyLayout target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, so a layout mismatch
    // shows up as soon as the view is built.
    target.mEmptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'mEmptyIcon'", ImageView.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
    target.mEmptyButton = Utils.findRequiredViewAsType(source, R.id.btn_empty, "field 'mEmptyButton'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CommonEmptyLayout target = this.target;
    // Guards against a double unbind; the target is then cleared so the binder cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyIcon = null;
    target.mEmptyText = null;
    target.mEmptyButton = null;
    target.layout = null;
  }
}
