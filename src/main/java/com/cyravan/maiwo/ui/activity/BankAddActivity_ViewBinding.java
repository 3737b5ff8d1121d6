/*
 * Connects a BankAddActivity to its layout. It finds each view the activity uses, assigns it to
 * the matching field, and sends clicks on the back, holder, bank name and add views to
 * onViewClicked. The binding must be created after the activity's content view is set and unbound
 * at most once. unbind nulls the activity's fields and removes the four click listeners it
 * installed.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class BankAddActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as already released.
   */
  private BankAddActivity target;

  /**
   * This field and the three below keep the clickable views reachable, so unbind can remove their
   * listeners.
   */
  private View viewBack;

  private View viewCardMaster;

  private View viewBankName;

  private View viewAddBank;

  @UiThread
  public BankAddActivity_ViewBinding(BankAddActivity target) {
    // Uses the decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankAddActivity_ViewBinding(final BankAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The holder field is clickable in every holder mode. onViewClicked decides whether a click
    // does anything.
    view = Utils.findRequiredView(source, R.id.card_master, "field 'mCardMaster' and method 'onViewClicked'");
    target.mCardMaster = Utils.castView(view, R.id.card_master, "field 'mCardMaster'", TextView.class);
    viewCardMaster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The number field has no click binding. The activity adds its focus and text listeners itself
    // in initView.
    target.mBankNumber = Utils.findRequiredViewAsType(source, R.id.bank_number, "field 'mBankNumber'", EditText.class);
    // Clicks on the bank name open the bank picker through the activity's onViewClicked.
    view = Utils.findRequiredView(source, R.id.bank_name, "field 'mBankName' and method 'onViewClicked'");
    target.mBankName = Utils.castView(view, R.id.bank_name, "field 'mBankName'", TextView.class);
    viewBankName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBankSubbranch = Utils.findRequiredViewAsType(source, R.id.bank_subbranch, "field 'mBankSubbranch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_bank, "field 'mAddBank' and method 'onViewClicked'");
    target.mAddBank = Utils.castView(view, R.id.add_bank, "field 'mAddBank'", Button.class);
    viewAddBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBankSubbranchLayout = Utils.findRequiredViewAsType(source, R.id.bank_subbranch_layout, "field 'mBankSubbranchLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankAddActivity target = this.target;
    // A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mCardMaster = null;
    target.mBankNumber = null;
    target.mBankName = null;
    target.mBankSubbranch = null;
    target.mAddBank = null;
    target.mTitle = null;
    target.mBankSubbranchLayout = null;

    // Listener removal must go through the saved views, because the activity fields are already
    // null at this point.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCardMaster.setOnClickListener(null);
    viewCardMaster = null;
    viewBankName.setOnClickListener(null);
    viewBankName = null;
    viewAddBank.setOnClickListener(null);
    viewAddBank = null;
  }
}
