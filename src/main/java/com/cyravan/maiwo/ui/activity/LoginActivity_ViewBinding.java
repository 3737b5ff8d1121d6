/*
 * Connects LoginActivity's view fields to the views in its layout and routes clicks on five of
 * them to onViewClicked. The constructor looks each view up by id, failing if one is missing or of
 * the wrong type, and keeps the clickable views so unbind can detach their listeners. unbind is
 * meant to run once: it clears every field it set and throws if the bindings were already cleared.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.view.DeleteEditText;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Without an explicit root, views are searched from the activity window's decor view, so
        // the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a double
        // tap does not fire onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'",
                DeleteEditText.class);
        target.mEditVerify = Utils.findRequiredViewAsType(source, R.id.edit_verify, "field 'mEditVerify'",
                DeleteEditText.class);
        view = Utils.findRequiredView(source, R.id.rebind_sms, "field 'mRebindSms' and method 'onViewClicked'");
        target.mRebindSms = Utils.castView(view, R.id.rebind_sms, "field 'mRebindSms'", TextView.class);
        rebindSmsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The divider field is a plain View, so no cast is needed.
        target.mCodeDivider = Utils.findRequiredView(source, R.id.code_divider, "field 'mCodeDivider'");
        view = Utils.findRequiredView(source, R.id.btn_apply, "field 'mBtnApply' and method 'onViewClicked'");
        target.mBtnApply = Utils.castView(view, R.id.btn_apply, "field 'mBtnApply'", TextView.class);
        applyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLoginAgreeProtocol = Utils.findRequiredViewAsType(source, R.id.login_agree_protocol,
                "field 'mLoginAgreeProtocol'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.login_agreement, "field 'mLoginAgreement' and method 'onViewClicked'");
        target.mLoginAgreement = Utils.castView(view, R.id.login_agreement, "field 'mLoginAgreement'", TextView.class);
        agreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLoginAgreeLayout = Utils.findRequiredViewAsType(source, R.id.login_agree_layout, "field 'mLoginAgreeLayout'",
                LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.fast_register, "field 'mFastRegister' and method 'onViewClicked'");
        target.mFastRegister = Utils.castView(view, R.id.fast_register, "field 'mFastRegister'", RelativeLayout.class);
        fastRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvDebug = Utils.findRequiredViewAsType(source, R.id.tv_debug, "field 'mTvDebug'", TextView.class);
        target.tv_main = Utils.findRequiredViewAsType(source, R.id.tv_main, "field 'tv_main'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released before the fields are nulled.
        this.target = null;

        target.mBack = null;
        target.mEditPhone = null;
        target.mEditVerify = null;
        target.mRebindSms = null;
        target.mCodeDivider = null;
        target.mBtnApply = null;
        target.mLoginAgreeProtocol = null;
        target.mLoginAgreement = null;
        target.mLoginAgreeLayout = null;
        target.mFastRegister = null;
        target.mTvDebug = null;
        target.tv_main = null;

        // Listeners are removed so the views no longer hold references back to the activity.
        backView.setOnClickListener(null);
        backView = null;
        rebindSmsView.setOnClickListener(null);
        rebindSmsView = null;
        applyView.setOnClickListener(null);
        applyView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
        fastRegisterView.setOnClickListener(null);
        fastRegisterView = null;
    }

    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    private View backView;
    private View rebindSmsView;
    private View applyView;
    private View agreementView;
    private View fastRegisterView;
}
