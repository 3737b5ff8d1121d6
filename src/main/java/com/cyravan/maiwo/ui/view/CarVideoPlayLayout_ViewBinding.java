/*
 * Binder for CarVideoPlayLayout. It fills the player view, cover image and play button fields from
 * the inflated layout by id, and nulls them on unbind.
 */
package com.cyravan.maiwo.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class CarVideoPlayLayout_ViewBinding implements Unbinder {
  private CarVideoPlayLayout target;

  @UiThread
  public CarVideoPlayLayout_ViewBinding(CarVideoPlayLayout target) {
    // Searches the layout itself for the child views.
    this(target, target);
  }

  @UiThread
  public CarVideoPlayLayout_ViewBinding(CarVideoPlayLayout target, View source) {
    this.target = target;

    // Throws if the player_view id is absent or the view is not a PlayerView, so a wrong layout
    // fails at bind time.
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mPlayerView'", PlayerView.class);
    target.mCarVideoImage = Utils.findRequiredViewAsType(source, R.id.car_video_image, "field 'mCarVideoImage'", ImageView.class);
    target.mCarVideoPlay = Utils.findRequiredViewAsType(source, R.id.car_video_play, "field 'mCarVideoPlay'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CarVideoPlayLayout target = this.target;
    // The binder is single-use: after unbind, the target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerView = null;
    target.mCarVideoImage = null;
    target.mCarVideoPlay = null;
  }
}
