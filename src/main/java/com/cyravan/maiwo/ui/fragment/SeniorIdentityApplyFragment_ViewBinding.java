/*
 * Binds the fragment's annotated fields to views in the inflated layout and routes clicks on four
 * of them to onViewClicked. The constructor looks up each view by id and fails if a required view
 * is missing or has the wrong type. It keeps the clickable views so unbind can detach their
 * listeners. unbind nulls every field and listener; a second call throws IllegalStateException.
 */
package com.cyravan.maiwo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class SeniorIdentityApplyFragment_ViewBinding implements Unbinder {
    /**
     * Fragment receiving the views; unbind sets it to null, and that marks the bindings as
     * cleared.
     */
    private SeniorIdentityApplyFragment target;

    /**
     * The four clickable views are kept only so unbind can remove their click listeners.
     */
    private View view2131296931;
    private View view2131296974;
    private View view2131297509;
    private View view2131297227;

    @UiThread
    public SeniorIdentityApplyFragment_ViewBinding(final SeniorIdentityApplyFragment target, View source) {
        this.target = target;

        View view;
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
        target.mCardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'mCardNumber'", TextView.class);
        target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'mUserPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.download_file, "field 'mDownloadFile' and method 'onViewClicked'");
        target.mDownloadFile = Utils.castView(view, R.id.download_file, "field 'mDownloadFile'", TextView.class);
        view2131296931 = view;
        // DebouncingOnClickListener ignores a click that follows another before the main thread
        // re-enables clicks, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", TextView.class);
        target.mBankNameEdit = Utils.findRequiredViewAsType(source, R.id.bank_name_edit, "field 'mBankNameEdit'", EditText.class);
        target.mRlRealName = Utils.findRequiredViewAsType(source, R.id.rl_real_name, "field 'mRlRealName'", LinearLayout.class);
        target.mBankSubbranchEdit = Utils.findRequiredViewAsType(source, R.id.bank_subbranch_edit, "field 'mBankSubbranchEdit'", EditText.class);
        target.mCardNumberEdit = Utils.findRequiredViewAsType(source, R.id.card_number_edit, "field 'mCardNumberEdit'", EditText.class);
        target.mEmpowerImage = Utils.findRequiredViewAsType(source, R.id.empower_image, "field 'mEmpowerImage'", ImageView.class);
        target.mIvCardCameraTip = Utils.findRequiredViewAsType(source, R.id.iv_card_camera_tip, "field 'mIvCardCameraTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.empower_image_layout, "field 'mEmpowerImageLayout' and method 'onViewClicked'");
        target.mEmpowerImageLayout = Utils.castView(view, R.id.empower_image_layout, "field 'mEmpowerImageLayout'", RelativeLayout.class);
        view2131296974 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLicenceImage = Utils.findRequiredViewAsType(source, R.id.licence_image, "field 'mLicenceImage'", ImageView.class);
        target.mIvCardCameraReverseTip = Utils.findRequiredViewAsType(source, R.id.iv_card_camera_reverse_tip, "field 'mIvCardCameraReverseTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.licence_image_layout, "field 'mLicenceImageLayout' and method 'onViewClicked'");
        target.mLicenceImageLayout = Utils.castView(view, R.id.licence_image_layout, "field 'mLicenceImageLayout'", RelativeLayout.class);
        view2131297509 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.identification_apply, "field 'mIdentificationApply' and method 'onViewClicked'");
        target.mIdentificationApply = Utils.castView(view, R.id.identification_apply, "field 'mIdentificationApply'", Button.class);
        view2131297227 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Reads and clears target first, so a second call fails fast instead of repeating the work.
     * Afterwards the fragment's view fields are null, and its upload callback relies on that to
     * skip the result screen.
     */
    @Override
    @CallSuper
    public void unbind() {
        SeniorIdentityApplyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUserName = null;
        target.mCardNumber = null;
        target.mUserPhone = null;
        target.mDownloadFile = null;
        target.mCompanyName = null;
        target.mBankNameEdit = null;
        target.mRlRealName = null;
        target.mBankSubbranchEdit = null;
        target.mCardNumberEdit = null;
        target.mEmpowerImage = null;
        target.mIvCardCameraTip = null;
        target.mEmpowerImageLayout = null;
        target.mLicenceImage = null;
        target.mIvCardCameraReverseTip = null;
        target.mLicenceImageLayout = null;
        target.mIdentificationApply = null;

        view2131296931.setOnClickListener(null);
        view2131296931 = null;
        view2131296974.setOnClickListener(null);
        view2131296974 = null;
        view2131297509.setOnClickListener(null);
        view2131297509 = null;
        view2131297227.setOnClickListener(null);
        view2131297227 = null;
    }
}
