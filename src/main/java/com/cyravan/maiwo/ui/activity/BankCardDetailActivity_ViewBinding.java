/*
 * Wires a BankCardDetailActivity to its layout. Each field gets its view from the decor view, and
 * clicks on back and remove reach onViewClicked. unbind may be called once; it nulls the fields
 * and detaches the two click listeners.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class BankCardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while the binding is active.
   */
  private BankCardDetailActivity target;

  /**
   * This field and the one below are saved so unbind can detach their listeners after the activity
   * fields are nulled.
   */
  private View viewBack;

  private View viewRemoveBankCard;

  @UiThread
  public BankCardDetailActivity_ViewBinding(BankCardDetailActivity target) {
    // The activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardDetailActivity_ViewBinding(final BankCardDetailActivity target, View source) {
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
    target.mCardMaster = Utils.findRequiredViewAsType(source, R.id.card_master, "field 'mCardMaster'", TextView.class);
    // The number and holder are bound as plain TextViews and take no click binding here.
    target.mBankNumber = Utils.findRequiredViewAsType(source, R.id.bank_number, "field 'mBankNumber'", TextView.class);
    target.mBankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'mBankName'", TextView.class);
    target.mBankSubbranch = Utils.findRequiredViewAsType(source, R.id.bank_subbranch, "field 'mBankSubbranch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.remove_bank_card, "field 'mRemoveBankCard' and method 'onViewClicked'");
    target.mRemoveBankCard = Utils.castView(view, R.id.remove_bank_card, "field 'mRemoveBankCard'", Button.class);
    viewRemoveBankCard = view;
    // Debounced, so a quick double tap on remove opens the confirm dialog only once.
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
    BankCardDetailActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mCardMaster = null;
    target.mBankNumber = null;
    target.mBankName = null;
    target.mBankSubbranch = null;
    target.mRemoveBankCard = null;
    target.mTitle = null;
    target.mBankSubbranchLayout = null;

    // Detaching the listeners drops their references to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRemoveBankCard.setOnClickListener(null);
    viewRemoveBankCard = null;
  }
}
