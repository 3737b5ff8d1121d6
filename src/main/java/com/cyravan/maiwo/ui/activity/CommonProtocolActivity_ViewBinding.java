/*
 * Connects CommonProtocolActivity's fields mBack, mTitle and mContent to its layout views through
 * ButterKnife, and routes clicks on the back view to onViewClicked. unbind reverses this: it
 * clears the fields and the listener, and it can run only once.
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

public class CommonProtocolActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. unbind uses this to refuse a second call.
   */
  private CommonProtocolActivity target;

  private View backView;

  @UiThread
  public CommonProtocolActivity_ViewBinding(CommonProtocolActivity target) {
    // With no root given, views are looked up from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonProtocolActivity_ViewBinding(final CommonProtocolActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the layout has no such id, so a
    // renamed id fails at bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    // Kept so unbind can remove the click listener it attaches here.
    backView = view;
    // ButterKnife's debouncing listener drops clicks that arrive right after a previous one, so a
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonProtocolActivity target = this.target;
    // A second unbind throws instead of failing silently on the null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mContent = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
