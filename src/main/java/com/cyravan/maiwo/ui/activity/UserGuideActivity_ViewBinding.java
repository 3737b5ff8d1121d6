/*
 * Connects a UserGuideActivity to its layout. It looks up the back button, the title and seven
 * guide text views by id and stores them in the activity's fields. Clicks on the back button and
 * on every guide text go to the activity's single onViewClicked(View) handler, so eight views
 * share one handler. The constructor fills the fields and attaches the listeners, and unbind
 * reverses both and may run only once. The view references kept here exist only so unbind can
 * detach those listeners later.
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

public class UserGuideActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is how a second unbind is detected.
   */
  private UserGuideActivity target;

  /**
   * This back view and the guide views below are held only so their click listeners can be removed
   * in unbind. The activity's own field for each view is cleared separately.
   */
  private View backView;

  private View guideText1View;

  private View guideText2View;

  private View guideText3View;

  private View guideText4View;

  private View guideText5View;

  private View guideText6View;

  private View guideText7View;

  @UiThread
  public UserGuideActivity_ViewBinding(UserGuideActivity target) {
    // Uses the window's decor view as the search root, so every id must be in the activity's
    // current content. Call this only after the layout has been set, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserGuideActivity_ViewBinding(final UserGuideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, naming the field and
    // method from the description string. A layout missing any of these ids therefore fails at
    // bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // The debouncing listener filters rapid repeat clicks. The clicked View is passed through so
    // onViewClicked can tell the eight clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title has no click handler, so it gets a typed lookup and no saved view reference.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guide_text1, "field 'mGuideText1' and method 'onViewClicked'");
    target.mGuideText1 = Utils.castView(view, R.id.guide_text1, "field 'mGuideText1'", TextView.class);
    guideText1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_text2, "field 'mGuideText2' and method 'onViewClicked'");
    target.mGuideText2 = Utils.castView(view, R.id.guide_text2, "field 'mGuideText2'", TextView.class);
    guideText2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_text3, "field 'mGuideText3' and method 'onViewClicked'");
    target.mGuideText3 = Utils.castView(view, R.id.guide_text3, "field 'mGuideText3'", TextView.class);
    guideText3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_text4, "field 'mGuideText4' and method 'onViewClicked'");
    target.mGuideText4 = Utils.castView(view, R.id.guide_text4, "field 'mGuideText4'", TextView.class);
    guideText4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_text5, "field 'mGuideText5' and method 'onViewClicked'");
    target.mGuideText5 = Utils.castView(view, R.id.guide_text5, "field 'mGuideText5'", TextView.class);
    guideText5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_text6, "field 'mGuideText6' and method 'onViewClicked'");
    target.mGuideText6 = Utils.castView(view, R.id.guide_text6, "field 'mGuideText6'", TextView.class);
    guideText6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_text7, "field 'mGuideText7' and method 'onViewClicked'");
    target.mGuideText7 = Utils.castView(view, R.id.guide_text7, "field 'mGuideText7'", TextView.class);
    guideText7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserGuideActivity target = this.target;
    // A second call finds target already null and throws, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the rest of this method works from the local copy.
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mGuideText1 = null;
    target.mGuideText2 = null;
    target.mGuideText3 = null;
    target.mGuideText4 = null;
    target.mGuideText5 = null;
    target.mGuideText6 = null;
    target.mGuideText7 = null;

    // Detaching each listener drops the anonymous listener's reference to the activity, which it
    // captured through the final constructor parameter.
    backView.setOnClickListener(null);
    backView = null;
    guideText1View.setOnClickListener(null);
    guideText1View = null;
    guideText2View.setOnClickListener(null);
    guideText2View = null;
    guideText3View.setOnClickListener(null);
    guideText3View = null;
    guideText4View.setOnClickListener(null);
    guideText4View = null;
    guideText5View.setOnClickListener(null);
    guideText5View = null;
    guideText6View.setOnClickListener(null);
    guideText6View = null;
    guideText7View.setOnClickListener(null);
    guideText7View = null;
  }
}
