/*
 * Connects PersonCenterActivity's view fields to the views of its layout and later releases them.
 * The constructor looks up each id in the source view, casts it to the field's type and assigns it
 * to the activity; unbind sets the same fields back to null so the activity stops holding the
 * views. One instance binds once and can be unbound once.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonCenterActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards, which marks the bindings as cleared.
     */
    private PersonCenterActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set, or the required lookups below fail.
     */
    @UiThread
    public PersonCenterActivity_ViewBinding(PersonCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonCenterActivity_ViewBinding(PersonCenterActivity target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another type makes Butter Knife
        // raise an error that includes the quoted field description.
        target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
        target.sdv_head = Utils.findRequiredViewAsType(source, R.id.sdv_head, "field 'sdv_head'", CircleImageView.class);
        target.rl_city = Utils.findRequiredViewAsType(source, R.id.rl_city, "field 'rl_city'", RelativeLayout.class);
        target.rl_company_name = Utils.findRequiredViewAsType(source, R.id.rl_company_name, "field 'rl_company_name'", RelativeLayout.class);
        target.rl_company_address = Utils.findRequiredViewAsType(source, R.id.rl_company_address, "field 'rl_company_address'", RelativeLayout.class);
        target.rl_register_phone = Utils.findRequiredViewAsType(source, R.id.rl_register_phone, "field 'rl_register_phone'", RelativeLayout.class);
        target.rl_person_real_name = Utils.findRequiredViewAsType(source, R.id.rl_person_real_name, "field 'rl_person_real_name'", RelativeLayout.class);
        target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
        target.rl_person_mark = Utils.findRequiredViewAsType(source, R.id.rl_person_mark, "field 'rl_person_mark'", RelativeLayout.class);
        target.tv_person_mark = Utils.findRequiredViewAsType(source, R.id.tv_person_mark, "field 'tv_person_mark'", TextView.class);
        target.tv_person_real_name = Utils.findRequiredViewAsType(source, R.id.tv_person_real_name, "field 'tv_person_real_name'", TextView.class);
        target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
        target.tv_company_address = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tv_company_address'", TextView.class);
        target.tv_register_phone = Utils.findRequiredViewAsType(source, R.id.tv_register_phone, "field 'tv_register_phone'", TextView.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // The three title bar views are bound like the profile rows, so the activity can use them
        // as soon as construction returns.
        target.mUserSetting = Utils.findRequiredViewAsType(source, R.id.user_setting, "field 'mUserSetting'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonCenterActivity target = this.target;
        // A second unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so a repeated call fails at the check
        // above instead of nulling fields again.
        this.target = null;

        target.rl_head = null;
        target.sdv_head = null;
        target.rl_city = null;
        target.rl_company_name = null;
        target.rl_company_address = null;
        target.rl_register_phone = null;
        target.rl_person_real_name = null;
        target.tv_city = null;
        target.rl_person_mark = null;
        target.tv_person_mark = null;
        target.tv_person_real_name = null;
        target.tv_company_name = null;
        target.tv_company_address = null;
        target.tv_register_phone = null;
        target.mBack = null;
        target.mTitle = null;
        // After this every bound field is null, so activity code that touches these views after
        // unbind fails.
        target.mUserSetting = null;
    }
}
