/*
 * Wires the header views of a GroupBuyListAdapter.HeadViewHolder to views found under the inflated
 * header row, and clears them again on unbind, which may run only once.
 */
package com.cyravan.maiwo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class GroupBuyListAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Set until unbind. Null afterwards marks the binding as cleared.
   */
  private GroupBuyListAdapter.HeadViewHolder target;

  @UiThread
  public GroupBuyListAdapter$HeadViewHolder_ViewBinding(GroupBuyListAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, so a header layout
    // without message, title or root_layout fails at bind time rather than on first use.
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rootLayout = Utils.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyListAdapter.HeadViewHolder target = this.target;
    // A second unbind is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.title = null;
    target.rootLayout = null;
  }
}
