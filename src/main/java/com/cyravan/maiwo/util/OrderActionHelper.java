/*
 * Turns an order's state into the action buttons shown for it, and carries out the action behind a
 * tapped button label. bindOrderButtons reads an OrderButtonInfo and hides the button row. It then
 * shows one or two buttons, with labels and styles chosen by buyer or seller side, by status and,
 * where advance pickup is possible, by statusExtend. dispatchOrderAction compares an action label
 * against fixed strings, first for the sell order and then for the buy order. It then opens a
 * screen through ActivityNavigator, shows a confirm dialog, or sends an ApiRequests call whose
 * result goes to the caller's callback. styleButton and setButtonGroupVisibility hold the shared
 * look and the one-or-two-button layout.
 */
package com.cyravan.maiwo.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.ApplyAdvanceStateBean;
import com.cyravan.maiwo.bean.MyBuyBean;
import com.cyravan.maiwo.bean.MySellBean;
import com.cyravan.maiwo.bean.OrderButtonInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.personal.UserInfo;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.activity.PayOrderActivity;
import com.cyravan.maiwo.ui.activity.StateCommonActivity;
import com.cyravan.maiwo.ui.dialog.ExtendGetCarTimeDialog;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;

import java.util.Collections;

public class OrderActionHelper {

    /**
     * Both beans may be passed, and the sell bean is checked first. Several sell branches return,
     * so when one of them matches, the buy checks are never reached. Most buy checks don't return,
     * so every buy check whose label matches runs in turn for the same call. When both beans are
     * null, or no label matches, nothing happens.
     */
    public static void dispatchOrderAction(boolean isSeller,
                                           Activity activity,
                                           String action,
                                           MySellBean sellBean,
                                           MyBuyBean buyBean,
                                           ResultCallback callback) {
        if (sellBean != null) {
            if ("".equals(action)) {
                // Builds the confirm dialog from the dialog_before_accept_order layout and shows
                // the wanted price after it goes through NumberUtils.formatTwoDecimals. What
                // happens next is decided in the click listener.
                DialogUtils.showConfirmDialog(activity,
                        "",
                        "",
                        NumberUtils.formatTwoDecimals(sellBean.getWant_price()) + "",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Only the positive button goes on to pay or navigate; any other
                                // button just reaches the dismiss at the end of the listener.
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    UserInfo userInfo = UserUtils.getInstance().getUserInfo();
                                    // A pay permission of 2 or 3 pays the order at once, with the
                                    // seller flag set and payType 4. Any other value opens the
                                    // confirm-accept screen with the sell bean instead.
                                    if (userInfo.getPay_permission() == 2 || userInfo.getPay_permission() == 3) {
                                        BaseForm form = new BaseForm();
                                        form.addParam("isSeller", true);
                                        form.addParam("orderId", sellBean.getId());
                                        form.addParam("payType", 4);
                                        // This progress dialog is closed in onError or
                                        // onCompleted, never in onNext, so it stays up while the
                                        // state screen is being opened.
                                        ProgressDialogHelper.show(activity, "");
                                        ApiRequests.payOrder(form.toJson(), Collections.emptyList(), new ResultCallback() {
                                            @Override
                                            public void onStart(int requestId, boolean fromCache) {

                                            }

                                            @Override
                                            public void onNext(Object o, int requestId, boolean fromCache) {
                                                NetworkBean networkBean = AppUtils.parseNetworkBean(o);
                                                // With code "0000", the buyer's mobile is written to
                                                // the static StateCommonActivity.phone before the
                                                // state screen opens with 2 and true. Any other code
                                                // opens it with 1 and false and sets no phone.
                                                if ("0000".equals(networkBean.getCode())) {
                                                    StateCommonActivity.phone = sellBean.getBuyer_mobile();
                                                    ActivityNavigator.openStateCommon(activity, 2, true);
                                                } else {
                                                    ActivityNavigator.openStateCommon(activity, 1, false);
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e, int requestId, boolean fromCache) {
                                                ProgressDialogHelper.dismiss();
                                            }

                                            @Override
                                            public void onCompleted(int requestId, boolean fromCache) {
                                                ProgressDialogHelper.dismiss();
                                            }
                                        });
                                    } else {
                                        ActivityNavigator.openConfirmAcceptOrder(activity, sellBean);
                                    }
                                }
                                // The dialog closes for every button, after the payment request or
                                // navigation has already started.
                                dialog.dismiss();
                            }
                        },
                        R.layout.dialog_before_accept_order);
                // Each of the first sell branches returns, so neither the later sell checks nor
                // the buy block run for the same call.
                return;
            } else if ("".equals(action)) {
                // Complaints on a sell order pass null as the buy bean, the reverse of the
                // buy-side complaint call further down.
                ActivityNavigator.openOrderComplain(activity, null, sellBean);
                return;
            } else if ("修改发车信息".equals(action)) {
                // The "修改发车信息" label opens the send-car screen with its flag true. The send-car
                // confirm branch below opens the same screen with false.
                ActivityNavigator.openOrderSendCar(activity, sellBean.getId() + "", true);
                return;
            }
            // Groups three labels that each open a dialog. None of them returns, so once the
            // dialog is shown, control goes on to the generic check after this block and then to
            // the buy block.
            if ("延长收车时间".equals(action) ||
                    "".equals(action) ||
                    "".equals(action)) {
                if ("延长收车时间".equals(action)) {
                    // The days picked in ExtendGetCarTimeDialog are sent as delayDays together
                    // with the order id. The result goes straight to the caller's callback, with
                    // no progress dialog.
                    new ExtendGetCarTimeDialog(activity, new ExtendGetCarTimeDialog.ConfirmListener() {
                        @Override
                        public void onConfirm(Dialog dialog, String delayDays) {
                            dialog.dismiss();
                            BaseForm baseForm = new BaseForm();
                            baseForm.addParam("orderId", sellBean.getId());
                            baseForm.addParam("delayDays", delayDays);
                            ApiRequests.delayReceiveCarTime(baseForm.toJson(), callback);
                        }
                    }
                    ).show();
                } else if ("".equals(action)) {
                    // This listener ignores which button was pressed: any click dismisses the
                    // dialog and sends the send-car request for the order id.
                    DialogUtils.showConfirmDialog(activity, "", "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                            ApiRequests.sendCar(new BaseForm().addParam("", sellBean.getId()).toJson(), callback);
                        }
                    });
                } else if ("".equals(action)) {
                    // The amount shown is the trade money minus the buyer's deposit, with the
                    // deposit scaled down by 10000 to match the trade money. For trade money 12.5
                    // and a deposit of 20000: (125000 − 20000) / 10000 = 10.5.
                    DialogUtils.showConfirmDialog(activity, "", "",
                            NumberUtils.formatTwoDecimals(
                                    (sellBean.getTrade_money() * 10000.0 - sellBean.getBuyer_deposit_money()) / 10000.0)
                                    + "",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // Only the positive button opens the send-car screen, with
                                    // flag false; the dialog closes for any button.
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        ActivityNavigator.openOrderSendCar(activity, sellBean.getId() + "", false);
                                    }
                                    dialog.dismiss();
                                }
                            },
                            R.layout.dialog_before_send_car);
                }
            }
            if ("".equals(action)) {
                // Posts only the order id, hands the result to the caller's callback, and returns
                // so the buy block is skipped.
                ApiRequests.handleOrderAction(new BaseForm().addParam("orderId", sellBean.getId()).toJson(), callback);
                return;
            }
        }
        // Buy-side checks run one after another, and only a few return, so one label can pass
        // through several of the checks below.
        if (buyBean != null) {
            if ("".equals(action)) {
                ActivityNavigator.openPickUpCar(activity, buyBean);
            }
            if ("查看垫款提车".equals(action)) {
                // The "查看垫款提车" label, which bindOrderButtons writes for advance-pickup states,
                // opens the advance money screen without passing the buy bean.
                ActivityNavigator.openAdvanceMoney(activity);
            }
            if ("".equals(action)) {
                ActivityNavigator.openOrderGetSubsidy(activity, buyBean.getId() + "");
                return;
            }
            if ("".equals(action)) {
                return;
            }
            if ("".equals(action)) {
                // Fetches the advance application state and routes by the answer. The response is
                // acted on only when the code is "0000" and the request id is REQUEST_CODE_35;
                // anything else is ignored without a message.
                ApiRequests.getAdvanceApplyState(new ResultCallback() {
                    @Override
                    public void onStart(int requestId, boolean fromCache) {
                    }

                    @Override
                    public void onNext(Object o, int requestId, boolean fromCache) {
                        NetworkBean networkBean = AppUtils.parseNetworkBean(o);
                        if ("0000".equals(networkBean.getCode())
                                && requestId == ApiRequests.REQUEST_CODE_35) {
                            String data = "";
                            String auditRemark = "";
                            String auditTime = "";
                            // Data shorter than two characters is taken as a one-character state
                            // code, for example "2". Longer data is parsed as an
                            // ApplyAdvanceStateBean that gives the audit time and remark, and data
                            // then stays empty.
                            if (networkBean.getData().length() < 2) {
                                data = networkBean.getData();
                            } else {
                                ApplyAdvanceStateBean bean = JsonUtils.fromJson(networkBean.getData(), ApplyAdvanceStateBean.class);
                                auditTime = bean.getAuditTime();
                                auditRemark = bean.getAuditRemark();
                            }
                            // Only a com_check value of "2" continues into the advance flow. Any
                            // other value shows an alert, whose text asks for enterprise
                            // certification, offering the identity center.
                            if (TextUtils.equals(UserUtils.getInstance().getUserInfo().getCom_check(), "2")) {
                                if (!TextUtils.isEmpty(data)) {
                                    // State "1" opens the application screen and sets
                                    // is_support_advance to "1" on the cached user info. "2" opens
                                    // the state screen with that code, and "3" opens the forward
                                    // screen. Any other one-character value does nothing.
                                    if (TextUtils.equals(data, "1")) {
                                        //提交申请
                                        ActivityNavigator.openApplyAdvanceMoney(activity, buyBean);
                                        UserUtils.getInstance().getUserInfo().setIs_support_advance("1");
                                    } else if (TextUtils.equals(data, "2")) {
                                        //状态
                                        ActivityNavigator.openAdvanceMoneyState(activity, data);
                                    } else if (TextUtils.equals(data, "3")) {
                                        //申请资方
                                        ActivityNavigator.openAdvanceMoneyForward(activity);
                                    }
                                } else {
                                    //展示失败信息
                                    if (!TextUtils.isEmpty(auditTime) &&
                                            !TextUtils.isEmpty(auditRemark)) {
                                        // With no state code, the failure screen opens only when
                                        // both audit time and remark are non-empty. Otherwise a
                                        // toast asks the user to refresh the page.
                                        ActivityNavigator.openAdvanceMoneyStateWithFailure(activity, "", auditTime, auditRemark);
                                    } else {
                                        AppUtils.showToast(activity, "网络出错，请刷新页面");
                                    }
                                }
                            } else {
                                DialogUtils.showAlertDialog(activity, "", "", "垫款提车需要通过企业认证，请先前往认证中心完成认证", "", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Only the positive button opens the identity center; the
                                        // alert closes for any button.
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            ActivityNavigator.openIdentityCenter(activity);
                                        }
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, int requestId, boolean fromCache) {
                        // A failed request only shows a toast. onCompleted does nothing, so no
                        // progress view has to be cleared here.
                        AppUtils.showToast(activity, "");
                    }

                    @Override
                    public void onCompleted(int requestId, boolean fromCache) {
                    }
                });
            }
            if ("".equals(action)) {
                ActivityNavigator.openOrderComplain(activity, buyBean, null);
            }
            // These four labels open the pay screen or an alert. None of them returns, so the last
            // generic check is still evaluated afterwards.
            if ("".equals(action)
                    || "".equals(action)
                    || "解冻卖方保证金".equals(action)
                    || "".equals(action)) {
                if ("".equals(action)) {
                    // isSeller picks the pay screen's source: FROM_THREE for the seller, FROM_TWO
                    // otherwise. Both pass the buy order id as text.
                    if (isSeller) {
                        ActivityNavigator.openPayOrder(activity, buyBean.getId() + "", PayOrderActivity.FROM_THREE);
                    } else {
                        ActivityNavigator.openPayOrder(activity, buyBean.getId() + "", PayOrderActivity.FROM_TWO);
                    }
                } else if ("".equals(action)) {
                    // Confirm receipt is sent only from the positive button. The alert text warns
                    // that the deposit then goes to the seller, so the car should be inspected
                    // first.
                    DialogUtils.showAlertDialog(activity, "", "", "确认收车后，您的定金将支付给卖方。请在确认收到车辆并验车完毕后，再进行操作。", "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                ApiRequests.confirmReceiveCar(new BaseForm().addParam("orderId", buyBean.getId()).toJson(), callback);
                            }
                            dialog.dismiss();
                        }
                    });
                } else if ("解冻卖方保证金".equals(action)) {
                    // The unfreeze request is sent only from the positive button. The alert text
                    // says the trade ends once the seller deposit is unfrozen.
                    DialogUtils.showAlertDialog(activity, "", "", "解冻卖方保证金后，交易将正式结束。请在确认收到手续、交易相关事项都已完结后，再进行操作。", "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                ApiRequests.unfreezeSellerDeposit(new BaseForm().addParam("orderId", buyBean.getId()).toJson(), callback);
                            }
                            dialog.dismiss();
                        }
                    });

                } else if ("".equals(action)) {
                    String content = "";
                    // Status 0 and status 1 each get their own cancel prompt. Any other status
                    // leaves the content empty but still shows the alert.
                    if (buyBean.getStatus() == 0) {
                        content = "您确定要取消购车订单？订单取消后将不能恢复！";
                    } else if (buyBean.getStatus() == 1) {
                        content = "您确定要取消购车订单？订单取消后定金将自动返回到您的支付账号！";
                    }
                    DialogUtils.showAlertDialog(activity, "", "", content, "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                // Only the positive button sends the cancel request with the buy
                                // order id.
                                ApiRequests.cancelOrder(new BaseForm().addParam("orderId", buyBean.getId()).toJson(), callback);
                            }
                            dialog.dismiss();
                        }
                    });
                }
            }
            if ("".equals(action)) {
                // Like the sell-side generic action, this posts the buy order id and leaves the
                // result to the caller's callback.
                ApiRequests.handleOrderAction(new BaseForm().addParam("orderId", buyBean.getId()).toJson(), callback);
            }
        }
    }


    /**
     * Starts from a hidden row with both labels empty, then picks the buttons by side and status;
     * a case with no matching branch leaves the row hidden. Buy statuses 0, 1 and 3 to 6 get two
     * buttons, while 2, 7 and 8 have their own rules. Sell statuses 1 to 4 get two buttons and 5
     * to 6 get one. The non-empty labels set here match strings that dispatchOrderAction compares
     * against.
     */
    public static void bindOrderButtons(Activity activity,
                                        OrderButtonInfo info,
                                        View llBtnParent,
                                        TextView tvBtnPrimary,
                                        TextView tv_btn_secondary,
                                        TextView tvBtnDetail) {
        llBtnParent.setVisibility(View.GONE);
        tvBtnPrimary.setText("");
        tv_btn_secondary.setText("");
        boolean isDetail = info.isDetail();
        int status = info.getStatus();
        int statusExtend = info.getStatusExtend();
        boolean canAdvance = info.isCanAdvance();
        // In detail mode the detail button is hidden through its parent container, and in list
        // mode the button itself is hidden. Sell status 4 shows it again in the same matching way.
        if (isDetail) {
            // 说明是详情
            tvBtnDetail.setText("");
            ((ViewGroup) tvBtnDetail.getParent()).setVisibility(View.GONE);
        } else {
            tvBtnDetail.setText("");
            tvBtnDetail.setVisibility(View.GONE);
        }
        if (info.isMyBuyBean()) {
            // Status 2 is left to its own block below. Every other status from 0 to 6 starts as a
            // two-button row before the switch sets the labels and styles.
            if (status != 2 && status >= 0 && status <= 6) {
                setButtonGroupVisibility(llBtnParent, tvBtnPrimary, tv_btn_secondary, 1);
                switch (status) {
                    case 0:
                        tvBtnPrimary.setText("");
                        tv_btn_secondary.setText("");
                        styleButton(activity, isDetail, tvBtnPrimary, false);
                        styleButton(activity, isDetail, tv_btn_secondary, true);
                        break;
                    case 1:
                        tvBtnPrimary.setText("");
                        tv_btn_secondary.setText("");
                        styleButton(activity, isDetail, tvBtnPrimary, true);
                        styleButton(activity, isDetail, tv_btn_secondary, false);
                        break;
                    case 3:
                        tvBtnPrimary.setText("");
                        tv_btn_secondary.setText("");
                        styleButton(activity, isDetail, tvBtnPrimary, true);
                        styleButton(activity, isDetail, tv_btn_secondary, false);
                        // Only when advance is possible and statusExtend is 23 is the first button
                        // hidden, with the second showing "查看垫款提车". Otherwise both stay visible.
                        if (canAdvance) {
                            if (statusExtend == 23) {
                                tvBtnPrimary.setVisibility(View.GONE);
                                tv_btn_secondary.setVisibility(View.VISIBLE);
                                tv_btn_secondary.setText("查看垫款提车");
                            }
                        }
                        break;
                    case 4:
                        tvBtnPrimary.setText("");
                        tv_btn_secondary.setText("");
                        styleButton(activity, isDetail, tvBtnPrimary, false);
                        styleButton(activity, isDetail, tv_btn_secondary, true);
                        if (canAdvance) {
                            // With advance possible and statusExtend 24, 39, 30 or 31, the row
                            // drops to a single button and its label becomes "查看垫款提車".
                            if (statusExtend == 24
                                    || statusExtend == 39
                                    || statusExtend == 30
                                    || statusExtend == 31) {
                                setButtonGroupVisibility(llBtnParent, tvBtnPrimary, tv_btn_secondary, 0);
                                styleButton(activity, isDetail, tv_btn_secondary, false);
                                tvBtnPrimary.setText("查看垫款提车");
                            }
                        }
                        break;
                    case 5:
                    case 6:
                        tvBtnPrimary.setText("解冻卖方保证金");
                        tv_btn_secondary.setText("");
                        styleButton(activity, isDetail, tvBtnPrimary, false);
                        styleButton(activity, isDetail, tv_btn_secondary, true);
                        break;
                    default:
                        break;
                }

            }
            // Statuses 7 and 8 show one button only when the order is complete and getIs_4s is
            // "1". If either check fails, the method returns with the row still hidden. The label
            // depends on whether carOwnerStatus is "1".
            if (status == 7
                    || status == 8) {
                if (!info.isOrderComplete()) {
                    return;
                }
                if (!"1".equals(info.getIs_4s())) {
                    return;
                }
                if (!TextUtils.isEmpty(info.getCarOwnerStatus()) &&  info.getCarOwnerStatus().equals("1")) {
                    tvBtnPrimary.setText("");
                } else {
                    tvBtnPrimary.setText("");
                }
                setButtonGroupVisibility(llBtnParent, tvBtnPrimary, tv_btn_secondary, 0);
                styleButton(activity, isDetail, tvBtnPrimary, false);
            }
            // For status 2 without advance, the row shows one button. With advance, statusExtend
            // 0, 10, 11 or 19 to 22 gives one "查看垫款提车" button, and -1, 99 or 100 gives two
            // buttons. Any other value leaves the row hidden.
            if (status == 2) {
                tvBtnPrimary.setText("");
                if (canAdvance) {
                    if (statusExtend == 0
                            || statusExtend == 10
                            || statusExtend == 11) {
                        setButtonGroupVisibility(llBtnParent, tvBtnPrimary, tv_btn_secondary, 0);
                        styleButton(activity, isDetail, tvBtnPrimary, false);
                        tvBtnPrimary.setText("查看垫款提车");
                    } else if (statusExtend == -1
                            || statusExtend == 99
                            || statusExtend == 100) {
                        setButtonGroupVisibility(llBtnParent, tvBtnPrimary, tv_btn_secondary, 1);
                        styleButton(activity, isDetail, tvBtnPrimary, true);
                        styleButton(activity, isDetail, tv_btn_secondary, false);
                        tv_btn_secondary.setText("");
                    } else if (statusExtend == 19
                            || statusExtend == 20
                            || statusExtend == 21
                            || statusExtend == 22) {
                        setButtonGroupVisibility(llBtnParent, tvBtnPrimary, tv_btn_secondary, 0);
                        styleButton(activity, isDetail, tvBtnPrimary, false);
                        tvBtnPrimary.setText("查看垫款提车");
                    }
                } else {
                    setButtonGroupVisibility(llBtnParent, tvBtnPrimary, tv_btn_secondary, 0);
                    styleButton(activity, isDetail, tvBtnPrimary, false);
                }
            }
        } else {
            // Sell statuses 1 to 4 start as a two-button row. Status 4 also brings back the detail
            // button, labelled "修改发车信息", for the modify-departure action.
            if (status >= 1 && status <= 4) {
                setButtonGroupVisibility(llBtnParent, tvBtnPrimary, tv_btn_secondary, 1);
                switch (status) {
                    case 1:
                        tvBtnPrimary.setText("");
                        tv_btn_secondary.setText("");
                        styleButton(activity, isDetail, tvBtnPrimary, false);
                        styleButton(activity, isDetail, tv_btn_secondary, true);
                        break;
                    case 2:
                        tvBtnPrimary.setText("");
                        tv_btn_secondary.setText("");
                        styleButton(activity, isDetail, tvBtnPrimary, true);
                        styleButton(activity, isDetail, tv_btn_secondary, false);
                        break;
                    case 3:
                        tvBtnPrimary.setText("");
                        tv_btn_secondary.setText("");
                        styleButton(activity, isDetail, tvBtnPrimary, false);
                        styleButton(activity, isDetail, tv_btn_secondary, true);
                        break;
                    case 4:
                        tvBtnPrimary.setText("延长收车时间");
                        tv_btn_secondary.setText("");
                        // 显示修改
                        tvBtnDetail.setText("修改发车信息");
                        // Reverses the hiding done at the top of the method: the parent is shown
                        // in detail mode, the button itself otherwise.
                        if (isDetail) {
                            ((ViewGroup) tvBtnDetail.getParent()).setVisibility(View.VISIBLE);
                        } else {
                            tvBtnDetail.setVisibility(View.VISIBLE);
                        }
                        styleButton(activity, isDetail, tv_btn_secondary,  true);
                        styleButton(activity, isDetail, tvBtnDetail, true);
                        styleButton(activity,isDetail, tvBtnPrimary, false);
                        break;
                }
            }
            if (status == 5
                    || status == 6) {
                // Sell statuses 5 and 6 show only the primary button.
                setButtonGroupVisibility(llBtnParent, tvBtnPrimary, tv_btn_secondary, 0);
                if (status == 5 || status == 6) {
                    tvBtnPrimary.setText("");
                }
            }
        }
    }


    /**
     * 按钮样式
     *
     * @param isDetail
     * @param isPrimaryAction
     * @param tvAction
     */
    private static void styleButton(Activity activity, boolean isDetail, TextView tvAction, boolean isPrimaryAction) {
        // Detail mode uses plain colours and list mode uses drawable backgrounds. Within each
        // mode, isPrimaryAction true gives dark text on white or on shape_bg_corner. False gives
        // the filled look: white on text_color_nav_title_selected, or app_letter text on
        // shape_bg_red.
        if (isDetail) {
            if (isPrimaryAction) {
                tvAction.setTextColor(activity.getResources().getColor(R.color.text_color_black));
                tvAction.setBackgroundColor(activity.getResources().getColor(R.color.white));
            } else {
                tvAction.setTextColor(activity.getResources().getColor(R.color.white));
                tvAction.setBackgroundColor(activity.getResources().getColor(R.color.text_color_nav_title_selected));
            }
        } else {
            if (isPrimaryAction) {
                tvAction.setTextColor(activity.getResources().getColor(R.color.black));
                tvAction.setBackgroundResource(R.drawable.shape_bg_corner);
            } else {
                tvAction.setTextColor(activity.getResources().getColor(R.color.app_letter));
                tvAction.setBackgroundResource(R.drawable.shape_bg_red);
            }
        }
    }

    /**
     * 设置按钮栏是否可见和按钮数目
     *
     * @param llBtnParent
     * @param tvBtnPrimary
     * @param tv_btn_secondary
     * @param number           数目，0：1个，1：2个
     */
    private static void setButtonGroupVisibility(View llBtnParent,
                                                 TextView tvBtnPrimary,
                                                 TextView tv_btn_secondary,
                                                 int number) {
        // Both handled values make the row visible, which is how bindOrderButtons reveals the row
        // after hiding it. Any number other than 0 or 1 leaves all three views unchanged.
        if (number == 0) {
            llBtnParent.setVisibility(View.VISIBLE);
            tv_btn_secondary.setVisibility(View.GONE);
            tvBtnPrimary.setVisibility(View.VISIBLE);
        } else if(number == 1) {
            llBtnParent.setVisibility(View.VISIBLE);
            tvBtnPrimary.setVisibility(View.VISIBLE);
            tv_btn_secondary.setVisibility(View.VISIBLE);
        }
    }

}
