/*
 * Finds the five views of MySellOrBuySearchActivity by id under a root view and stores them in its
 * fields, then sets those fields back to null on unbind. Each lookup is required and typed, so a
 * missing id or a view of another class throws at binding time rather than later.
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
import com.cyravan.maiwo.ui.view.DeleteEditText;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class MySellOrBuySearchActivity_ViewBinding implements Unbinder {
  private MySellOrBuySearchActivity target;

  @UiThread
  public MySellOrBuySearchActivity_ViewBinding(MySellOrBuySearchActivity target) {
    // Uses the activity's decor view as the root, so binding has to happen after the layout has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySellOrBuySearchActivity_ViewBinding(MySellOrBuySearchActivity target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", DeleteEditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
    target.llNoResult = Utils.findRequiredViewAsType(source, R.id.llNoResult, "field 'llNoResult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySellOrBuySearchActivity target = this.target;
    // unbind can run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.mRecyclerView = null;
    target.llNoResult = null;
  }
}
