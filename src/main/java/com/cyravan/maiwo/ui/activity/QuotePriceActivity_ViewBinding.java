/*
 * Wires QuotePriceActivity's views and click handling. The constructor looks up each required view
 * under the source root, casts it into the activity's field, and gives the three clickable views a
 * listener that forwards to onViewClicked. It keeps those three views so unbind can detach their
 * listeners. unbind clears every field and works once per binding; a second call throws.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.view.CustomerToolbar;
import com.cyravan.maiwo.ui.view.ReportPriceLayout;

public class QuotePriceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private QuotePriceActivity target;

  private View carSourceView;
  private View timeLimitView;
  private View confirmView;

  @UiThread
  public QuotePriceActivity_ViewBinding(QuotePriceActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuotePriceActivity_ViewBinding(final QuotePriceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method from this
    // description string in its message.
    view = Utils.findRequiredView(source, R.id.carSourceTextView, "field 'carSourceTextView' and method 'onViewClicked'");
    target.carSourceTextView = Utils.castView(view, R.id.carSourceTextView, "field 'carSourceTextView'", TextView.class);
    carSourceView = view;
    // A debouncing listener drops rapid repeated clicks before calling onViewClicked, so one tap
    // cannot submit twice this way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timeLimitTextView, "field 'timeLimitTextView' and method 'onViewClicked'");
    target.timeLimitTextView = Utils.castView(view, R.id.timeLimitTextView, "field 'timeLimitTextView'", TextView.class);
    timeLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.carDescriptionEditText = Utils.findRequiredViewAsType(source, R.id.carDescriptionEditText, "field 'carDescriptionEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirmTextView, "field 'confirmTextView' and method 'onViewClicked'");
    target.confirmTextView = Utils.castView(view, R.id.confirmTextView, "field 'confirmTextView'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mReportPriceLayout = Utils.findRequiredViewAsType(source, R.id.reportPriceLayout, "field 'mReportPriceLayout'", ReportPriceLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", CustomerToolbar.class);
    target.mEtNoGuidePrice = Utils.findRequiredViewAsType(source, R.id.etNoGuidePrice, "field 'mEtNoGuidePrice'", TextView.class);
    target.mLlNoGuide = Utils.findRequiredViewAsType(source, R.id.llNoGuide, "field 'mLlNoGuide'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotePriceActivity target = this.target;
    // The target is cleared before the fields, so any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carSourceTextView = null;
    target.timeLimitTextView = null;
    target.carDescriptionEditText = null;
    target.confirmTextView = null;
    target.mReportPriceLayout = null;
    target.mTitle = null;
    target.mEtNoGuidePrice = null;
    target.mLlNoGuide = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    carSourceView.setOnClickListener(null);
    carSourceView = null;
    timeLimitView.setOnClickListener(null);
    timeLimitView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
