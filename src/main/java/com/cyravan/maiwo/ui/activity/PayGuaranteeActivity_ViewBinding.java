/*
 * Butter Knife view binder for PayGuaranteeActivity. The constructors look up each @BindView id in
 * a source view and assign the view to the matching activity field. A missing id or a wrong view
 * type makes the lookup throw, with a message naming the field. unbind reverses this by nulling
 * the same fields and dropping the target reference.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class PayGuaranteeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks a binding that has already been cleared.
     */
    private PayGuaranteeActivity target;

    @UiThread
    public PayGuaranteeActivity_ViewBinding(PayGuaranteeActivity target) {
        // Defaults the search root to the window's decor view, which covers the whole content set
        // by the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayGuaranteeActivity_ViewBinding(PayGuaranteeActivity target, View source) {
        this.target = target;

        // Each lookup runs against source, so the activity layout must have set its content before
        // this constructor runs, or the lookup throws.
        target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mContactUsImage = Utils.findRequiredViewAsType(source, R.id.contact_us_image, "field 'mContactUsImage'", ImageView.class);
        target.mTvUploadImageText = Utils.findRequiredViewAsType(source, R.id.tvUploadImageText, "field 'mTvUploadImageText'", TextView.class);
        target.mCardCamera = Utils.findRequiredViewAsType(source, R.id.card_camera, "field 'mCardCamera'", ImageView.class);
        target.mIvCardCameraTip = Utils.findRequiredViewAsType(source, R.id.iv_card_camera_tip, "field 'mIvCardCameraTip'", TextView.class);
        target.mCardCameraLayout = Utils.findRequiredViewAsType(source, R.id.card_camera_layout, "field 'mCardCameraLayout'", RelativeLayout.class);
        target.mCardCameraReverse = Utils.findRequiredViewAsType(source, R.id.card_camera_reverse, "field 'mCardCameraReverse'", ImageView.class);
        target.mIvCardCameraReverseTip = Utils.findRequiredViewAsType(source, R.id.iv_card_camera_reverse_tip, "field 'mIvCardCameraReverseTip'", TextView.class);
        target.mCardCameraReverseLayout = Utils.findRequiredViewAsType(source, R.id.card_camera_reverse_layout, "field 'mCardCameraReverseLayout'", RelativeLayout.class);
        target.mLlUploadImage = Utils.findRequiredViewAsType(source, R.id.llUploadImage, "field 'mLlUploadImage'", LinearLayout.class);
        target.mTvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'mTvWallet'", TextView.class);
        target.mTvWalletSelect = Utils.findRequiredViewAsType(source, R.id.tv_wallet_select, "field 'mTvWalletSelect'", TextView.class);
        target.mPayWallet = Utils.findRequiredViewAsType(source, R.id.pay_wallet, "field 'mPayWallet'", RelativeLayout.class);
        target.mAliPayMessage = Utils.findRequiredViewAsType(source, R.id.aliPayMessage, "field 'mAliPayMessage'", TextView.class);
        target.mTvAlipaySelect = Utils.findRequiredViewAsType(source, R.id.tv_alipay_select, "field 'mTvAlipaySelect'", TextView.class);
        target.mPayAlipay = Utils.findRequiredViewAsType(source, R.id.pay_alipay, "field 'mPayAlipay'", RelativeLayout.class);
        target.mWeChatMessage = Utils.findRequiredViewAsType(source, R.id.weChatMessage, "field 'mWeChatMessage'", TextView.class);
        target.mTvWechatSelect = Utils.findRequiredViewAsType(source, R.id.tv_wechat_select, "field 'mTvWechatSelect'", TextView.class);
        target.mPayWechat = Utils.findRequiredViewAsType(source, R.id.pay_wechat, "field 'mPayWechat'", RelativeLayout.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mTvPayOk = Utils.findRequiredViewAsType(source, R.id.tv_pay_ok, "field 'mTvPayOk'", TextView.class);
        target.mBasePayOk = Utils.findRequiredViewAsType(source, R.id.base_pay_ok, "field 'mBasePayOk'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayGuaranteeActivity target = this.target;
        // A second unbind call throws here instead of silently clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail the check above.
        this.target = null;

        // Nulling the fields releases the views, so the activity must not touch them after unbind.
        target.mBack = null;
        target.mTitle = null;
        target.mContactUsImage = null;
        target.mTvUploadImageText = null;
        target.mCardCamera = null;
        target.mIvCardCameraTip = null;
        target.mCardCameraLayout = null;
        target.mCardCameraReverse = null;
        target.mIvCardCameraReverseTip = null;
        target.mCardCameraReverseLayout = null;
        target.mLlUploadImage = null;
        target.mTvWallet = null;
        target.mTvWalletSelect = null;
        target.mPayWallet = null;
        target.mAliPayMessage = null;
        target.mTvAlipaySelect = null;
        target.mPayAlipay = null;
        target.mWeChatMessage = null;
        target.mTvWechatSelect = null;
        target.mPayWechat = null;
        target.mNestedScrollView = null;
        target.mTvPayOk = null;
        target.mBasePayOk = null;
    }
}
