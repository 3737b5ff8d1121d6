/*
 * Assigns the detail screen's list, phone button, back view and title from a root view and routes
 * back clicks to onViewClicked. unbind nulls those fields and removes the listener.
 */
package com.cyravan.maiwo.huanxin.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class ChatDetailExpandActivity_ViewBinding implements Unbinder {
  private ChatDetailExpandActivity target;

  private View backView;

  @UiThread
  public ChatDetailExpandActivity_ViewBinding(ChatDetailExpandActivity target) {
    // With no root given, views are looked up from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatDetailExpandActivity_ViewBinding(final ChatDetailExpandActivity target, View source) {
    this.target = target;

    target.chatDetailList = Utils.findRequiredViewAsType(source, R.id.chatDetailList, "field 'chatDetailList'", PullLoadMoreRecyclerView.class);
    target.btnPhone = Utils.findRequiredViewAsType(source, R.id.btn_phone, "field 'btnPhone'", Button.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    // Kept so unbind can remove the click listener.
    backView = view;
    // Butter Knife's debouncing listener ignores repeat clicks that arrive before the previous one
    // is reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatDetailExpandActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatDetailList = null;
    target.btnPhone = null;
    target.tvBack = null;
    target.tvTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
