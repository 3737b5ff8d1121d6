/*
 * Binds the views of GroupBuyCarListActivity's layout to its fields and sends taps on the back
 * button, the search button and the two group-buy tabs to its onViewClicked. unbind undoes all of
 * this. The constructor looks up each view under source and assigns the activity's fields. It also
 * keeps the four clickable views in private fields so that unbind can detach their listeners.
 * unbind may run only once: a second call finds target null and throws.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.view.DeleteEditText;
import com.cyravan.maiwo.ui.view.DropDownMenu;
import com.cyravan.maiwo.ui.view.GroupBuyUserNotificationView;

/**
 * Provides unbinding from views in {@link GroupBuyCarListActivity}.
 */
public class GroupBuyCarListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a repeated call.
   */
  private GroupBuyCarListActivity target;

  /**
   * Kept only so that unbind can remove the click listener set in the constructor; the three
   * fields below serve the same purpose.
   */
  private View backView;

  private View carSearchView;

  private View tvGroupBuyView;

  private View tvGroupHappyBuyView;

  @UiThread
  public GroupBuyCarListActivity_ViewBinding(GroupBuyCarListActivity target) {
    // Uses the window's decor view as the root, so every id is searched for in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupBuyCarListActivity_ViewBinding(final GroupBuyCarListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and its error names the field and method given
    // in this description string.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", DeleteEditText.class);
    view = Utils.findRequiredView(source, R.id.car_search, "field 'mCarSearch' and method 'onViewClicked'");
    target.mCarSearch = Utils.castView(view, R.id.car_search, "field 'mCarSearch'", TextView.class);
    carSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGroupBuyUserNotificationView = Utils.findRequiredViewAsType(source, R.id.groupBuyUserNotificationView, "field 'mGroupBuyUserNotificationView'", GroupBuyUserNotificationView.class);
    view = Utils.findRequiredView(source, R.id.tvGroupBuy, "field 'mTvGroupBuy' and method 'onViewClicked'");
    target.mTvGroupBuy = Utils.castView(view, R.id.tvGroupBuy, "field 'mTvGroupBuy'", TextView.class);
    tvGroupBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGroupHappyBuy, "field 'mTvGroupHappyBuy' and method 'onViewClicked'");
    target.mTvGroupHappyBuy = Utils.castView(view, R.id.tvGroupHappyBuy, "field 'mTvGroupHappyBuy'", TextView.class);
    tvGroupHappyBuyView = view;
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
    GroupBuyCarListActivity target = this.target;
    // A second unbind fails here instead of touching views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mDropDownMenu = null;
    target.mEtSearch = null;
    target.mCarSearch = null;
    target.mGroupBuyUserNotificationView = null;
    target.mTvGroupBuy = null;
    target.mTvGroupHappyBuy = null;

    // Clearing each listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    carSearchView.setOnClickListener(null);
    carSearchView = null;
    tvGroupBuyView.setOnClickListener(null);
    tvGroupBuyView = null;
    tvGroupHappyBuyView.setOnClickListener(null);
    tvGroupHappyBuyView = null;
  }
}
