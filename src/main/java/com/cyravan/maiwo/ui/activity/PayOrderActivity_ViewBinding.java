/*
 * Connects a PayOrderActivity to the views of its layout. Each constructor looks up every view by
 * resource id and writes it straight into a field of the activity, and unbind() later sets those
 * same fields back to null. Because the fields are written from outside, the activity must declare
 * them with at least package visibility. A missing id or a view of the wrong class makes the
 * lookup throw instead of leaving a field null. A binding can be unbound only once.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields were filled. It is kept only so unbind() can clear them, and it
     * becomes null once unbind() has run, which is how a second call is detected.
     */
    private PayOrderActivity target;

    /**
     * Searches from the window's decor view, which holds the content view. The activity's layout
     * must therefore already be set, or every lookup below fails on the first id, and the call
     * must come from the main thread as the annotation states.
     */
    @UiThread
    public PayOrderActivity_ViewBinding(PayOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root view. That view must contain every id below, since each
     * lookup is required and none is skipped.
     */
    @UiThread
    public PayOrderActivity_ViewBinding(PayOrderActivity target, View source) {
        // Stored before the lookups. If one of them throws, no binding is returned to the caller,
        // but fields assigned before the failure stay set on the activity.
        this.target = target;

        // Each lookup finds the view by id under source and throws IllegalStateException naming
        // the quoted field description if no view has that id. It then casts the view to the given
        // class and throws again with that description if the view is of another type. For
        // example, if tv_back were absent from the layout, construction would stop here and no
        // later field would be assigned.
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // btnPhone is checked as a Button, so a plain TextView under btn_phone would fail the cast
        // even though the id exists.
        target.btnPhone = Utils.findRequiredViewAsType(source, R.id.btn_phone, "field 'btnPhone'", Button.class);
        target.tvSellerPhone = Utils.findRequiredViewAsType(source, R.id.tv_seller_phone, "field 'tvSellerPhone'", TextView.class);
        target.tvSellerCompany = Utils.findRequiredViewAsType(source, R.id.tv_seller_company, "field 'tvSellerCompany'", TextView.class);
        target.tvCatalogname = Utils.findRequiredViewAsType(source, R.id.tv_catalogname, "field 'tvCatalogname'", TextView.class);
        target.tvOutInLook = Utils.findRequiredViewAsType(source, R.id.tv_out_in_look, "field 'tvOutInLook'", TextView.class);
        target.tvGuidePrice = Utils.findRequiredViewAsType(source, R.id.tv_guide_price, "field 'tvGuidePrice'", TextView.class);
        target.tvWantPrice = Utils.findRequiredViewAsType(source, R.id.tv_want_price, "field 'tvWantPrice'", TextView.class);
        target.tvMCarCount = Utils.findRequiredViewAsType(source, R.id.tv_mCarCount, "field 'tvMCarCount'", TextView.class);
        target.tvMTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_mTotalMoney, "field 'tvMTotalMoney'", TextView.class);
        target.tvMPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_mPayMoney, "field 'tvMPayMoney'", TextView.class);
        target.tvGetCarTime = Utils.findRequiredViewAsType(source, R.id.tv_GetCarTime, "field 'tvGetCarTime'", TextView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
        // The quoted description only feeds error messages. The id alone decides which view is
        // found, so a mismatch between description and field name does not change the binding.
        target.tv_note_title = Utils.findRequiredViewAsType(source, R.id.tv_note_title, "field 'tv_note_title'", TextView.class);
        target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
        target.vipTvWallet = Utils.findRequiredViewAsType(source, R.id.vip_tv_wallet, "field 'vipTvWallet'", TextView.class);
        // The payment-option rows are cast to RelativeLayout, so the layout must use that class or
        // a subclass for each of these ids.
        target.payWallet = Utils.findRequiredViewAsType(source, R.id.pay_wallet, "field 'payWallet'", RelativeLayout.class);
        target.vipPayWallet = Utils.findRequiredViewAsType(source, R.id.vip_pay_wallet, "field 'vipPayWallet'", RelativeLayout.class);
        target.payAlipay = Utils.findRequiredViewAsType(source, R.id.pay_alipay, "field 'payAlipay'", RelativeLayout.class);
        // findRequiredView without a class argument returns a plain View. For lineAli and lineWx,
        // only the presence of the id is checked, and any view class is accepted.
        target.lineAli = Utils.findRequiredView(source, R.id.line_ali, "field 'lineAli'");
        target.payWechat = Utils.findRequiredViewAsType(source, R.id.pay_wechat, "field 'payWechat'", RelativeLayout.class);
        target.lineWx = Utils.findRequiredView(source, R.id.line_wx, "field 'lineWx'");
        target.tvWalletSelect = Utils.findRequiredViewAsType(source, R.id.tv_wallet_select, "field 'tvWalletSelect'", TextView.class);
        target.vipTvWalletSelect = Utils.findRequiredViewAsType(source, R.id.vip_tv_wallet_select, "field 'vipTvWalletSelect'", TextView.class);
        target.tvAlipaySelect = Utils.findRequiredViewAsType(source, R.id.tv_alipay_select, "field 'tvAlipaySelect'", TextView.class);
        target.tvWechatSelect = Utils.findRequiredViewAsType(source, R.id.tv_wechat_select, "field 'tvWechatSelect'", TextView.class);
        target.tvPayShould = Utils.findRequiredViewAsType(source, R.id.tv_pay_should, "field 'tvPayShould'", TextView.class);
        target.tvPayOk = Utils.findRequiredViewAsType(source, R.id.tv_pay_ok, "field 'tvPayOk'", TextView.class);
        target.deductionContainer = Utils.findRequiredViewAsType(source, R.id.deduction_container, "field 'deductionContainer'", LinearLayout.class);
        target.deductionNumber = Utils.findRequiredViewAsType(source, R.id.deduction_number, "field 'deductionNumber'", TextView.class);
        // Field and id names differ here: mTotalMoneyTitle is read from R.id.tv_mTotalMoney_title,
        // and only the id matters for the lookup.
        target.mTotalMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_mTotalMoney_title, "field 'mTotalMoneyTitle'", TextView.class);
        // The cast targets the support-library NestedScrollView, so a framework ScrollView under
        // this id would fail the check.
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        target.redPacketContainer = Utils.findRequiredViewAsType(source, R.id.redPacketContainer, "field 'redPacketContainer'", RelativeLayout.class);
        target.redPacketMessage = Utils.findRequiredViewAsType(source, R.id.redPacketMessage, "field 'redPacketMessage'", TextView.class);
        target.redPacketNum = Utils.findRequiredViewAsType(source, R.id.redPacketNum, "field 'redPacketNum'", TextView.class);
        target.aliPayMessage = Utils.findRequiredViewAsType(source, R.id.aliPayMessage, "field 'aliPayMessage'", TextView.class);
        target.weChatMessage = Utils.findRequiredViewAsType(source, R.id.weChatMessage, "field 'weChatMessage'", TextView.class);
        // From here on, several fields carry an m prefix that their ids lack. For example,
        // mTransferAccountsMessage reads R.id.transfer_accounts_message.
        target.mTransferAccountsMessage = Utils.findRequiredViewAsType(source, R.id.transfer_accounts_message, "field 'mTransferAccountsMessage'", TextView.class);
        target.mTvTransferAccountsSelect = Utils.findRequiredViewAsType(source, R.id.tv_transfer_accounts_select, "field 'mTvTransferAccountsSelect'", TextView.class);
        target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tvServiceCharge, "field 'tvServiceCharge'", TextView.class);
        target.mPayTransferAccountsLayout = Utils.findRequiredViewAsType(source, R.id.pay_transfer_accounts_layout, "field 'mPayTransferAccountsLayout'", RelativeLayout.class);
        target.mTvReceiveTimePromise = Utils.findRequiredViewAsType(source, R.id.tvReceiveTimePromise, "field 'mTvReceiveTimePromise'", TextView.class);
        target.mTvReceiveTimePromiseSelect = Utils.findRequiredViewAsType(source, R.id.tvReceiveTimePromiseSelect, "field 'mTvReceiveTimePromiseSelect'", TextView.class);
        target.mRlReceiveTimePromise = Utils.findRequiredViewAsType(source, R.id.rlReceiveTimePromise, "field 'mRlReceiveTimePromise'", RelativeLayout.class);
        target.mTvPricePromise = Utils.findRequiredViewAsType(source, R.id.tvPricePromise, "field 'mTvPricePromise'", TextView.class);
        target.mTvPricePromiseSelect = Utils.findRequiredViewAsType(source, R.id.tvPricePromiseSelect, "field 'mTvPricePromiseSelect'", TextView.class);
        target.mRlPricePromise = Utils.findRequiredViewAsType(source, R.id.rlPricePromise, "field 'mRlPricePromise'", RelativeLayout.class);
        target.mLl4SService = Utils.findRequiredViewAsType(source, R.id.ll4SService, "field 'mLl4SService'", LinearLayout.class);
        target.mTvUploadImageText = Utils.findRequiredViewAsType(source, R.id.tvUploadImageText, "field 'mTvUploadImageText'", TextView.class);
        target.mCardCamera = Utils.findRequiredViewAsType(source, R.id.card_camera, "field 'mCardCamera'", ImageView.class);
        // Ids with an iv_ prefix are cast to TextView here. The class argument, not the id's
        // spelling, decides what the check accepts.
        target.mIvCardCameraTip = Utils.findRequiredViewAsType(source, R.id.iv_card_camera_tip, "field 'mIvCardCameraTip'", TextView.class);
        target.mCardCameraLayout = Utils.findRequiredViewAsType(source, R.id.card_camera_layout, "field 'mCardCameraLayout'", RelativeLayout.class);
        target.mCardCameraReverse = Utils.findRequiredViewAsType(source, R.id.card_camera_reverse, "field 'mCardCameraReverse'", ImageView.class);
        target.mIvCardCameraReverseTip = Utils.findRequiredViewAsType(source, R.id.iv_card_camera_reverse_tip, "field 'mIvCardCameraReverseTip'", TextView.class);
        target.mCardCameraReverseLayout = Utils.findRequiredViewAsType(source, R.id.card_camera_reverse_layout, "field 'mCardCameraReverseLayout'", RelativeLayout.class);
        target.mLlUploadImage = Utils.findRequiredViewAsType(source, R.id.llUploadImage, "field 'mLlUploadImage'", LinearLayout.class);
        target.mTvNeedPayMoney = Utils.findRequiredViewAsType(source, R.id.tvNeedPayMoney, "field 'mTvNeedPayMoney'", TextView.class);
        target.red_packet_money_balance = Utils.findRequiredViewAsType(source, R.id.red_packet_money_balance, "field 'red_packet_money_balance'", TextView.class);
        target.car_red_packet = Utils.findRequiredViewAsType(source, R.id.car_red_packet, "field 'car_red_packet'", TextView.class);
        target.use_red_packet = Utils.findRequiredViewAsType(source, R.id.use_red_packet, "field 'use_red_packet'", TextView.class);
        target.right_arrow = Utils.findRequiredViewAsType(source, R.id.right_arrow, "field 'right_arrow'", ImageView.class);
        target.red_packet_container_layout = Utils.findRequiredViewAsType(source, R.id.red_packet_container_layout, "field 'red_packet_container_layout'", RelativeLayout.class);
        target.rl_voucher = Utils.findRequiredViewAsType(source, R.id.rl_voucher, "field 'rl_voucher'", RelativeLayout.class);
        target.use_voucher = Utils.findRequiredViewAsType(source, R.id.use_voucher, "field 'use_voucher'", TextView.class);
        // btn_recharge is typed as TextView. The lookup therefore succeeds whether the layout
        // holds a TextView or a Button, since Button extends TextView.
        target.btn_recharge = Utils.findRequiredViewAsType(source, R.id.btn_recharge, "field 'btn_recharge'", TextView.class);
        target.ll_deposit = Utils.findRequiredViewAsType(source, R.id.ll_deposit, "field 'll_deposit'", LinearLayout.class);
        target.tv_deposit_per = Utils.findRequiredViewAsType(source, R.id.tv_deposit_per, "field 'tv_deposit_per'", TextView.class);
        target.tv_deposit_total = Utils.findRequiredViewAsType(source, R.id.tv_deposit_total, "field 'tv_deposit_total'", TextView.class);
        target.ll_use_vip = Utils.findRequiredViewAsType(source, R.id.ll_use_vip, "field 'll_use_vip'", LinearLayout.class);
        target.select_vip = Utils.findRequiredViewAsType(source, R.id.select_vip, "field 'select_vip'", TextView.class);
        target.deposit_balance = Utils.findRequiredViewAsType(source, R.id.deposit_balance, "field 'deposit_balance'", TextView.class);
        // Final lookup. Only when it returns is construction complete, with every field assigned
        // above holding a view of the checked class.
        target.rl_deposit_policy = Utils.findRequiredViewAsType(source, R.id.rl_deposit_policy, "field 'rl_deposit_policy'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be nulled first while the activity's fields are still
        // reached through the local.
        PayOrderActivity target = this.target;
        // A repeated call throws rather than silently doing nothing, so callers must unbind
        // exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields means a second call fails at the check above.
        // It also leaves this binding object holding nothing of the activity.
        this.target = null;

        // Each field assigned in the constructor is reset here in the same order. A field added to
        // one list must also be added to the other, or that view would stay referenced after
        // unbinding.
        target.tvBack = null;
        target.tvTitle = null;
        target.btnPhone = null;
        target.tvSellerPhone = null;
        target.tvSellerCompany = null;
        target.tvCatalogname = null;
        target.tvOutInLook = null;
        target.tvGuidePrice = null;
        target.tvWantPrice = null;
        target.tvMCarCount = null;
        target.tvMTotalMoney = null;
        target.tvMPayMoney = null;
        target.tvGetCarTime = null;
        target.tvNote = null;
        target.tv_note_title = null;
        target.tvWallet = null;
        target.vipTvWallet = null;
        target.payWallet = null;
        target.vipPayWallet = null;
        target.payAlipay = null;
        // The untyped fields lineAli and lineWx are cleared like the others; their plain View type
        // makes no difference here.
        target.lineAli = null;
        target.payWechat = null;
        target.lineWx = null;
        target.tvWalletSelect = null;
        target.vipTvWalletSelect = null;
        target.tvAlipaySelect = null;
        target.tvWechatSelect = null;
        target.tvPayShould = null;
        target.tvPayOk = null;
        target.deductionContainer = null;
        target.deductionNumber = null;
        target.mTotalMoneyTitle = null;
        target.mNestedScrollView = null;
        target.redPacketContainer = null;
        target.redPacketMessage = null;
        target.redPacketNum = null;
        target.aliPayMessage = null;
        target.weChatMessage = null;
        target.mTransferAccountsMessage = null;
        target.mTvTransferAccountsSelect = null;
        target.tvServiceCharge = null;
        target.mPayTransferAccountsLayout = null;
        target.mTvReceiveTimePromise = null;
        target.mTvReceiveTimePromiseSelect = null;
        target.mRlReceiveTimePromise = null;
        target.mTvPricePromise = null;
        target.mTvPricePromiseSelect = null;
        target.mRlPricePromise = null;
        // Layout containers such as mLl4SService are released too, not just the leaf views, so
        // none of the activity's bound views outlives the binding.
        target.mLl4SService = null;
        target.mTvUploadImageText = null;
        target.mCardCamera = null;
        target.mIvCardCameraTip = null;
        target.mCardCameraLayout = null;
        target.mCardCameraReverse = null;
        target.mIvCardCameraReverseTip = null;
        target.mCardCameraReverseLayout = null;
        target.mLlUploadImage = null;
        target.mTvNeedPayMoney = null;
        target.red_packet_money_balance = null;
        target.car_red_packet = null;
        target.use_red_packet = null;
        target.right_arrow = null;
        target.red_packet_container_layout = null;
        target.rl_voucher = null;
        target.use_voucher = null;
        target.btn_recharge = null;
        target.ll_deposit = null;
        target.tv_deposit_per = null;
        target.tv_deposit_total = null;
        target.ll_use_vip = null;
        target.select_vip = null;
        target.deposit_balance = null;
        // After this line, every field bound above reads null, so activity code that runs after
        // unbind() must not assume these views are still present.
        target.rl_deposit_policy = null;
    }
}
