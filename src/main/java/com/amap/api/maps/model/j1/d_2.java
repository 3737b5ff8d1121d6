package com.amap.api.maps.model.j1;

import android.view.animation.Interpolator;

import com.amap.api.maps.model.LatLng;
import com.autonavi.amap.mapcore.animation.GLEmergeAnimation;

/**
 * Its constructor swaps the base GLAnimation for a GLEmergeAnimation built from the given point.
 */
public class d_2
extends b_2 {
    public d_2(LatLng latLng) {
        this.b = new GLEmergeAnimation(latLng);
    }

    @Override
    public void a(long duration) {
        this.b.setDuration(duration);
    }

    @Override
    public void a(Interpolator interpolator) {
        this.b.setInterpolator(interpolator);
    }
}
