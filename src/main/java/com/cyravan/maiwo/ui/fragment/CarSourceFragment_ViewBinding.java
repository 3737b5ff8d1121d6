/*
 * Fills the fragment's annotated view fields from the inflated layout and clears them again on
 * unbind. Each lookup fails with an error that names the field if the id is missing or the view
 * has the wrong type.
 */
package com.cyravan.maiwo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.component.pinnedlistview.BladeView;
import com.cyravan.maiwo.ui.component.pinnedlistview.PinnedHeaderListView;

public class CarSourceFragment_ViewBinding implements Unbinder {
    private CarSourceFragment target;

    @UiThread
    public CarSourceFragment_ViewBinding(CarSourceFragment target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.friends_display, "field 'mListView'", PinnedHeaderListView.class);
        target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
        target.mLetter = Utils.findRequiredViewAsType(source, R.id.friends_myletterlistview, "field 'mLetter'", BladeView.class);
        target.container_car_series = Utils.findRequiredViewAsType(source, R.id.container_car_series, "field 'container_car_series'", FrameLayout.class);
        target.mCarSourceTopLayout = Utils.findRequiredViewAsType(source, R.id.car_source_top_layout, "field 'mCarSourceTopLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarSourceFragment target = this.target;
        // A second unbind throws, because the target reference is dropped on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fields so the fragment holds no views after its view is destroyed; code that
        // runs later must null-check them, as onError does for no_data.
        target.mListView = null;
        target.no_data = null;
        target.mLetter = null;
        target.container_car_series = null;
        target.mCarSourceTopLayout = null;
    }
}
