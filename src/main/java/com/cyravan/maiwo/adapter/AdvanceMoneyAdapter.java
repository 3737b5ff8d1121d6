/*
 * Shows a list of advance-money applications in a RecyclerView and turns taps on each row into
 * navigation, phone calls, confirmation dialogs or server requests. onBindViewHolder fills a row
 * from its AdvanceMoneyMainBean through bindData, then updateButtons picks the bottom buttons from
 * the bean's status_extend. The adapter itself is the click listener for four views per row. A
 * click copies the tapped row's applyId, orderId, status and seller phone into shared fields,
 * which doSure, doCancel and the request methods then read. Request results call the
 * OnStatusChangeListener, so setListener must be called before any request can return.
 */
package com.cyravan.maiwo.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.AdvanceMoneyMainBean;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.DateUtils2;
import com.cyravan.maiwo.util.DialogUtils;
import com.cyravan.maiwo.util.ImageLoader;
import com.cyravan.maiwo.util.NumberUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AdvanceMoneyAdapter extends RecyclerView.Adapter<AdvanceMoneyAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * The constructor replaces this empty list with the caller's list object itself. Changes the
     * caller makes to that list show here after notifyDataSetChanged.
     */
    private List<AdvanceMoneyMainBean> items = new ArrayList<>();

    /**
     * Bean of the row most recently bound or clicked, shared by all rows. doCancel passes it on
     * for status 41.
     */
    private AdvanceMoneyMainBean currentBean;

    private OnStatusChangeListener listener;
    /**
     * Status of the current row. The start value -2 matches no case in doSure, doCancel or
     * updateButtons, so those do nothing until a row is bound or clicked.
     */
    private int status = -2;
    private String applyId;
    private String orderId;
    private String phoneNumber;
    private Activity activity;

    /**
     * The list is raw-typed. Every element must be an AdvanceMoneyMainBean, or the assignments in
     * bindData and onClick fail with ClassCastException. The list must not be null, since
     * getItemCount calls size on it.
     */
    public AdvanceMoneyAdapter(Activity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        // The tag is the row position set in onBindViewHolder. If the tag is not an Integer, or is
        // not below the current size (for example, after the list shrank), the shared fields stay
        // as they were. The action below then uses the last bound or clicked row.
        if (tag instanceof Integer && (Integer) tag < items.size()) {
            // act on the clicked row, not on the last bound one
            currentBean = items.get((Integer) tag);
            applyId = currentBean.applyId;
            status = currentBean.status_extend;
            orderId = currentBean.orderId;
            phoneNumber = currentBean.carMsg.sellerPhone;
        }
        // Dispatch by view id. The state area opens the detail screen for applyId and the phone
        // number dials the seller. Sure and cancel go through the status switches in doSure and
        // doCancel.
        switch (view.getId()) {
            case R.id.rlState:
                ActivityNavigator.openAdvanceMoneyDetail(activity, applyId);
                break;
            case R.id.tvSure:
                doSure();
                break;
            case R.id.tvCancel:
                doCancel();
                break;
            case R.id.tvPhoneNumber:
                AppUtils.dialPhone(activity, phoneNumber);
                break;
            default:
                break;
        }
    }

    /**
     * Fills every view of the row from the bean at position. It also overwrites the shared
     * applyId, status, orderId and phoneNumber, so these always describe the row bound last.
     * updateButtons relies on status being set here first.
     */
    private void bindData(ViewHolder viewHolder, int position) {
        currentBean = items.get(position);
        applyId = currentBean.applyId;
        status = currentBean.status_extend;
        orderId = currentBean.orderId;
        viewHolder.tvName.setText(currentBean.carMsg.sellerName);
        phoneNumber = currentBean.carMsg.sellerPhone;
        viewHolder.tvPhoneNumber.setText(phoneNumber);
        viewHolder.tvCompany.setText(currentBean.carMsg.companyName);
        viewHolder.tvApplyState.setText(currentBean.msg);
        // updateTime must be the decimal text of a long. Long.parseLong throws
        // NumberFormatException otherwise, including for null.
        viewHolder.tvStateTime.setText(DateUtils2.formatTime(Long.parseLong(currentBean.updateTime),
                DateUtils2.DATE_FORMAT));
        viewHolder.tvCarType.setText(currentBean.carMsg.catalogName);
        viewHolder.tvCarPrice.setText(NumberUtils.formatTwoDecimals(currentBean.carMsg.carPrice) + "万");
        viewHolder.tvCarColor.setText(currentBean.carMsg.outLook);
        viewHolder.tvGuidePrice.setText(String.format(activity.getResources().getString(R.string.guide_price_number),
                NumberUtils.formatTwoDecimals(currentBean.carMsg.guidePrice)));
        viewHolder.tvCarCount.setText(String.format(activity.getResources().getString(R.string.total_car_number),
                currentBean.carMsg.carNum));
        // tradeMoney is formatted only when non-empty. Otherwise the raw value is joined to the
        // unit suffix as it is.
        if (!TextUtils.isEmpty(currentBean.carMsg.tradeMoney)) {
            viewHolder.tvTotalPrice.setText(NumberUtils.formatTwoDecimals(currentBean.carMsg.tradeMoney) + "万");
        } else {
            viewHolder.tvTotalPrice.setText(currentBean.carMsg.tradeMoney + "万");
        }
        viewHolder.tvEarn.setText(String.format(activity.getResources().getString(R.string.include_earn),
                NumberUtils.formatWholeNumber(currentBean.carMsg.buyerDepositMoney)));
        ImageLoader.loadUrlWithPlaceholderNoCrop(activity, viewHolder.ivCar,
                ApiUrls.BASE_URL + currentBean.carMsg.headImg, R.drawable.default_round_image);

        // guidePrice and carPrice must parse as floats; Float.parseFloat throws on bad text or
        // null. Example: carPrice "18.5" and guidePrice "20" give a difference of -1.5. The text
        // shows the absolute value 1.5 formatted, and img_down is chosen. Equal prices give 0,
        // which falls to img_drop because only a strictly negative difference selects img_down.
        float guidePrice = Float.parseFloat(currentBean.carMsg.guidePrice);
        float carPrice = Float.parseFloat(currentBean.carMsg.carPrice);
        float difference = carPrice - guidePrice;
        viewHolder.tvDropPrice.setText(NumberUtils.formatTwoDecimals(Math.abs(difference)) + "万");
        if (difference < 0) {
            viewHolder.ivUpDown.setImageResource(R.drawable.img_down);
        } else {
            viewHolder.ivUpDown.setImageResource(R.drawable.img_drop);
        }
    }

    /**
     * Sends the shared orderId to ApiRequests.confirmReceiveCar. It is reached only from the
     * status 40 confirmation in doSure. The progress dialog opens in onStart and closes on either
     * completion or error.
     */
    private void cancelOrder() {
        BaseForm baseForm = new BaseForm().addParam("orderId", orderId);
        ApiRequests.confirmReceiveCar(baseForm.toJson(), new ResultCallback() {
            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onNext(Object response, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(response);
                // Code "0000" counts as success. On success, the listener and a full redraw run
                // only when the request id is REQUEST_CODE_87. Any other code still calls the
                // listener. The server message is toasted in both cases.
                if ("0000".equals(networkBean.getCode())) {
                    if (requestId == ApiRequests.REQUEST_CODE_87) {
                        listener.onStatusChanged();
                        notifyDataSetChanged();
                    }
                } else {
                    listener.onStatusChanged();
                }
                AppUtils.showToast(activity, networkBean.getMsg());
            }

            @Override
            public void onStart(int requestId, boolean fromCache) {
                ProgressDialogHelper.show(activity);
            }
        });
    }

    /**
     * Same flow as cancelOrder, but it calls unfreezeSellerDeposit with the shared orderId. It is
     * reached only from the status 41 confirmation in doSure.
     */
    private void completeOrder() {
        BaseForm baseForm = new BaseForm().addParam("orderId", orderId);
        ApiRequests.unfreezeSellerDeposit(baseForm.toJson(), new ResultCallback() {
            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onNext(Object response, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(response);
                // On "0000", the listener and redraw run only for REQUEST_CODE_88. Other codes
                // call the listener alone. The server message is toasted either way.
                if ("0000".equals(networkBean.getCode())) {
                    if (requestId == ApiRequests.REQUEST_CODE_88) {
                        listener.onStatusChanged();
                        notifyDataSetChanged();
                    }
                } else {
                    listener.onStatusChanged();
                }
                AppUtils.showToast(activity, networkBean.getMsg());
            }

            @Override
            public void onStart(int requestId, boolean fromCache) {
                ProgressDialogHelper.show(activity);
            }
        });
    }

    /**
     * Routes by status. 0, 10 and 11 ask for confirmation before cancelApply; 20 to 24 dial a
     * fixed number; 41 opens the complaint screen with currentBean. Any other status, including
     * the start value -2, does nothing. These are exactly the statuses for which updateButtons
     * shows tvCancel.
     */
    private void doCancel() {
        switch (status) {
            case 0:
            case 10:
            case 11:
                showCancelDialog();
                break;
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                AppUtils.dialPhone(activity, "0000-0000000");
                break;
            case 41:
                ActivityNavigator.openAdvanceMoneyComplain(activity, currentBean);
                break;
            default:
                break;
        }
    }

    /**
     * Routes by status. 10 and 19 open the pay screen with mode 0, 11 with 1, 30 and 39 with 2,
     * and 31 with 3. -1 opens the sell-or-buy screen with 1. 40 and 41 ask for confirmation before
     * cancelOrder or completeOrder. These are exactly the statuses for which updateButtons shows
     * tvSure.
     */
    private void doSure() {
        switch (status) {
            case 10:
                ActivityNavigator.openPayEnsure(activity, applyId, 0);
                break;
            case 11:
                ActivityNavigator.openPayEnsure(activity, applyId, 1);
                break;
            case 19:
                ActivityNavigator.openPayEnsure(activity, applyId, 0);
                break;
            case -1:
                ActivityNavigator.openMySellOrBuyCar(activity, 1);
                break;
            case 30:
                ActivityNavigator.openPayEnsure(activity, applyId, 2);
                break;
            case 31:
                ActivityNavigator.openPayEnsure(activity, applyId, 3);
                break;
            case 39:
                ActivityNavigator.openPayEnsure(activity, applyId, 2);
                break;
            case 40:
                DialogUtils.showTwoButtonDialog(activity, "确定", "取消", "确认收车后，您的定金将支付给卖方。" +
                        "请在确认收到车辆并验车完毕后，再进行操作。", "温馨提示", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button starts the request; either button closes the
                        // dialog.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            cancelOrder();
                        }
                        dialog.dismiss();
                    }
                });
                break;
            case 41:
                DialogUtils.showTwoButtonDialog(activity, "确定", "取消", "解冻卖方保证金后，" +
                        "交易将正式结束。请在确认收到手续、交易相关事项都已完结后，再进行操作。", "温馨提示", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // As above, only the positive button calls completeOrder, and the dialog
                        // is dismissed either way.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            completeOrder();
                        }
                        dialog.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Each of the four clickable views is tagged with its position so onClick can find the right
     * bean. bindData must run before updateButtons, because updateButtons switches on the status
     * that bindData has just stored.
     */
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        viewHolder.rlState.setTag(position);
        viewHolder.tvSure.setTag(position);
        viewHolder.tvCancel.setTag(position);
        viewHolder.tvPhoneNumber.setTag(position);
        viewHolder.rlState.setOnClickListener(this);
        viewHolder.tvSure.setOnClickListener(this);
        viewHolder.tvCancel.setOnClickListener(this);
        viewHolder.tvPhoneNumber.setOnClickListener(this);
        bindData(viewHolder, position);
        updateButtons(viewHolder);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the item layout's parameters apply while
        // leaving RecyclerView to attach the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.item_advance_money, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Sets the bottom bar's visibility and button labels from the status. Every listed case except
     * 42 sets the visibility of the bar and both buttons. 42 hides only the bar. A status with no
     * case changes nothing, so a reused holder keeps the bar as it was from its previous bind.
     */
    private void updateButtons(ViewHolder viewHolder) {
        switch (status) {
            case 0:
                viewHolder.llBottom.setVisibility(View.VISIBLE);
                viewHolder.tvSure.setVisibility(View.GONE);
                viewHolder.tvCancel.setVisibility(View.VISIBLE);
                viewHolder.tvCancel.setText(R.string.cancel_advance_apply);
                break;
            case 10:
                viewHolder.llBottom.setVisibility(View.VISIBLE);
                viewHolder.tvSure.setVisibility(View.VISIBLE);
                viewHolder.tvCancel.setVisibility(View.VISIBLE);
                viewHolder.tvSure.setText(R.string.pay_guarantee_page_title);
                viewHolder.tvCancel.setText(R.string.cancel_advance_apply);
                break;
            case 11:
                viewHolder.llBottom.setVisibility(View.VISIBLE);
                viewHolder.tvSure.setVisibility(View.VISIBLE);
                viewHolder.tvCancel.setVisibility(View.VISIBLE);
                viewHolder.tvSure.setText(R.string.modify_pay_info);
                viewHolder.tvCancel.setText(R.string.cancel_advance_apply);
                break;
            case 19:
                viewHolder.llBottom.setVisibility(View.VISIBLE);
                viewHolder.tvSure.setVisibility(View.VISIBLE);
                viewHolder.tvCancel.setVisibility(View.GONE);
                viewHolder.tvSure.setText(R.string.pay_guarantee_page_title);
                break;
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                viewHolder.llBottom.setVisibility(View.VISIBLE);
                viewHolder.tvSure.setVisibility(View.GONE);
                viewHolder.tvCancel.setVisibility(View.VISIBLE);
                viewHolder.tvCancel.setText(R.string.want_fast_list);
                break;
            case 30:
                viewHolder.llBottom.setVisibility(View.VISIBLE);
                viewHolder.tvSure.setVisibility(View.VISIBLE);
                viewHolder.tvCancel.setVisibility(View.GONE);
                viewHolder.tvSure.setText(R.string.want_repay);
                break;
            case 31:
                viewHolder.llBottom.setVisibility(View.VISIBLE);
                viewHolder.tvSure.setVisibility(View.VISIBLE);
                viewHolder.tvCancel.setVisibility(View.GONE);
                viewHolder.tvSure.setText(R.string.modify_repay_info);
                break;
            case 39:
                viewHolder.llBottom.setVisibility(View.VISIBLE);
                viewHolder.tvSure.setVisibility(View.VISIBLE);
                viewHolder.tvCancel.setVisibility(View.GONE);
                viewHolder.tvSure.setText("支付尾款");
                break;
            case 40:
                viewHolder.llBottom.setVisibility(View.VISIBLE);
                viewHolder.tvSure.setVisibility(View.VISIBLE);
                viewHolder.tvCancel.setVisibility(View.GONE);
                viewHolder.tvSure.setText(R.string.sure_take_car);
                break;
            case 41:
                viewHolder.llBottom.setVisibility(View.VISIBLE);
                viewHolder.tvSure.setVisibility(View.VISIBLE);
                viewHolder.tvCancel.setVisibility(View.VISIBLE);
                viewHolder.tvSure.setText(R.string.thaw_seller_money);
                viewHolder.tvCancel.setText(R.string.complain_seller);
                break;
            case 42:
                viewHolder.llBottom.setVisibility(View.GONE);
                break;
            case -1:
                viewHolder.llBottom.setVisibility(View.VISIBLE);
                viewHolder.tvSure.setVisibility(View.VISIBLE);
                viewHolder.tvCancel.setVisibility(View.GONE);
                viewHolder.tvSure.setText(R.string.want_take_car);
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation before cancelApply; only the positive button sends the request, and
     * the dialog closes either way.
     */
    private void showCancelDialog() {
        DialogUtils.showTwoButtonDialog(activity, "确定", "取消", "您确定要取消本次垫款提车申请？" +
                "取消后将不能恢复！", "温馨提示", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    cancelApply();
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * All three request callbacks call this listener without checking for null, so it must be set
     * before a request returns.
     */
    public void setListener(OnStatusChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Sends the shared applyId to cancelAdvanceApply. Unlike the other two requests, it toasts the
     * server message only for a code other than "0000". A success with REQUEST_CODE_73 calls the
     * listener and redraws without a toast.
     */
    private void cancelApply() {
        BaseForm baseForm = new BaseForm().addParam("applyId", applyId);
        ApiRequests.cancelAdvanceApply(baseForm.toJson(), new ResultCallback() {
            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onNext(Object response, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(response);
                if ("0000".equals(networkBean.getCode())) {
                    if (requestId == ApiRequests.REQUEST_CODE_73) {
                        listener.onStatusChanged();
                        notifyDataSetChanged();
                    }
                } else {
                    AppUtils.showToast(activity, networkBean.getMsg());
                    listener.onStatusChanged();
                }
            }

            @Override
            public void onStart(int requestId, boolean fromCache) {
                ProgressDialogHelper.show(activity);
            }
        });
    }

    /**
     * Holds one row's views. ButterKnife.bind in the constructor fills the annotated fields
     * through AdvanceMoneyAdapter$ViewHolder_ViewBinding, so item_advance_money must contain every
     * bound id. The fields are package-private so that class can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivCar)
        CircleImageView ivCar;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvCompany)
        TextView tvCompany;
        @BindView(R.id.tvPhoneNumber)
        TextView tvPhoneNumber;
        @BindView(R.id.tvApplyState)
        TextView tvApplyState;
        @BindView(R.id.tvStateTime)
        TextView tvStateTime;
        @BindView(R.id.rlState)
        RelativeLayout rlState;
        @BindView(R.id.tvCarType)
        TextView tvCarType;
        @BindView(R.id.tvCarPrice)
        TextView tvCarPrice;
        @BindView(R.id.tvCarColor)
        TextView tvCarColor;
        @BindView(R.id.tvGuidePrice)
        TextView tvGuidePrice;
        @BindView(R.id.tvDropPrice)
        TextView tvDropPrice;
        @BindView(R.id.tvCarCount)
        TextView tvCarCount;
        @BindView(R.id.tvTotalPrice)
        TextView tvTotalPrice;
        @BindView(R.id.tvEarn)
        TextView tvEarn;
        @BindView(R.id.tvCancel)
        TextView tvCancel;
        @BindView(R.id.tvSure)
        TextView tvSure;
        @BindView(R.id.ivUpDown)
        ImageView ivUpDown;
        @BindView(R.id.llBottom)
        LinearLayout llBottom;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fired after request results so the owner can reload its data. It carries no arguments, so
     * the owner must fetch any new state itself.
     */
    public interface OnStatusChangeListener {
        void onStatusChanged();
    }
}
