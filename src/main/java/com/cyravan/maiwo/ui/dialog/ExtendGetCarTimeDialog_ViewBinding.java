/*
 * Connects the annotated fields and the click handler of ExtendGetCarTimeDialog to the views of
 * its layout, and undoes that in unbind. The constructor finds each view by id under a source
 * view, assigns it to the dialog's fields, and routes clicks on both buttons to onViewClicked
 * through debouncing listeners. The two button views are kept here so that unbind can detach their
 * listeners after the dialog's fields are nulled.
 */
package com.cyravan.maiwo.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class ExtendGetCarTimeDialog_ViewBinding implements Unbinder {
  private ExtendGetCarTimeDialog target;

  private View negativeButtonView;
  private View positiveButtonView;

  @UiThread
  public ExtendGetCarTimeDialog_ViewBinding(ExtendGetCarTimeDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtendGetCarTimeDialog_ViewBinding(final ExtendGetCarTimeDialog target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.negativeButton, "field 'mNegativeButton' and method 'onViewClicked'");
    target.mNegativeButton = Utils.castView(view, R.id.negativeButton, "field 'mNegativeButton'", Button.class);
    negativeButtonView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it forwards the clicked view
    // to onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.positiveButton, "field 'mPositiveButton' and method 'onViewClicked'");
    target.mPositiveButton = Utils.castView(view, R.id.positiveButton, "field 'mPositiveButton'", Button.class);
    positiveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtendGetCarTimeDialog target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMessage = null;
    target.mNegativeButton = null;
    target.mPositiveButton = null;

    // Detaching the listeners drops the anonymous classes' references to the captured dialog.
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
  }
}
