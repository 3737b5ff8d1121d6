/*
 * Binds the view fields of ReleaseCarActivity by resource id when constructed and clears them on
 * unbind, following the same pattern as the register screen's binder. It sets 37 fields, mixing
 * platform widgets with app views such as a video view, a progress image and a price layout, and
 * three of the fields take a plain View. The constructor must run before the fields are used, and
 * unbind may run only once, after which every field is null again.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.view.MyVideoView;
import com.cyravan.maiwo.ui.view.ProgressImageView;
import com.cyravan.maiwo.ui.view.ReportPriceLayout;

/**
 * Holds the bound activity until unbind. Null afterwards marks the bindings as cleared.
 */
public class ReleaseCarActivity_ViewBinding implements Unbinder {
    private ReleaseCarActivity target;

    /**
     * Takes the window's decor view as root, so the activity's layout must already be set when
     * this runs.
     */
    @UiThread
    public ReleaseCarActivity_ViewBinding(ReleaseCarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any root view that contains all the ids below can be passed here.
     */
    @UiThread
    public ReleaseCarActivity_ViewBinding(ReleaseCarActivity target, View source) {
        this.target = target;

        // Lookups throw if an id is missing or the view is not of the requested class, so the
        // layout must hold all 37 views with these exact types.
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tvCarType, "field 'tvCarType'", TextView.class);
        target.llCarType = Utils.findRequiredViewAsType(source, R.id.llCarType, "field 'llCarType'", LinearLayout.class);
        target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tvCarColor, "field 'tvCarColor'", TextView.class);
        // The class named here, not the field prefix, decides the cast: llCarColor and
        // llCarAddress are RelativeLayouts, while the other ll fields are LinearLayouts.
        target.llCarColor = Utils.findRequiredViewAsType(source, R.id.llCarColor, "field 'llCarColor'", RelativeLayout.class);
        target.tvIsHaveCar = Utils.findRequiredViewAsType(source, R.id.tvIsHaveCar, "field 'tvIsHaveCar'", TextView.class);
        target.tvNoHaveCar = Utils.findRequiredViewAsType(source, R.id.tvNoHaveCar, "field 'tvNoHaveCar'", TextView.class);
        target.tvCarAddress = Utils.findRequiredViewAsType(source, R.id.tvCarAddress, "field 'tvCarAddress'", TextView.class);
        target.tvProcess = Utils.findRequiredViewAsType(source, R.id.tvProcess, "field 'tvProcess'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
        target.tvIsVIPCar = Utils.findRequiredViewAsType(source, R.id.tvIsVIPCar, "field 'tvIsVIPCar'", TextView.class);
        target.tvNoVIPCar = Utils.findRequiredViewAsType(source, R.id.tvNoVIPCar, "field 'tvNoVIPCar'", TextView.class);
        target.tvReportPrice = Utils.findRequiredViewAsType(source, R.id.tvReportPrice, "field 'tvReportPrice'", TextView.class);
        target.tvFavourPrice = Utils.findRequiredViewAsType(source, R.id.tvFavourPrice, "field 'tvFavourPrice'", TextView.class);
        target.tvFavourPoint = Utils.findRequiredViewAsType(source, R.id.tvFavourPoint, "field 'tvFavourPoint'", TextView.class);
        target.tvAddPrice = Utils.findRequiredViewAsType(source, R.id.tvAddPrice, "field 'tvAddPrice'", TextView.class);
        target.btnPublish = Utils.findRequiredViewAsType(source, R.id.btnPublish, "field 'btnPublish'", Button.class);
        target.llCarAddress = Utils.findRequiredViewAsType(source, R.id.llCarAddress, "field 'llCarAddress'", RelativeLayout.class);
        target.tvSaleArea = Utils.findRequiredViewAsType(source, R.id.tvSaleArea, "field 'tvSaleArea'", TextView.class);
        target.llSaleArea = Utils.findRequiredViewAsType(source, R.id.llSaleArea, "field 'llSaleArea'", LinearLayout.class);
        target.llProcess = Utils.findRequiredViewAsType(source, R.id.llProcess, "field 'llProcess'", LinearLayout.class);
        target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
        // App-specific view types are cast the same way, so the element with id vvPlay must be a
        // MyVideoView, and likewise for progressView and reportPriceLayout.
        target.vvPlay = Utils.findRequiredViewAsType(source, R.id.vvPlay, "field 'vvPlay'", MyVideoView.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
        target.llProgress = Utils.findRequiredViewAsType(source, R.id.llProgress, "field 'llProgress'", LinearLayout.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", ProgressImageView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
        // findRequiredView returns an untyped View with no cast. It is used for viewBottom,
        // vvPlayLayout and line.
        target.viewBottom = Utils.findRequiredView(source, R.id.viewBottom, "field 'viewBottom'");
        target.vvPlayLayout = Utils.findRequiredView(source, R.id.vvPlayLayout, "field 'vvPlayLayout'");
        // Id and field names differ here: id reportPriceLayout binds mReportPriceLayout.
        target.mReportPriceLayout = Utils.findRequiredViewAsType(source, R.id.reportPriceLayout, "field 'mReportPriceLayout'", ReportPriceLayout.class);
        // empty_view must be a ConstraintLayout from the support constraint library imported
        // above.
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", ConstraintLayout.class);
        target.vip_goods = Utils.findRequiredViewAsType(source, R.id.vip_goods, "field 'vip_goods'", LinearLayout.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.ll_in_warehouse = Utils.findRequiredViewAsType(source, R.id.ll_in_warehouse, "field 'll_in_warehouse'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws because the first one nulled target.
        ReleaseCarActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field bound in the constructor is cleared here, so a field added there needs a
        // matching line below to be released.
        target.tvBack = null;
        target.tvTitle = null;
        target.tvSearch = null;
        target.tvCarType = null;
        target.llCarType = null;
        target.tvCarColor = null;
        target.llCarColor = null;
        target.tvIsHaveCar = null;
        target.tvNoHaveCar = null;
        target.tvCarAddress = null;
        target.tvProcess = null;
        target.etRemark = null;
        target.tvIsVIPCar = null;
        target.tvNoVIPCar = null;
        target.tvReportPrice = null;
        target.tvFavourPrice = null;
        target.tvFavourPoint = null;
        target.tvAddPrice = null;
        target.btnPublish = null;
        target.llCarAddress = null;
        target.tvSaleArea = null;
        target.llSaleArea = null;
        target.llProcess = null;
        target.ivThumb = null;
        target.vvPlay = null;
        target.ivPlay = null;
        target.tvProgress = null;
        target.llProgress = null;
        target.progressView = null;
        target.tvSave = null;
        target.viewBottom = null;
        target.vvPlayLayout = null;
        target.mReportPriceLayout = null;
        target.empty_view = null;
        target.vip_goods = null;
        target.line = null;
        target.ll_in_warehouse = null;
    }
}
