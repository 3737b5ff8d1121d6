/*
 * Fills one row of a RecyclerView list of car-search requests and wires up its buttons. The
 * constructor binds the views through ButterKnife and sets the click listeners once. bindData then
 * copies a request into those views: it shows the seller block only for states 5 and above,
 * rebuilds the quote rows, restarts a countdown timer kept in the view's tags, and picks the
 * bottom buttons from the state. The listeners read mActivity and mListBean when clicked, so they
 * act on whichever item was bound last. Paying a deposit and cancelling go to the server through
 * ApiRequests and report back by toast, and a cancel can post an EventBus event.
 */
package com.cyravan.maiwo.adapter.viewHolder;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.PhoneUtils;
import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.MyFindCarInfo;
import com.cyravan.maiwo.bean.WalletAndOrderIdBean;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.activity.PayGuaranteeActivity;
import com.cyravan.maiwo.ui.component.CarCountDownTimer;
import com.cyravan.maiwo.ui.component.LoadingDialog;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.DialogUtils;
import com.cyravan.maiwo.util.ImageLoader;
import com.cyravan.maiwo.util.NumberUtils;
import com.cyravan.maiwo.util.PriceFormatter;
import com.cyravan.maiwo.util.TextFormatUtils;

import org.greenrobot.eventbus.EventBus;

