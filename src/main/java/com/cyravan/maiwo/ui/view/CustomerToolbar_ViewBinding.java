/*
 * Connects a CustomerToolbar to the child views of its inflated layout. The constructor looks up
 * each id in the source view and writes the result into the toolbar's package-visible fields.
 * unbind reverses this by nulling those fields and dropping the toolbar reference.
 * ButterKnife.bind in CustomerToolbar.onFinishInflate reaches this class by its name.
 */
package com.cyravan.maiwo.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class CustomerToolbar_ViewBinding implements Unbinder {
  private CustomerToolbar toolbar;

  @UiThread
  public CustomerToolbar_ViewBinding(CustomerToolbar toolbar) {
    // With no separate source, the toolbar itself is searched, which works because the layout was
    // inflated into it.
    this(toolbar, toolbar);
  }

  @UiThread
  public CustomerToolbar_ViewBinding(CustomerToolbar toolbar, View source) {
    this.toolbar = toolbar;

    // findRequiredViewAsType throws if an id is absent or the view has a different class, so
    // layout mismatches fail at bind time rather than on first use.
    toolbar.toolbarRoot = Utils.findRequiredViewAsType(source, R.id.toolbarRoot, "field 'toolbarRoot'", RelativeLayout.class);
    toolbar.toolbarLeftImageView = Utils.findRequiredViewAsType(source, R.id.toolbarLeftImageView, "field 'toolbarLeftImageView'", ImageView.class);
    toolbar.toolbarTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbarTitleTextView, "field 'toolbarTitleTextView'", TextView.class);
    toolbar.toolbarRightImageView1 = Utils.findRequiredViewAsType(source, R.id.toolbarRightImageView1, "field 'toolbarRightImageView1'", ImageView.class);
    toolbar.toolbarRightImageView2 = Utils.findRequiredViewAsType(source, R.id.toolbarRightImageView2, "field 'toolbarRightImageView2'", ImageView.class);
    toolbar.toolbarRightTextView = Utils.findRequiredViewAsType(source, R.id.toolbarRightTextView, "field 'toolbarRightTextView'", TextView.class);
    // The divider is bound as a plain View, so only its presence is required, not any particular
    // type.
    toolbar.toolbarDivider = Utils.findRequiredView(source, R.id.toolbarDivider, "field 'toolbarDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerToolbar target = this.toolbar;
    // The reference is cleared below, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.toolbar = null;

    target.toolbarRoot = null;
    target.toolbarLeftImageView = null;
    target.toolbarTitleTextView = null;
    target.toolbarRightImageView1 = null;
    target.toolbarRightImageView2 = null;
    target.toolbarRightTextView = null;
    target.toolbarDivider = null;
  }
}
