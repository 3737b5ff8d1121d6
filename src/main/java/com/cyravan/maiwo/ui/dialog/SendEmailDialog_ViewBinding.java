/*
 * Connects SendEmailDialog's annotated fields to the views in its window and routes clicks on the
 * send button and close icon to onViewClicked. Each lookup throws if a required id is missing or
 * the view has the wrong type. unbind() undoes all of this once: it clears the fields and
 * listeners, and it throws if called again.
 */
package com.cyravan.maiwo.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class SendEmailDialog_ViewBinding implements Unbinder {
  private SendEmailDialog target;

  /**
   * These references are kept so unbind() can remove the click listeners after the target's fields
   * have been cleared.
   */
  private View sendEmailView;
  private View closeIconView;

  @UiThread
  public SendEmailDialog_ViewBinding(SendEmailDialog target) {
    // Searches the dialog's decor view, so the dialog's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendEmailDialog_ViewBinding(final SendEmailDialog target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEmailEdit = Utils.findRequiredViewAsType(source, R.id.email_edit, "field 'mEmailEdit'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.send_email, "field 'mSendEmail' and method 'onViewClicked'");
    target.mSendEmail = Utils.castView(view, R.id.send_email, "field 'mSendEmail'", Button.class);
    sendEmailView = view;
    // The debouncing listener drops rapid repeat clicks, so a fast double tap is handled only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_close_icon, "field 'mDialogCloseIcon' and method 'onViewClicked'");
    target.mDialogCloseIcon = Utils.castView(view, R.id.dialog_close_icon, "field 'mDialogCloseIcon'", ImageView.class);
    closeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEmailTips = Utils.findRequiredViewAsType(source, R.id.email_tips, "field 'mEmailTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendEmailDialog target = this.target;
    // A second unbind() fails here, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEmailEdit = null;
    target.mSendEmail = null;
    target.mDialogCloseIcon = null;
    target.mEmailTips = null;

    sendEmailView.setOnClickListener(null);
    sendEmailView = null;
    closeIconView.setOnClickListener(null);
    closeIconView = null;
  }
}
