/*
 * Binds each view field of RegisterUserInfoActivity to its view by resource id and clears those
 * bindings again on unbind. A constructor looks up all twenty fields under a root view and keeps
 * the activity as target. unbind then nulls each field and the target, so construction must come
 * first and unbind may run only once.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class RegisterUserInfoActivity_ViewBinding implements Unbinder {
    private RegisterUserInfoActivity target;

    /**
     * Uses the window's decor view as the root, so it must run after the activity's content view
     * is set, or the required lookups fail.
     */
    @UiThread
    public RegisterUserInfoActivity_ViewBinding(RegisterUserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterUserInfoActivity_ViewBinding(RegisterUserInfoActivity target, View source) {
        this.target = target;

        target.ivAddr = Utils.findRequiredViewAsType(source, R.id.iv_addr, "field 'ivAddr'", ImageView.class);
        target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
        target.rlAddr = Utils.findRequiredViewAsType(source, R.id.rl_addr, "field 'rlAddr'", RelativeLayout.class);
        target.ivCompany = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'ivCompany'", ImageView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.rlCompanyName = Utils.findRequiredViewAsType(source, R.id.rl_company_name, "field 'rlCompanyName'", RelativeLayout.class);
        target.ivCity = Utils.findRequiredViewAsType(source, R.id.iv_city, "field 'ivCity'", ImageView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.rlCity = Utils.findRequiredViewAsType(source, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
        target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.rlPickCarType = Utils.findRequiredViewAsType(source, R.id.rl_pick_car_type, "field 'rlPickCarType'", RelativeLayout.class);
        target.ivDivider = Utils.findRequiredViewAsType(source, R.id.iv_divider, "field 'ivDivider'", ImageView.class);
        target.ivBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'ivBrand'", ImageView.class);
        target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
        target.rlBrand = Utils.findRequiredViewAsType(source, R.id.rl_brand, "field 'rlBrand'", RelativeLayout.class);
        target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", Button.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mRecommendPeopleEdit = Utils.findRequiredViewAsType(source, R.id.recommend_people_edit, "field 'mRecommendPeopleEdit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        RegisterUserInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes that check work. Nulling each field below drops the
        // activity's references to the views, and a field added to the constructor needs a
        // matching line here.
        this.target = null;

        target.ivAddr = null;
        target.tvAddr = null;
        target.rlAddr = null;
        target.ivCompany = null;
        target.tvCompanyName = null;
        target.rlCompanyName = null;
        target.ivCity = null;
        target.tvCity = null;
        target.rlCity = null;
        target.ivType = null;
        target.tvCarType = null;
        target.rlPickCarType = null;
        target.ivDivider = null;
        target.ivBrand = null;
        target.tvBrand = null;
        target.rlBrand = null;
        target.btnApply = null;
        target.mBack = null;
        target.mTitle = null;
        target.mRecommendPeopleEdit = null;
    }
}
