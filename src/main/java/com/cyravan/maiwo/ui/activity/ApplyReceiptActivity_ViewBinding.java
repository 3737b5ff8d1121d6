/*
 * Finds the views of an ApplyReceiptActivity's layout, stores them in the activity's fields, and
 * sends clicks on the back, area-select and apply views to the activity's onViewClicked. unbind
 * later undoes all of this. The constructor must run after the activity's content view is set,
 * because each required lookup throws when its id is missing. The three View fields keep the
 * clicked views so unbind can detach their listeners after the activity's own fields are nulled.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class ApplyReceiptActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. It is null afterwards, and that null is how a second unbind is detected.
   */
  private ApplyReceiptActivity target;

  /**
   * This field and the two below hold the clickable views apart from the activity fields, so
   * unbind can still reach them after nulling target.mBack and the others.
   */
  private View viewBack;

  private View viewReceiptSelectArea;

  private View viewApply;

  @UiThread
  public ApplyReceiptActivity_ViewBinding(ApplyReceiptActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyReceiptActivity_ViewBinding(final ApplyReceiptActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap on back reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are looked up and cast in one step. A view of the wrong type
    // fails here, and the field name appears in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mCompanyType = Utils.findRequiredViewAsType(source, R.id.companyType, "field 'mCompanyType'", RadioButton.class);
    target.mPersonType = Utils.findRequiredViewAsType(source, R.id.personType, "field 'mPersonType'", RadioButton.class);
    target.mReceiptType = Utils.findRequiredViewAsType(source, R.id.receipt_type, "field 'mReceiptType'", RadioGroup.class);
    target.mReceiptTitle = Utils.findRequiredViewAsType(source, R.id.receipt_title, "field 'mReceiptTitle'", EditText.class);
    target.mReceiptNumber = Utils.findRequiredViewAsType(source, R.id.receipt_number, "field 'mReceiptNumber'", EditText.class);
    target.mReceiptMoney = Utils.findRequiredViewAsType(source, R.id.receipt_money, "field 'mReceiptMoney'", TextView.class);
    target.mReceiptMoreInfo = Utils.findRequiredViewAsType(source, R.id.receipt_more_info, "field 'mReceiptMoreInfo'", EditText.class);
    target.mReceiptPersonName = Utils.findRequiredViewAsType(source, R.id.receipt_person_name, "field 'mReceiptPersonName'", EditText.class);
    target.mReceiptPhone = Utils.findRequiredViewAsType(source, R.id.receipt_phone, "field 'mReceiptPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.receipt_select_area, "field 'mReceiptSelectArea' and method 'onViewClicked'");
    target.mReceiptSelectArea = Utils.castView(view, R.id.receipt_select_area, "field 'mReceiptSelectArea'", TextView.class);
    viewReceiptSelectArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mReceiptDetailArea = Utils.findRequiredViewAsType(source, R.id.receipt_detail_area, "field 'mReceiptDetailArea'", EditText.class);
    view = Utils.findRequiredView(source, R.id.apply, "field 'mApply' and method 'onViewClicked'");
    target.mApply = Utils.castView(view, R.id.apply, "field 'mApply'", Button.class);
    viewApply = view;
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
    ApplyReceiptActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old views be collected. Any use of these fields after unbind
    // hits a null.
    target.mBack = null;
    target.mTitle = null;
    target.mCompanyType = null;
    target.mPersonType = null;
    target.mReceiptType = null;
    target.mReceiptTitle = null;
    target.mReceiptNumber = null;
    target.mReceiptMoney = null;
    target.mReceiptMoreInfo = null;
    target.mReceiptPersonName = null;
    target.mReceiptPhone = null;
    target.mReceiptSelectArea = null;
    target.mReceiptDetailArea = null;
    target.mApply = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the activity
    // through target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewReceiptSelectArea.setOnClickListener(null);
    viewReceiptSelectArea = null;
    viewApply.setOnClickListener(null);
    viewApply = null;
  }
}
