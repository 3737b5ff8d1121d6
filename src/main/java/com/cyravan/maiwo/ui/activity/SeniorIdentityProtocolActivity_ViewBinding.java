/*
 * Binds SeniorIdentityProtocolActivity's four views from its layout and routes clicks on the back
 * button and the send-email button to onViewClicked(View), which tells them apart by id. The two
 * clickable views are also kept here, because unbind() nulls the activity's fields first and then
 * needs them to remove the listeners.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class SeniorIdentityProtocolActivity_ViewBinding implements Unbinder {
  private SeniorIdentityProtocolActivity target;

  /**
   * Kept only so unbind() can remove this view's listener.
   */
  private View viewBack;

  private View viewSendEmail;

  /**
   * Uses the window's decor view as the root, so the content view must be set before this runs.
   */
  @UiThread
  public SeniorIdentityProtocolActivity_ViewBinding(SeniorIdentityProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The first missing or wrongly typed view throws IllegalStateException and stops binding there.
   */
  @UiThread
  public SeniorIdentityProtocolActivity_ViewBinding(final SeniorIdentityProtocolActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views call the same handler with the clicked view, so the handler can
        // switch on its id.
        target.onViewClicked(v);
      }
    });
    target.mSeniorIdentityProtocol = Utils.findRequiredViewAsType(source, R.id.senior_identity_protocol, "field 'mSeniorIdentityProtocol'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.send_email, "field 'mSendEmail' and method 'onViewClicked'");
    // mSendEmail must be a Button, or castView throws.
    target.mSendEmail = Utils.castView(view, R.id.send_email, "field 'mSendEmail'", Button.class);
    viewSendEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target first lets its fields be cleared after this.target is nulled; a second call
    // finds null and throws.
    SeniorIdentityProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mSeniorIdentityProtocol = null;
    target.mSendEmail = null;
    target.mTitle = null;

    // Removing both listeners drops their hold on the activity captured as target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSendEmail.setOnClickListener(null);
    viewSendEmail = null;
  }
}
