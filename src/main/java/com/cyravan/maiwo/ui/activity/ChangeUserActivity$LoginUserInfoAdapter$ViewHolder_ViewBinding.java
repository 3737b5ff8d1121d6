/*
 * Generated ButterKnife binding for the account-list row holder. The constructor finds the company
 * text, user-id text and root layout in the row view and stores them on the holder, and unbind
 * clears them. Each lookup throws if the id is missing or the view has another type.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class ChangeUserActivity$LoginUserInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChangeUserActivity.LoginUserInfoAdapter.ViewHolder target;

  @UiThread
  public ChangeUserActivity$LoginUserInfoAdapter$ViewHolder_ViewBinding(
      ChangeUserActivity.LoginUserInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mCompanyInfo = Utils.findRequiredViewAsType(source, R.id.company_info, "field 'mCompanyInfo'", TextView.class);
    target.mUserId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'mUserId'", TextView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", LinearLayout.class
        );
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeUserActivity.LoginUserInfoAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCompanyInfo = null;
    target.mUserId = null;
    target.mRootLayout = null;
  }
}
