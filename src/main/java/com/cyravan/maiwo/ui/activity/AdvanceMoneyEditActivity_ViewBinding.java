/*
 * Connects the view fields of an AdvanceMoneyEditActivity to views in its layout and later
 * releases them. A constructor looks up each view by resource ID inside a root view, casts it to
 * the declared widget type and stores it straight into the activity's package-visible field.
 * unbind nulls the same fields again. The activity's code may use those fields only between these
 * two calls, and an instance can be unbound only once.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class AdvanceMoneyEditActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, and unbind uses its null
   * value to detect a second call.
   */
  private AdvanceMoneyEditActivity target;

  /**
   * This form searches the activity's whole window through its decor view, so it can only run once
   * the activity's content view has been set; otherwise the required lookups find nothing and
   * throw.
   */
  @UiThread
  public AdvanceMoneyEditActivity_ViewBinding(AdvanceMoneyEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns every field in one pass. source may be any view that contains all 27 IDs, such as the
   * decor view passed by the other constructor.
   */
  @UiThread
  public AdvanceMoneyEditActivity_ViewBinding(AdvanceMoneyEditActivity target, View source) {
    this.target = target;

    // Each lookup is required. If an ID is absent from source, or the view found is not the stated
    // class, the call throws and names the field from its description string. Renaming a layout ID
    // or changing a widget type therefore breaks binding when the screen is created, not later
    // when the field is used.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnPhone = Utils.findRequiredViewAsType(source, R.id.btn_phone, "field 'btnPhone'", Button.class);
    target.tvApplyName = Utils.findRequiredViewAsType(source, R.id.tvApplyName, "field 'tvApplyName'", TextView.class);
    target.tvApplyID = Utils.findRequiredViewAsType(source, R.id.tvApplyID, "field 'tvApplyID'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    target.llDownload = Utils.findRequiredViewAsType(source, R.id.llDownload, "field 'llDownload'", LinearLayout.class);
    target.etCorporationName = Utils.findRequiredViewAsType(source, R.id.etCorporationName, "field 'etCorporationName'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    target.etIDNumber = Utils.findRequiredViewAsType(source, R.id.etIDNumber, "field 'etIDNumber'", EditText.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.etOpenBank = Utils.findRequiredViewAsType(source, R.id.etOpenBank, "field 'etOpenBank'", EditText.class);
    target.etBranchBank = Utils.findRequiredViewAsType(source, R.id.etBranchBank, "field 'etBranchBank'", EditText.class);
    target.etBankNumber = Utils.findRequiredViewAsType(source, R.id.etBankNumber, "field 'etBankNumber'", EditText.class);
    target.llGivePower = Utils.findRequiredViewAsType(source, R.id.llGivePower, "field 'llGivePower'", LinearLayout.class);
    target.llUserPermit = Utils.findRequiredViewAsType(source, R.id.llUserPermit, "field 'llUserPermit'", LinearLayout.class);
    target.llIDCardFront = Utils.findRequiredViewAsType(source, R.id.llIDCardFront, "field 'llIDCardFront'", LinearLayout.class);
    target.llIDCardBack = Utils.findRequiredViewAsType(source, R.id.llIDCardBack, "field 'llIDCardBack'", LinearLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.ivGivePower = Utils.findRequiredViewAsType(source, R.id.ivGivePower, "field 'ivGivePower'", ImageView.class);
    target.ivUserPermit = Utils.findRequiredViewAsType(source, R.id.ivUserPermit, "field 'ivUserPermit'", ImageView.class);
    target.ivIDCardFront = Utils.findRequiredViewAsType(source, R.id.ivIDCardFront, "field 'ivIDCardFront'", ImageView.class);
    target.ivIDCardBack = Utils.findRequiredViewAsType(source, R.id.ivIDCardBack, "field 'ivIDCardBack'", ImageView.class);
    target.tvGivePower = Utils.findRequiredViewAsType(source, R.id.tvGivePower, "field 'tvGivePower'", TextView.class);
    target.tvUserPermit = Utils.findRequiredViewAsType(source, R.id.tvUserPermit, "field 'tvUserPermit'", TextView.class);
    target.tvIDCardFront = Utils.findRequiredViewAsType(source, R.id.tvIDCardFront, "field 'tvIDCardFront'", TextView.class);
    target.tvIDCardBack = Utils.findRequiredViewAsType(source, R.id.tvIDCardBack, "field 'tvIDCardBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and clears the instance field before touching any view, so a
    // repeated call throws instead of working on an activity that was already unbound.
    AdvanceMoneyEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor set, so the activity keeps no references to its
    // views after unbinding. When a view is added or removed, this list and the constructor's list
    // must be changed together.
    target.tvBack = null;
    target.tvTitle = null;
    target.btnPhone = null;
    target.tvApplyName = null;
    target.tvApplyID = null;
    target.tvPhoneNumber = null;
    target.llDownload = null;
    target.etCorporationName = null;
    target.etPhoneNumber = null;
    target.etIDNumber = null;
    target.tvCompanyName = null;
    target.etOpenBank = null;
    target.etBranchBank = null;
    target.etBankNumber = null;
    target.llGivePower = null;
    target.llUserPermit = null;
    target.llIDCardFront = null;
    target.llIDCardBack = null;
    target.btnSubmit = null;
    target.ivGivePower = null;
    target.ivUserPermit = null;
    target.ivIDCardFront = null;
    target.ivIDCardBack = null;
    target.tvGivePower = null;
    target.tvUserPermit = null;
    target.tvIDCardFront = null;
    target.tvIDCardBack = null;
  }
}
