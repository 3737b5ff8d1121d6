/*
 * Connects CancelFindCarActivity's annotated fields to the matching views in its layout. Clicks on
 * back, apply, my-find-car and home are routed to onViewClicked through debouncing listeners. The
 * constructor finds each view by id, casts it to the field's type, and keeps the four clickable
 * views so unbind can detach their listeners later. unbind clears every field and listener and
 * nulls the target, so calling it a second time throws.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class CancelFindCarActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CancelFindCarActivity target;

  /**
   * tvBackView and the three View fields after it hold the clickable views, so unbind can remove
   * their listeners after the target's fields are cleared.
   */
  private View tvBackView;

  private View complainApplyView;

  private View myFindCarView;

  private View homeView;

  @UiThread
  public CancelFindCarActivity_ViewBinding(CancelFindCarActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelFindCarActivity_ViewBinding(final CancelFindCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and the
    // method, so the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which finds the view and casts it
    // in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.complaintOne = Utils.findRequiredViewAsType(source, R.id.complaint_one, "field 'complaintOne'", RadioButton.class);
    target.complaintTwo = Utils.findRequiredViewAsType(source, R.id.complaint_two, "field 'complaintTwo'", RadioButton.class);
    target.complaintThree = Utils.findRequiredViewAsType(source, R.id.complaint_three, "field 'complaintThree'", RadioButton.class);
    target.complaintOther = Utils.findRequiredViewAsType(source, R.id.complaint_other, "field 'complaintOther'", RadioButton.class);
    target.complaintGroup = Utils.findRequiredViewAsType(source, R.id.complaint_group, "field 'complaintGroup'", RadioGroup.class);
    target.complaintInputMessage = Utils.findRequiredViewAsType(source, R.id.complaint_input_message, "field 'complaintInputMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.complain_apply, "field 'complainApply' and method 'onViewClicked'");
    target.complainApply = Utils.castView(view, R.id.complain_apply, "field 'complainApply'", Button.class);
    complainApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_find_car, "field 'myFindCar' and method 'onViewClicked'");
    target.myFindCar = Utils.castView(view, R.id.my_find_car, "field 'myFindCar'", TextView.class);
    myFindCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home, "field 'home' and method 'onViewClicked'");
    target.home = Utils.castView(view, R.id.home, "field 'home'", TextView.class);
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.containerTwo = Utils.findRequiredViewAsType(source, R.id.container_two, "field 'containerTwo'", LinearLayout.class);
    target.containerOne = Utils.findRequiredViewAsType(source, R.id.container_one, "field 'containerOne'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelFindCarActivity target = this.target;
    // Guard against a second unbind: target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.complaintOne = null;
    target.complaintTwo = null;
    target.complaintThree = null;
    target.complaintOther = null;
    target.complaintGroup = null;
    target.complaintInputMessage = null;
    target.complainApply = null;
    target.myFindCar = null;
    target.home = null;
    target.containerTwo = null;
    target.containerOne = null;

    // Detaching the listeners keeps these views from holding references that lead back to the
    // released activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    complainApplyView.setOnClickListener(null);
    complainApplyView = null;
    myFindCarView.setOnClickListener(null);
    myFindCarView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
