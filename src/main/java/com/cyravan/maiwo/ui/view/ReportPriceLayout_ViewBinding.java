/*
 * Binds ReportPriceLayout's fields to views found by id under a source view, routes clicks on the
 * four tab labels to its onViewClicked, and undoes both in unbind. The constructor must run after
 * the layout is inflated, and unbind may run only once.
 */
package com.cyravan.maiwo.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class ReportPriceLayout_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind throws.
   */
  private ReportPriceLayout target;

  /**
   * The tab views are kept so unbind can detach their click listeners.
   */
  private View reportPriceView;

  private View favourPriceView;

  private View favourPointView;

  private View addPriceView;

  @UiThread
  public ReportPriceLayout_ViewBinding(ReportPriceLayout target) {
    // The target view is its own search root.
    this(target, target);
  }

  @UiThread
  public ReportPriceLayout_ViewBinding(final ReportPriceLayout target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the inflated layout; its message names
    // the field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.tvReportPrice, "field 'mTvReportPrice' and method 'onViewClicked'");
    target.mTvReportPrice = Utils.castView(view, R.id.tvReportPrice, "field 'mTvReportPrice'", TextView.class);
    reportPriceView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding a click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFavourPrice, "field 'mTvFavourPrice' and method 'onViewClicked'");
    target.mTvFavourPrice = Utils.castView(view, R.id.tvFavourPrice, "field 'mTvFavourPrice'", TextView.class);
    favourPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFavourPoint, "field 'mTvFavourPoint' and method 'onViewClicked'");
    target.mTvFavourPoint = Utils.castView(view, R.id.tvFavourPoint, "field 'mTvFavourPoint'", TextView.class);
    favourPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddPrice, "field 'mTvAddPrice' and method 'onViewClicked'");
    target.mTvAddPrice = Utils.castView(view, R.id.tvAddPrice, "field 'mTvAddPrice'", TextView.class);
    addPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are only assigned, each with a checked cast to the field's type.
    target.mVpRelease = Utils.findRequiredViewAsType(source, R.id.vpRelease, "field 'mVpRelease'", ViewPager.class);
    target.mLlHaveGuide = Utils.findRequiredViewAsType(source, R.id.llHaveGuide, "field 'mLlHaveGuide'", LinearLayout.class);
    target.mEtNoGuidePrice = Utils.findRequiredViewAsType(source, R.id.etNoGuidePrice, "field 'mEtNoGuidePrice'", EditText.class);
    target.llVIP = Utils.findRequiredViewAsType(source, R.id.llVIP, "field 'llVIP'", RelativeLayout.class);
    target.etVIPPrice = Utils.findRequiredViewAsType(source, R.id.etVIPPrice, "field 'etVIPPrice'", EditText.class);
    target.mLlNoGuide = Utils.findRequiredViewAsType(source, R.id.llNoGuide, "field 'mLlNoGuide'", LinearLayout.class);
    target.company_guide_price = Utils.findRequiredViewAsType(source, R.id.company_guide_price, "field 'company_guide_price'", TextView.class);
    target.deposit_et = Utils.findRequiredViewAsType(source, R.id.deposit_et, "field 'deposit_et'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportPriceLayout target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the target.
    target.mTvReportPrice = null;
    target.mTvFavourPrice = null;
    target.mTvFavourPoint = null;
    target.mTvAddPrice = null;
    target.mVpRelease = null;
    target.mLlHaveGuide = null;
    target.mEtNoGuidePrice = null;
    target.llVIP = null;
    target.etVIPPrice = null;
    target.mLlNoGuide = null;
    target.company_guide_price = null;
    target.deposit_et = null;

    // Listeners are removed through the stored views, because the target's fields are already null
    // at this point.
    reportPriceView.setOnClickListener(null);
    reportPriceView = null;
    favourPriceView.setOnClickListener(null);
    favourPriceView = null;
    favourPointView.setOnClickListener(null);
    favourPointView = null;
    addPriceView.setOnClickListener(null);
    addPriceView = null;
  }
}
