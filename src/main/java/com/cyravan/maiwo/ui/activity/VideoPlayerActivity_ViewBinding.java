/*
 * Binds the eight VideoPlayerActivity views by id into its package-visible fields and clears them
 * all on unbind. It attaches no listeners, because the activity wires its own clicks, so it keeps
 * no view references besides the target.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.view.CountDownCircleView;
import com.cyravan.maiwo.ui.view.MyVideoView;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException with the field description when the id is missing
    // or the view is not of the given class. A layout that does not match therefore fails during
    // binding.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tvCenter, "field 'tvCenter'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.vvPlay = Utils.findRequiredViewAsType(source, R.id.vvPlay, "field 'vvPlay'", MyVideoView.class);
    target.cvSure = Utils.findRequiredViewAsType(source, R.id.cvSure, "field 'cvSure'", CountDownCircleView.class);
    target.llReturnView = Utils.findRequiredViewAsType(source, R.id.llReturnView, "field 'llReturnView'", LinearLayout.class);
    target.ivDeleteAgain = Utils.findRequiredViewAsType(source, R.id.ivDeleteAgain, "field 'ivDeleteAgain'", ImageView.class);
    target.ivToPreview = Utils.findRequiredViewAsType(source, R.id.ivToPreview, "field 'ivToPreview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // unbind may run once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvCenter = null;
    target.ivRight = null;
    target.vvPlay = null;
    target.cvSure = null;
    target.llReturnView = null;
    target.ivDeleteAgain = null;
    target.ivToPreview = null;
  }
}
