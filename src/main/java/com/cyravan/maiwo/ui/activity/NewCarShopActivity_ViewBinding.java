/*
 * Binds NewCarShopActivity's views by id into its fields and routes the six views with ids
 * car_video_back, car_video_report, car_video_ke_fu, car_video_empty_back, car_shop_message and
 * car_shop_call_phone to onViewClicked. Each of those six gets a DebouncingOnClickListener and is
 * also kept in a field here so unbind can detach it; the other views are only looked up. unbind
 * nulls every activity field, then removes the six listeners, and can succeed only once per
 * binding.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.view.CarUserInfoLayout;

public class NewCarShopActivity_ViewBinding implements Unbinder {
  private NewCarShopActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View carVideoBackView;
  private View carVideoReportView;
  private View carVideoKeFuView;
  private View carVideoEmptyBackView;
  private View carShopMessageView;
  private View carShopCallPhoneView;

  @UiThread
  public NewCarShopActivity_ViewBinding(NewCarShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCarShopActivity_ViewBinding(final NewCarShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; its message names both the field and the
    // click method that need the view.
    view = Utils.findRequiredView(source, R.id.car_video_back, "field 'mCarVideoBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before the field is set.
    target.mCarVideoBack = Utils.castView(view, R.id.car_video_back, "field 'mCarVideoBack'", ImageView.class);
    carVideoBackView = view;
    // DebouncingOnClickListener passes on one click and ignores more until the main thread
    // re-enables clicks. The clicked view is forwarded so onViewClicked can switch on its id, and
    // the activity applies ClickGuard as a second filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_video_report, "field 'mCarVideoReport' and method 'onViewClicked'");
    target.mCarVideoReport = Utils.castView(view, R.id.car_video_report, "field 'mCarVideoReport'", ImageView.class);
    carVideoReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_video_ke_fu, "field 'car_video_ke_fu' and method 'onViewClicked'");
    target.car_video_ke_fu = Utils.castView(view, R.id.car_video_ke_fu, "field 'car_video_ke_fu'", ImageView.class);
    carVideoKeFuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers are looked up and type-checked in one step.
    target.mCarDetailToolBar = Utils.findRequiredViewAsType(source, R.id.car_detail_tool_bar, "field 'mCarDetailToolBar'", LinearLayout.class);
    target.mContentRoot = Utils.findRequiredViewAsType(source, R.id.content_root, "field 'mContentRoot'", RelativeLayout.class);
    target.mSearchFindCar = Utils.findRequiredViewAsType(source, R.id.search_find_car, "field 'mSearchFindCar'", TextView.class);
    target.mEmptyCarSource = Utils.findRequiredViewAsType(source, R.id.empty_car_source, "field 'mEmptyCarSource'", RelativeLayout.class);
    target.mEmptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'mEmptyIcon'", ImageView.class);
    target.mEmptyTip = Utils.findRequiredViewAsType(source, R.id.empty_tip, "field 'mEmptyTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_video_empty_back, "field 'mCarVideoEmptyBack' and method 'onViewClicked'");
    target.mCarVideoEmptyBack = Utils.castView(view, R.id.car_video_empty_back, "field 'mCarVideoEmptyBack'", ImageView.class);
    carVideoEmptyBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.car_shop_company_name = Utils.findRequiredViewAsType(source, R.id.car_shop_company_name, "field 'car_shop_company_name'", TextView.class);
    target.car_tag_sell_count = Utils.findRequiredViewAsType(source, R.id.car_tag_sell_count, "field 'car_tag_sell_count'", TextView.class);
    target.car_tag = Utils.findRequiredViewAsType(source, R.id.car_tag, "field 'car_tag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_shop_message, "field 'car_shop_message' and method 'onViewClicked'");
    target.car_shop_message = Utils.castView(view, R.id.car_shop_message, "field 'car_shop_message'", ImageView.class);
    carShopMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_shop_call_phone, "field 'car_shop_call_phone' and method 'onViewClicked'");
    target.car_shop_call_phone = Utils.castView(view, R.id.car_shop_call_phone, "field 'car_shop_call_phone'", ImageView.class);
    carShopCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // mDivider is a plain View, so no type check is needed.
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.thumb_car = Utils.findRequiredViewAsType(source, R.id.thumb_car, "field 'thumb_car'", ImageView.class);
    target.car_new_shop_rv = Utils.findRequiredViewAsType(source, R.id.car_new_shop_rv, "field 'car_new_shop_rv'", RecyclerView.class);
    target.car_shop_detail = Utils.findRequiredViewAsType(source, R.id.car_shop_detail, "field 'car_shop_detail'", NestedScrollView.class);
    target.carUserInfoLayout = Utils.findRequiredViewAsType(source, R.id.carUserInfoLayout, "field 'carUserInfoLayout'", CarUserInfoLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCarShopActivity target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind throw instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no references to its views.
    target.mCarVideoBack = null;
    target.mCarVideoReport = null;
    target.car_video_ke_fu = null;
    target.mCarDetailToolBar = null;
    target.mContentRoot = null;
    target.mSearchFindCar = null;
    target.mEmptyCarSource = null;
    target.mEmptyIcon = null;
    target.mEmptyTip = null;
    target.mCarVideoEmptyBack = null;
    target.mTitle = null;
    target.car_shop_company_name = null;
    target.car_tag_sell_count = null;
    target.car_tag = null;
    target.car_shop_message = null;
    target.car_shop_call_phone = null;
    target.mDivider = null;
    target.thumb_car = null;
    target.car_new_shop_rv = null;
    target.car_shop_detail = null;
    target.carUserInfoLayout = null;

    // Each anonymous listener holds the activity through the captured target, so removing the
    // listeners stops these views from referring back to it.
    carVideoBackView.setOnClickListener(null);
    carVideoBackView = null;
    carVideoReportView.setOnClickListener(null);
    carVideoReportView = null;
    carVideoKeFuView.setOnClickListener(null);
    carVideoKeFuView = null;
    carVideoEmptyBackView.setOnClickListener(null);
    carVideoEmptyBackView = null;
    carShopMessageView.setOnClickListener(null);
    carShopMessageView = null;
    carShopCallPhoneView.setOnClickListener(null);
    carShopCallPhoneView = null;
  }
}