public class MyFindCarViewHolder extends RecyclerView.ViewHolder
{
    @BindView(R.id.tv_my_find_car_success_message)
    TextView mTvMyFindCarSuccessMessage;
    @BindView(R.id.container_find_success)
    RelativeLayout mContainerFindSuccess;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.txt_order_id)
    TextView mTxtOrderId;
    @BindView(R.id.txt_find_car_state)
    TextView mTxtFindCarState;
    @BindView(R.id.tvCarType)
    TextView mTvCarType;
    @BindView(R.id.tvCarColor)
    TextView mTvCarColor;
    @BindView(R.id.tvGuidePrice)
    TextView mTvGuidePrice;
    @BindView(R.id.deposit_money_view)
    TextView mDepositMoneyView;
    @BindView(R.id.countDownView)
    TextView mCountDownView;
    @BindView(R.id.item_car_info)
    LinearLayout mItemCarInfo;
    @BindView(R.id.tv_car_source_count)
    TextView mTvCarSourceCount;
    @BindView(R.id.report_price_root_layout)
    LinearLayout mReportPriceRootLayout;
    @BindView(R.id.tvCarWantPrice)
    TextView mTvCarWantPrice;
    @BindView(R.id.tv_pay_guarantee)
    TextView mTvPayGuarantee;
    @BindView(R.id.tv_cancle)
    TextView mTvCancel;
    @BindView(R.id.container_bottom)
    RelativeLayout mContainerBottom;
    @BindView(R.id.root_layout)
    LinearLayout mRootLayout;

    /**
     * Item passed to the latest bindData call. The listeners set in the constructor read it when
     * clicked, so it must be set before any click.
     */
    private MyFindCarInfo.ListBean mListBean;
    /**
     * Activity from the latest bindData call, used for dialogs, navigation and toasts at click
     * time.
     */
    private Activity mActivity;
    /**
     * Cancel label as inflated from the layout, captured before any bind changes it. bindData
     * restores it after a type 1 item in state 6 or 7 has relabelled this reused view as the call
     * button.
     */
    private CharSequence mCancelText;


    /**
     * Click listeners are installed here, once per holder, because the holder and its views are
     * reused across items. The attach-state listener is keyed by the countDownView id, which is
     * the same key bindData uses for the timer deadline.
     */
    public MyFindCarViewHolder(View itemView)
    {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mCancelText = mTvCancel.getText();
        initListeners();
        mCountDownView.addOnAttachStateChangeListener(new CarCountDownTimer.StopWhileDetached(R.id.countDownView));
    }

    /**
     * Runs on every bind. Most views are set in both branches of their condition, so values from
     * the previously shown item do not remain in the recycled row.
     */
    public void bindData(Activity activity, MyFindCarInfo.ListBean listBean)
    {
        mActivity = activity;
        mListBean = listBean;
        mTxtOrderId.setText("订单号：" + listBean.getId());
        mTxtFindCarState.setText(listBean.getMsg());

        int state = listBean.getState();
        // States 5 and above show the seller block; for example, state 6 shows it and state 3
        // hides it.
        if (state >= 5)
        {
            mContainerFindSuccess.setVisibility(View.VISIBLE);
            // The success string resource takes three format arguments in order: the quote price
            // (turned into a String by concatenation), the quote city and the end time.
            mTvMyFindCarSuccessMessage.setText(mActivity.getResources().getString(R.string.my_find_car_success,
                    "" + mListBean.getQuotePrice(), mListBean.getQuoteCity(), mListBean.getEndTime()));
            ImageLoader.loadUrlWithPlaceholderNoCrop(mActivity, mIvAvatar, mListBean.getSellerPhoto(),
                    R.drawable.default_round_image);
            mTvName.setText(mListBean.getSellerName());


            // A new listener is attached on each bind in state 5 or above. In the dialog, the
            // negative button opens a chat with the seller and the positive button dials the
            // seller's mobile.
            mIvAvatar.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    DialogUtils.showTwoButtonDialog(mActivity, ApiUrls.BASE_URL + mListBean.getSellerPhoto(),
                            mListBean.getSellerName(), mListBean.getSellerCompanyName(), "发消息",
                            "打电话", new DialogUtils.ButtonClickListener()
                            {
                                @Override
                                public void setNegativeButtonOnClick()
                                {
                                    ActivityNavigator.openChatSimple(mActivity, mListBean.getSellerName(),
                                            mListBean.getSellerId(), mListBean.getSellerPhoto(),
                                            mListBean.getSellerMobile(), false);
                                }

                                @Override
                                public void setPositiveButtonOnClick()
                                {
                                    AppUtils.callPhone(mActivity, mListBean.getSellerMobile());
                                }
                            });
                }
            });


        }
        else
        {
            mContainerFindSuccess.setVisibility(View.GONE);
        }

        mTvCarType.setText(listBean.getCatalogname());
        // The wanted price is formatted to two decimals, with the unit 万 appended.
        mTvCarWantPrice.setText("期望成交价：" + NumberUtils.formatTwoDecimals(listBean.getWantPrice()) + "万");
        mTvCarColor.setText(listBean.getOutLook());
        // TextUtils.isEmpty treats null and empty alike, so either hides the guide price row.
        if (!TextUtils.isEmpty(listBean.getGuidePrice()))
        {
            mTvGuidePrice.setVisibility(View.VISIBLE);
            mTvGuidePrice.setText(PriceFormatter.formatPrice(listBean.getGuidePrice(), true));
        }
        else
        {
            mTvGuidePrice.setVisibility(View.GONE);
        }

        // For type 1, the frozen deposit is the per-car amount from the logged-in user's info
        // times the car count; for example, 500 × 2 shows 1000. INVISIBLE rather than GONE keeps
        // the view's space in the layout.
        if (listBean.getType() == 1)
        {
            mDepositMoneyView.setVisibility(View.VISIBLE);
            mDepositMoneyView.setText("已冻结定金：" + UserUtils.getInstance().getUserInfo()
                    .getFindCarPayNum() * mListBean.getCarNum() + "元");
        }
        else
        {
            mDepositMoneyView.setVisibility(View.INVISIBLE);
        }
        // Any timer left in the plain tag by an earlier bind of this reused view is cancelled
        // before a new timer is decided on.
        if (mCountDownView.getTag() != null)
        {
            ((CarCountDownTimer) mCountDownView.getTag()).cancel();
        }
        // The timer is hidden only when both the countdown and the state are 0. Any other
        // combination, including a zero countdown in another state, starts a timer.
        if (listBean.getCountDown() == 0 && listBean.getState() == 0)
        {
            mCountDownView.setVisibility(View.GONE);
            mCountDownView.setTag(R.id.countDownView, null);
        }
        else
        {
            mCountDownView.setVisibility(View.VISIBLE);
            // Duration and tick are in milliseconds, so the countdown value is treated as seconds;
            // for example, 90 becomes 90000 ms ticking every 1000 ms.
            final CarCountDownTimer countDownTimer = new CarCountDownTimer(listBean.getCountDown() * 1000, 1000,
                    mCountDownView);
            // The plain tag holds the timer so the next bind can cancel it. The tag keyed by the
            // view id holds the absolute deadline on the elapsedRealtime clock, for example now +
            // 90000 for 90 seconds; the 1000L keeps that product a long.
            mCountDownView.setTag(countDownTimer);
            mCountDownView.setTag(R.id.countDownView, SystemClock.elapsedRealtime() + listBean.getCountDown() * 1000L);
            countDownTimer.start();
        }
        mTvCarSourceCount.setText("已有" + listBean.getOfferNum() + "家车商参与报价");
        // Quote rows are rebuilt from scratch: removeAllViews drops the rows of the previous item,
        // then one inflated row is added per quote. A null or empty list hides the container.
        if (listBean.getQuoteList() != null && listBean.getQuoteList().size() > 0)
        {
            mReportPriceRootLayout.setVisibility(View.VISIBLE);
            mReportPriceRootLayout.removeAllViews();
            for (final MyFindCarInfo.ListBean.QuoteListBean quote : listBean.getQuoteList())
            {
                // Inflating with a null parent means the layout params of the row XML root are not
                // applied, so addView gives each row the LinearLayout defaults.
                View view = LayoutInflater.from(activity).inflate(R.layout.item_agency_quote_price, null);
                ImageView ivAvatar = (ImageView) view.findViewById(R.id.iv_avatar);
                TextView tvAgencyName = (TextView) view.findViewById(R.id.tv_agency_name);
                TextView tvQuotePrice = (TextView) view.findViewById(R.id.tv_quote_price);
                TextView tvCarCityPayment = (TextView) view.findViewById(R.id.tv_car_city_payment);
                TextView tvTimeLimit = (TextView) view.findViewById(R.id.tv_time_limit);
                // Quote photo paths are prefixed with ApiUrls.BASE_URL before loading.
                ImageLoader.loadUrlWithPlaceholderNoCrop(activity, ivAvatar, ApiUrls.BASE_URL + quote.getPhoto(),
                        R.drawable.default_round_image);
                tvAgencyName.setText(quote.getRealName());
                // The price is built as coloured HTML: the label and unit in one colour and the
                // number in another.
                tvQuotePrice.setText(
                        TextFormatUtils.buildColoredHtml("#333333", "报价：",
                                "#f85732", "" + quote.getQuotePrice(), "#333333", "万"));
                tvCarCityPayment.setText(quote.getCarSourceProvince());
                tvTimeLimit.setText("有效期：" + quote.getEndTime());
                // Each row's listener captures its own quote, so a tap opens that quote's detail
                // by its id.
                view.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        ActivityNavigator.openQuotePriceDetail(mActivity, "" + quote.getId());
                    }
                });
                mReportPriceRootLayout.addView(view);
            }
        }
        else
        {
            mReportPriceRootLayout.setVisibility(View.GONE);
        }

        // The bottom bar and cancel label are reset first, because the switch and the checks below
        // only change some of them, and only for some states.
        mContainerBottom.setVisibility(View.VISIBLE);
        mTvCancel.setText(mCancelText);

        // Button visibility by state: none for -1, 1, 2, 4 and 8; both for 0 and 3; only the pay
        // button for 6 and 7; only cancel for 5; neither for any other value.
        switch (state)
        {
            case -1:
            case 1:
            case 2:
            case 4:
            case 8:
                //没有需要展示的控件
                mContainerBottom.setVisibility(View.GONE);
                break;

            case 0:
            case 3:
                mTvPayGuarantee.setVisibility(View.VISIBLE);
                mTvCancel.setVisibility(View.VISIBLE);
                break;
            case 6:
            case 7:
                mTvCancel.setVisibility(View.GONE);
                mTvPayGuarantee.setVisibility(View.VISIBLE);
                break;
            case 5:
                mTvPayGuarantee.setVisibility(View.GONE);
                mTvCancel.setVisibility(View.VISIBLE);
                break;
            default:
                mTvPayGuarantee.setVisibility(View.GONE);
                mTvCancel.setVisibility(View.GONE);
                break;
        }

        // The pay button label follows the state, and its click handler switches on the same state
        // values.
        if (state == 0)
        {
            mTvPayGuarantee.setText("支付定金");
        }
        if (state == 3)
        {
            mTvPayGuarantee.setText("我要催单");
        }
        // For type 1 in states 6 and 7, the cancel button hidden by the switch is shown again as a
        // call button. Its click handler recognises that role by this exact text, so the two
        // strings must stay equal.
        if (state == 6 || state == 7)
        {

            if (mListBean.getType() == 1)
            {
                mTvCancel.setVisibility(View.VISIBLE);
                mTvCancel.setText("拨打电话");
            }
            mTvPayGuarantee.setText("查看担保交易");
        }
    }

    /**
     * Called once from the constructor. The handlers read mListBean and mActivity when clicked,
     * not when they are set.
     */
    private void initListeners()
    {
        mRootLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ActivityNavigator.openMyFindCarDetail(mActivity, "" + mListBean.getId());
            }
        });
        // The action depends on the current state. State 0 fetches the balance and then opens
        // payment; 3 offers to call a service number; 6 and 7 open openMySellOrBuyCar with 1; any
        // other state does nothing.
        mTvPayGuarantee.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                switch (mListBean.getState())
                {
                    case 0:
                        // The loading dialog is dismissed in both onCompleted and onError, so it
                        // closes whichever of the two callbacks runs.
                        final LoadingDialog loadingDialog = DialogUtils.showLoadingDialog(mActivity, "努力加载中...");
                        ApiRequests.getAccountBalance(new ResultCallback()
                        {
                            @Override
                            public void onStart(int requestId, boolean fromCache)
                            {
                            }

                            @Override
                            public void onCompleted(int requestId, boolean fromCache)
                            {
                                DialogUtils.dismissSafely(loadingDialog);
                            }

                            @Override
                            public void onError(Throwable e, int requestId, boolean fromCache)
                            {
                                e.printStackTrace();
                                AppUtils.showToast(mActivity, "请检查网络状态后重试！");
                                DialogUtils.dismissSafely(loadingDialog);
                            }

                            @Override
                            public void onNext(Object o, int requestId, boolean fromCache)
                            {
                                // On response code "0000", the balance from data and the item id
                                // are packed into a JSON bean and passed to the payment screen
                                // with the FROM_TWO flag. Any other code shows the server's
                                // message.
                                NetworkBean networkBean = AppUtils.parseNetworkBean(o);
                                if ("0000".equals(networkBean.getCode()))
                                {
                                    WalletAndOrderIdBean bean = new WalletAndOrderIdBean();
                                    bean.setBalance(networkBean.getData());
                                    bean.setOrderId(mListBean.getId() + "");
                                    ActivityNavigator.openPayGuarantee(mActivity, "" + mListBean.getId(),
                                            bean.toJson(), PayGuaranteeActivity.FROM_TWO);
                                }
                                else
                                {
                                    AppUtils.showToast(mActivity, networkBean.getMsg());
                                }
                            }
                        });
                        break;
                    case 3:
                        //拨打客服电话
                        DialogUtils.showAlertDialogWithIconId(mActivity, "呼叫", "取消",
                                new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        // Only the positive button dials, and every button closes
                                        // the dialog.
                                        if (which == DialogInterface.BUTTON_POSITIVE)
                                        {
                                            AppUtils.callPhone(mActivity, "0000-0000000");
                                        }
                                        dialog.dismiss();
                                    }
                                }, R.layout.dialog_home_contact_us);
                        break;
                    case 6:
                    case 7:
                        ActivityNavigator.openMySellOrBuyCar(mActivity, 1);
                        break;
                    default:
                        break;
                }
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The button's role is read from its current text, which bindData sets to the call
                // label only for type 1 items in states 6 and 7.
                TextView tv = (TextView) v;
                if (tv.getText().toString().equals("拨打电话"))
                {
                    PhoneUtils.dial(mListBean.getSellerMobile());
                }
                else
                {
                    // Any other label leads to a confirmation dialog before the cancel request is
                    // sent.
                    DialogUtils.showAlertDialog(
                            mActivity, "确定", "取消", "一旦取消，卖家无法看到寻车信息，交易则无法达成！", "取消寻车",
                            new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    if (which == DialogInterface.BUTTON_POSITIVE)
                                    {
                                        // The request body is a JSON form with the single field
                                        // findCarId.
                                        String json = new BaseForm()
                                                .addParam("findCarId", mListBean.getId()).toJson();
                                        // The progress dialog is dismissed from both onCompleted
                                        // and onError.
                                        ProgressDialogHelper.show(mActivity, "取消中...");
                                        ApiRequests.cancelFindCar(json, new ResultCallback()
                                        {
                                            @Override
                                            public void onStart(int requestId, boolean fromCache)
                                            {
                                            }

                                            @Override
                                            public void onCompleted(int requestId, boolean fromCache)
                                            {
                                                ProgressDialogHelper.dismiss();
                                            }

                                            @Override
                                            public void onError(Throwable e, int requestId, boolean fromCache)
                                            {
                                                e.printStackTrace();
                                                AppUtils.showToast(mActivity, "请检查网络状态后重试！");
                                                ProgressDialogHelper.dismiss();
                                            }

                                            @Override
                                            public void onNext(Object o, int requestId, boolean fromCache)
                                            {
                                                NetworkBean networkBean = AppUtils.parseNetworkBean(o);
                                                // FIND_CAR_LIST_UPDATE is posted only for this response
                                                // code. The toast below shows the server message in
                                                // both outcomes.
                                                if ("0000".equals(networkBean.getCode()))
                                                {
                                                    EventBus.getDefault().post(new EventInfo(EventInfo.FIND_CAR_LIST_UPDATE));
                                                }
                                                AppUtils.showToast(mActivity, networkBean.getMsg());
                                            }
                                        });
                                    }
                                    // The dialog closes whether or not the cancel was confirmed.
                                    dialog.dismiss();
                                }
                            });
                }
            }
        });
    }

}
