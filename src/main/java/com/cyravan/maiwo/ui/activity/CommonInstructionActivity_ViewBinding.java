/*
 * Finds the back button, title and content image of the instruction screen, routes back clicks to
 * onViewClicked through a debouncing listener, and clears the fields and the listener on unbind.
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

public class CommonInstructionActivity_ViewBinding implements Unbinder {
  private CommonInstructionActivity target;

  /**
   * Holds the back view so unbind can remove its click listener; otherwise the view would keep the
   * activity reachable through that listener, which captures target.
   */
  private View backView;

  @UiThread
  public CommonInstructionActivity_ViewBinding(CommonInstructionActivity target) {
    // Uses the decor view as the search root, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonInstructionActivity_ViewBinding(final CommonInstructionActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonInstructionActivity target = this.target;
    // unbind may be called once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mContent = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
