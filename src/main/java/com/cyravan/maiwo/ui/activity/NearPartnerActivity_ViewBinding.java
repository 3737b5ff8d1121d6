/*
 * Looks up the map view and two image views of a NearPartnerActivity by id and stores them in its
 * fields, then sets those fields back to null in unbind. The one-argument constructor searches the
 * window's decor view, and each lookup throws if the id is missing or the view has another type.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.cyravan.maiwo.R;

public class NearPartnerActivity_ViewBinding implements Unbinder {
  private NearPartnerActivity target;

  @UiThread
  public NearPartnerActivity_ViewBinding(NearPartnerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearPartnerActivity_ViewBinding(NearPartnerActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.ad = Utils.findRequiredViewAsType(source, R.id.ad, "field 'ad'", ImageView.class);
    target.adBack = Utils.findRequiredViewAsType(source, R.id.adBack, "field 'adBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearPartnerActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.ad = null;
    target.adBack = null;
  }
}
