/*
 * Looks up the five views the player screen uses, namely the back and right icons, the title, the
 * video view and the progress bar, each checked for presence and type, and nulls them on unbind.
 * No click handlers are wired here; the activity sets its own listener on ivLeft.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.view.MyVideoView;

public class ComPlayerActivity_ViewBinding implements Unbinder {
  private ComPlayerActivity target;

  @UiThread
  public ComPlayerActivity_ViewBinding(ComPlayerActivity target) {
    // Searches the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComPlayerActivity_ViewBinding(ComPlayerActivity target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tvCenter, "field 'tvCenter'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.vvPlay = Utils.findRequiredViewAsType(source, R.id.vvPlay, "field 'vvPlay'", MyVideoView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComPlayerActivity target = this.target;
    // Guards against a second unbind, which throws once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvCenter = null;
    target.ivRight = null;
    target.vvPlay = null;
    target.progressBar = null;
  }
}
