/*
 * Binds the three view fields of AdvanceMoneyProxyActivity and attaches click listeners to the
 * back label and the send-email button; both listeners forward to the activity's onViewClicked.
 * References to the two clicked views are kept next to the target so that unbind can detach their
 * listeners. The anonymous listeners capture the activity, so detaching them matters as much as
 * nulling the fields.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class AdvanceMoneyProxyActivity_ViewBinding implements Unbinder {
  private AdvanceMoneyProxyActivity target;

  /**
   * Held only so that unbind can remove the listener set on this view.
   */
  private View tvBackView;

  private View btnSendEmailView;

  @UiThread
  public AdvanceMoneyProxyActivity_ViewBinding(AdvanceMoneyProxyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvanceMoneyProxyActivity_ViewBinding(final AdvanceMoneyProxyActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is found once and reused for both the cast field and the listener. castView then
    // throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The library debounces this listener before calling onViewClicked, so rapid repeat taps
    // collapse into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSendEmail, "field 'btnSendEmail' and method 'onViewClicked'");
    target.btnSendEmail = Utils.castView(view, R.id.btnSendEmail, "field 'btnSendEmail'", Button.class);
    btnSendEmailView = view;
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
    AdvanceMoneyProxyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.btnSendEmail = null;

    // Removing the listeners drops the views' hold on the captured activity. unbind assumes the
    // constructor completed, because these fields are only set there.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnSendEmailView.setOnClickListener(null);
    btnSendEmailView = null;
  }
}
