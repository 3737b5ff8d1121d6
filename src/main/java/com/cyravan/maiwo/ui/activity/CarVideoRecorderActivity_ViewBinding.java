/*
 * Wires each view field of CarVideoRecorderActivity to the view with the matching id under a root
 * view. unbind later clears those fields. The one-argument constructor uses the window's decor
 * view as the root. Each lookup uses ButterKnife's required-view helpers, which throw when the id
 * is missing or the type does not match. unbind nulls the stored target first, so a second call
 * throws.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.view.CountDownCircleView;
import com.cyravan.maiwo.ui.view.ProgressLine;

public class CarVideoRecorderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards, which unbind uses to detect a
   * repeated call.
   */
  private CarVideoRecorderActivity target;

  @UiThread
  public CarVideoRecorderActivity_ViewBinding(CarVideoRecorderActivity target) {
    // The decor view is the window's top view, so each id is searched across the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarVideoRecorderActivity_ViewBinding(CarVideoRecorderActivity target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tvCenter, "field 'tvCenter'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.svffmpeg = Utils.findRequiredViewAsType(source, R.id.svffmpeg, "field 'svffmpeg'", SurfaceView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressLine.class);
    // Uses the untyped lookup because ivLine1 is declared as View, so no cast is needed.
    target.ivLine1 = Utils.findRequiredView(source, R.id.ivLine1, "field 'ivLine1'");
    target.llLine1 = Utils.findRequiredViewAsType(source, R.id.llLine1, "field 'llLine1'", LinearLayout.class);
    target.llLine2 = Utils.findRequiredViewAsType(source, R.id.llLine2, "field 'llLine2'", LinearLayout.class);
    target.llLine3 = Utils.findRequiredViewAsType(source, R.id.llLine3, "field 'llLine3'", LinearLayout.class);
    target.llLine4 = Utils.findRequiredViewAsType(source, R.id.llLine4, "field 'llLine4'", LinearLayout.class);
    target.llLine5 = Utils.findRequiredViewAsType(source, R.id.llLine5, "field 'llLine5'", LinearLayout.class);
    target.tvDelete1 = Utils.findRequiredViewAsType(source, R.id.tvDelete1, "field 'tvDelete1'", TextView.class);
    target.tvDelete2 = Utils.findRequiredViewAsType(source, R.id.tvDelete2, "field 'tvDelete2'", TextView.class);
    target.tvDelete3 = Utils.findRequiredViewAsType(source, R.id.tvDelete3, "field 'tvDelete3'", TextView.class);
    target.tvDelete4 = Utils.findRequiredViewAsType(source, R.id.tvDelete4, "field 'tvDelete4'", TextView.class);
    target.cvStart = Utils.findRequiredViewAsType(source, R.id.cvStart, "field 'cvStart'", CountDownCircleView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarVideoRecorderActivity target = this.target;
    // Bindings can be cleared only once; a second unbind reaches this check with a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the activity holds no references to its views after unbind.
    target.ivLeft = null;
    target.tvCenter = null;
    target.ivRight = null;
    target.svffmpeg = null;
    target.tvNotice = null;
    target.progress = null;
    target.ivLine1 = null;
    target.llLine1 = null;
    target.llLine2 = null;
    target.llLine3 = null;
    target.llLine4 = null;
    target.llLine5 = null;
    target.tvDelete1 = null;
    target.tvDelete2 = null;
    target.tvDelete3 = null;
    target.tvDelete4 = null;
    target.cvStart = null;
    target.llBottom = null;
  }
}
