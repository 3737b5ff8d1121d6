/*
 * Connects StateCommonActivity's view fields to the views with matching ids and forwards clicks on
 * the back, left and right views to its onViewClicked. The constructor looks up each required
 * view, casts it to the field's type and keeps the three clickable views so unbind can detach
 * their listeners. unbind nulls every field and listener, and it throws if the binding has already
 * been cleared.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class StateCommonActivity_ViewBinding implements Unbinder {
  private StateCommonActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these three views.
   */
  private View viewTvBack;

  private View viewLeftButton;

  private View viewRightButton;

  @UiThread
  public StateCommonActivity_ViewBinding(StateCommonActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StateCommonActivity_ViewBinding(final StateCommonActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing from the layout or
    // the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    // DebouncingOnClickListener debounces repeated clicks, so a quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.stateIcon = Utils.findRequiredViewAsType(source, R.id.stateIcon, "field 'stateIcon'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leftButton, "field 'leftButton' and method 'onViewClicked'");
    target.leftButton = Utils.castView(view, R.id.leftButton, "field 'leftButton'", TextView.class);
    viewLeftButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightButton, "field 'rightButton' and method 'onViewClicked'");
    target.rightButton = Utils.castView(view, R.id.rightButton, "field 'rightButton'", TextView.class);
    viewRightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.containerTwo = Utils.findRequiredViewAsType(source, R.id.container_two, "field 'containerTwo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StateCommonActivity target = this.target;
    // target doubles as the "bound" flag: it is nulled next, so a second unbind fails here instead
    // of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.stateIcon = null;
    target.message = null;
    target.leftButton = null;
    target.rightButton = null;
    target.containerTwo = null;

    // The anonymous listeners capture target, so detaching them lets the views stop referencing
    // the activity.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewLeftButton.setOnClickListener(null);
    viewLeftButton = null;
    viewRightButton.setOnClickListener(null);
    viewRightButton = null;
  }
}
