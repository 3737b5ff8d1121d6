/*
 * Shows one find-car order, fetched by the id passed in the intent, and offers the actions its
 * state allows. onResume requests the detail with this activity as the callback. onNext parses the
 * reply, stores it in carDetail and renders it, which sets orderState and the bottom buttons.
 * Bottom-button clicks then branch on orderState: cancel the search, pay the deposit, call to
 * hurry the order, or open the guaranteed-deal list. A network error on the detail request, or any
 * reply with a non-success code, shows a message and closes the screen; a successful cancel
 * reloads the detail.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.FindCarDetailBean;
import com.cyravan.maiwo.bean.WalletAndOrderIdBean;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.component.LoadingDialog;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.DateUtils2;
import com.cyravan.maiwo.util.DialogUtils;
import com.cyravan.maiwo.util.ImageLoader;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.util.NumberUtils;

import org.greenrobot.eventbus.EventBus;

public class MyFindCarDetailActivity extends BaseActivity implements ResultCallback {
    /**
     * Extra key under which callers put the find-car id; initData reads the id with it.
     */
    public static String KEY_MY_FIND_CAR_ID = "car_id";

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.container_find_success)
    RelativeLayout containerFindSuccess;
    @BindView(R.id.tv_my_find_car_success_message)
    TextView tvMyFindCarSuccessMessage;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.order_detail)
    TextView orderDetail;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.show_more)
    FrameLayout showMore;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.expired_time)
    TextView expired_time;
    @BindView(R.id.update_time)
    TextView updateTime;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.tv_catalogname)
    TextView tvCatalogname;
    @BindView(R.id.tv_out_in_look)
    TextView tvOutInLook;
    @BindView(R.id.tv_guide_price)
    TextView tvGuidePrice;
    @BindView(R.id.tv_want_price)
    TextView tvWantPrice;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.pai_city)
    TextView paiCity;
    @BindView(R.id.tv_time_product)
    TextView tvTimeProduct;
    @BindView(R.id.tv_time_limit)
    TextView tvTimeLimit;
    @BindView(R.id.buycar_area)
    TextView buycarArea;
    @BindView(R.id.expdate_limit)
    TextView expdateLimit;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_pay_ok)
    TextView tvPayOk;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    /**
     * Tracks whether the detail container is shown; it starts true and flips on each show_more
     * click.
     */
    private boolean expanded = true;
    private String carId;
    private FindCarDetailBean carDetail;
    @BindView(R.id.tv_remark_title)
    TextView tv_remark_title;
    @BindView(R.id.root)
    RelativeLayout root;
    /**
     * Order state from the last rendered detail; it is -2 until a detail arrives, which matches no
     * case in the pay-button switch.
     */
    private int orderState = -2;

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_find_car_detail;
    }

    protected void initData() {
        tvTitle.setText("订单详情");
        // Read once here; every reload in onResume and after a cancel reuses this id.
        carId = getIntent().getStringExtra(KEY_MY_FIND_CAR_ID);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public void onStart(int requestId, boolean fromCache) {

    }

    @Override
    public void onError(Throwable e, int requestId, boolean fromCache) {
        // Only the detail request closes the screen on a network error, while the loading dialog
        // is dismissed for any request id.
        if (requestId == ApiRequests.REQUEST_CODE_32) {
            AppUtils.showToast(this, "获取订单详情失败，请检查网络后重试");
            finish();
        }
        DialogUtils.dismissSafely(loadingDialog);
    }

    @Override
    public void onCompleted(int requestId, boolean fromCache) {

    }

    @Override
    public void onNext(Object o, int requestId, boolean fromCache) {
        NetworkBean bean = AppUtils.parseNetworkBean(o);
        // The loading dialog is dismissed before the code check, so it closes on success and on
        // failure alike.
        DialogUtils.dismissSafely(loadingDialog);
        // A non-success code shows the server message and closes the screen for any request id,
        // not only the detail request.
        if (bean.getCode().equals("0000")) {
            if (requestId == ApiRequests.REQUEST_CODE_32) {
                // The parsed bean is kept in the carDetail field before rendering, because
                // updateBottomButtons and the click handlers read the field rather than the
                // argument passed to renderCarDetail.
                carDetail = JsonUtils.fromJson(bean.getData(), FindCarDetailBean.class);
                renderCarDetail(carDetail);
            }
        } else {
            AppUtils.showToast(this, bean.getMsg());
            finish();
        }
    }

    LoadingDialog loadingDialog;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the order each time the screen comes back to the front, for example after the
        // deposit payment screen opened from here; each call opens a new loading dialog.
        loadCarDetail(carId);
    }

    @OnClick({R.id.tv_back, R.id.tv_cancel, R.id.tv_pay_ok, R.id.show_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.show_more:
                // Each click toggles the detail container and swaps the arrow icon to match the
                // new state.
                if (expanded) {
                    container.setVisibility(View.GONE);
                    ivArrow.setImageResource(R.drawable.down_arrow);
                    expanded = false;
                } else {
                    container.setVisibility(View.VISIBLE);
                    ivArrow.setImageResource(R.drawable.up_arrow);
                    expanded = true;
                }
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_cancel:
                // Cancel and pay are ignored until a detail has loaded, since both need its id or
                // state.
                if (carDetail == null) {
                    return;
                }

                DialogUtils.showAlertDialog(this, "确定", "取消", "一旦取消，卖家无法看到寻车信息，交易则无法达成！", "取消寻车", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button sends the cancel request; either button
                        // dismisses the dialog afterwards.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            String param = new BaseForm()
                                    .addParam("findCarId", carDetail.getDetail().getId())
                                    .toJson();
                            // The progress dialog is closed in onError or in onCompleted,
                            // whichever the request reaches.
                            ProgressDialogHelper.show(MyFindCarDetailActivity.this, "取消中...");
                            ApiRequests.cancelFindCar(param, new ResultCallback() {
                                @Override
                                public void onStart(int requestId, boolean fromCache) {

                                }

                                @Override
                                public void onError(Throwable e, int requestId, boolean fromCache) {
                                    e.printStackTrace();
                                    AppUtils.showToast(MyFindCarDetailActivity.this, "请检查网络状态后重试！");
                                    ProgressDialogHelper.dismiss();
                                }

                                @Override
                                public void onCompleted(int requestId, boolean fromCache) {
                                    ProgressDialogHelper.dismiss();
                                }

                                @Override
                                public void onNext(Object o, int requestId, boolean fromCache) {
                                    NetworkBean bean = AppUtils.parseNetworkBean(o);
                                    if ("0000".equals(bean.getCode())) {
                                        // On success the detail is reloaded and FIND_CAR_LIST_UPDATE is posted
                                        // for other screens. The server message is shown on
                                        // success and on failure.
                                        loadCarDetail(carId);
                                        EventBus.getDefault().post(new EventInfo(EventInfo.FIND_CAR_LIST_UPDATE));
                                    }
                                    AppUtils.showToast(MyFindCarDetailActivity.this, bean.getMsg());
                                }
                            });
                        }
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_pay_ok:
                if (carDetail == null) {
                    return;
                }

                // Branches on the state saved by renderCarDetail, matching the labels
                // updateBottomButtons gave tvPayOk. State 0 pays the deposit, 3 offers a call, and
                // 6 or 7 opens the guaranteed-deal list; any other state does nothing.
                switch (orderState) {
                    case 0://跳转到保证金支付
                        ApiRequests.getAccountBalance(new ResultCallback() {
                            @Override
                            public void onStart(int requestId, boolean fromCache) {

                            }

                            @Override
                            public void onError(Throwable e, int requestId, boolean fromCache) {
                                e.printStackTrace();
                                AppUtils.showToast(MyFindCarDetailActivity.this, "请检查网络后重试！");
                            }

                            @Override
                            public void onCompleted(int requestId, boolean fromCache) {

                            }

                            @Override
                            public void onNext(Object o, int requestId, boolean fromCache) {
                                NetworkBean bean = AppUtils.parseNetworkBean(o);
                                // On success the balance data and the order id are packed into a
                                // WalletAndOrderIdBean. That bean goes to the deposit payment
                                // screen as JSON, together with the order id and the FROM_THREE
                                // source marker.
                                if ("0000".equals(bean.getCode())) {
                                    WalletAndOrderIdBean bean1 = new WalletAndOrderIdBean();
                                    bean1.setBalance(bean.getData());
                                    bean1.setOrderId("" + carDetail.getDetail().getId());
                                    ActivityNavigator.openPayGuarantee(MyFindCarDetailActivity.this,
                                            "" + carDetail.getDetail().getId(),
                                            bean1.toJson(), PayGuaranteeActivity.FROM_THREE);
                                } else {
                                    AppUtils.showToast(MyFindCarDetailActivity.this, bean.getMsg());
                                }
                            }
                        });
                        break;
                    case 3://我要催单
                        DialogUtils.showAlertDialogWithIconId(this, "呼叫", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the positive button dials; either button closes the dialog.
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    AppUtils.dialPhone(MyFindCarDetailActivity.this, "0000-0000000");
                                }
                                dialog.dismiss();
                            }
                        }, R.layout.dialog_home_contact_us);
                        break;
                    case 6:
                    case 7:
                        ActivityNavigator.openMySellOrBuyCar(this, 1);
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    private void showOrderDetail(FindCarDetailBean carDetail) {
        String s;
        FindCarDetailBean.DetailBean findCar = carDetail.getDetail();
        // The payment time is formatted up front but is used only when the order has a pay id.
        String s_updateTime = DateUtils2.format(findCar.getPayTime(), DateUtils2.DEFAULT_PATTERN);
        long rentOrderId = findCar.getId();
        String s_rentOrderId = rentOrderId + "";
        // An empty pay id means no payment yet, so only the add time and the order id fill the
        // order_message template.
        if (TextUtils.isEmpty(findCar.getPayId())) {
            orderDetail.setText(getResources().getString(R.string.order_message, DateUtils2.format(findCar.getAddTime(), DateUtils2.DEFAULT_PATTERN), s_rentOrderId));
        } else {
            // Maps the pay type to the label shown in the template: 0 is balance, 1 Alipay, 2
            // WeChat, and 3 or 4 balance plus one of those two; any other value gives an empty
            // label.
            int payType = findCar.getPayType();
            switch (payType) {
                case 0:
                    s = "余额";
                    break;
                case 1:
                    s = "支付宝";
                    break;
                case 2:
                    s = "微信";
                    break;
                case 3:
                    s = "余额+支付宝";
                    break;
                case 4:
                    s = "余额+微信";
                    break;
                default:
                    s = "";
            }

            // Mixed pay types 3 and 4 use the template of their Alipay or WeChat part.
            if (findCar.getPayType() == 0) {
                orderDetail.setText(getResources().getString(R.string.order_message2, s_updateTime, s_rentOrderId, s, findCar.getPayId()));
            }
            if (1 == findCar.getPayType() || 3 == findCar.getPayType()) {
                orderDetail.setText(getResources().getString(R.string.order_message31, s_updateTime, s_rentOrderId, s, findCar.getPayId()));
            }
            // A pay type outside 0 to 4 matches none of these checks and leaves orderDetail's text
            // as it was.
            if (2 == findCar.getPayType() || 4 == findCar.getPayType()) {
                orderDetail.setText(getResources().getString(R.string.order_message30, s_updateTime, s_rentOrderId, s, findCar.getPayId()));
            }
        }


    }

    private void loadCarDetail(String carId) {
        // The dialog is stored in loadingDialog so onNext and onError can dismiss it; the request
        // reports back through this activity's ResultCallback methods.
        loadingDialog = DialogUtils.showLoadingDialog(this, "加载中...");
        BaseForm baseForm = new BaseForm()
                .addParam("findCarId", carId);
        String param = baseForm.toString();
        ApiRequests.getFindCarDetail(param, this);
    }

    private void renderCarDetail(FindCarDetailBean carDetail) {
        // Returns early on null and leaves the screen as it was; root is made visible only once a
        // detail is present.
        if (carDetail == null)
            return;
        root.setVisibility(View.VISIBLE);
        FindCarDetailBean.DetailBean detail = carDetail.getDetail();

        this.orderState = detail.getState();
        // orderState is set before updateBottomButtons and the pay-button switch read it.
        updateBottomButtons(orderState);

        //找车成功
        if (orderState >= 5) {
            // States 5 and above show the seller card. The quote price, city and end time fill the
            // success template, and the seller photo loads from the server base URL plus its
            // relative path.
            containerFindSuccess.setVisibility(View.VISIBLE);
            String s = getResources().getString(R.string.my_find_car_success, detail.getQuotePrice() + "", detail.getQuoteCity(), detail.getEndTime());
            tvMyFindCarSuccessMessage.setText(s);
            String url = ApiUrls.BASE_URL + detail.getSellerPhoto();
            ImageLoader.loadUrlWithPlaceholderNoCrop(this, ivAvatar, url, R.drawable.default_round_image);
            tvName.setText(detail.getSellerName());
            // The listener holds this detail, so each reload installs a new listener with fresh
            // seller data.
            ivAvatar.setOnClickListener(new SellerClickListener(this, detail));
        } else {
            containerFindSuccess.setVisibility(View.GONE);
        }
        tvCatalogname.setText(detail.getCatalogname());
        tvOutInLook.setText(detail.getOutLook());
        // The guide price and the wanted price are both formatted to two decimals with the 万 unit
        // appended; an empty guide price hides its view.
        if (TextUtils.isEmpty(detail.getGuidePrice())) {
            tvGuidePrice.setVisibility(View.GONE);
        } else {
            tvGuidePrice.setText("指导价" + NumberUtils.formatTwoDecimals(detail.getGuidePrice()) + "万");
        }
        tvWantPrice.setText(NumberUtils.formatTwoDecimals(detail.getWantPrice()) + "万");
        // The fee is the per-car amount from the logged-in user's info times the car count, shown
        // only for type 1. For example, 500 per car and 2 cars show 1000元; other types show 0元.
        long feeNum = UserUtils.getInstance().getUserInfo().getFindCarPayNum();
        long findCarMoney = feeNum * detail.getCarNum();
        if (detail.getType() == 1) {
            tvPayMoney.setText(findCarMoney + "元");
        } else {
            tvPayMoney.setText("0元");
        }

        paiCity.setText(detail.getPaiCity());
        tvTimeProduct.setText(detail.getProdateLimit());
        tvTimeLimit.setText(detail.getTimeLimit());
        expdateLimit.setText(detail.getExpdateDays() + "天");
        buycarArea.setText(detail.getProv());
        // The remark title and body are hidden or shown together, depending on whether a remark
        // exists.
        if (TextUtils.isEmpty(detail.getRemark())) {
            tv_remark_title.setVisibility(View.GONE);
            tvRemark.setVisibility(View.GONE);
        } else {
            tv_remark_title.setVisibility(View.VISIBLE);
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(detail.getRemark());
        }

        // The countdown is in milliseconds. For example, 5,400,000 gives hour 1 and (5,400,000 −
        // 3,600,000) / 1000 / 60 = 30, shown as 剩1时30分关闭; other states clear the text.
        if (orderState == 0) {
            long time = detail.getCountDown();
            long hour = time / (1000 * 60 * 60);
            String s = "剩" + hour + "时" + Math.abs((time - 60 * 60 * hour * 1000) / 1000 / 60) + "分关闭";
            expired_time.setText(s);
        } else {
            expired_time.setText("");
        }
        String s_updateTime = DateUtils2.format(detail.getAddTime(), DateUtils2.DEFAULT_PATTERN);
        updateTime.setText(s_updateTime);
        // The payment line under the order is filled last, from the same bean.
        showOrderDetail(carDetail);
    }


    private void updateBottomButtons(int orderState) {
        // All buttons are hidden first, so a reload into a new state does not keep buttons from
        // the previous one.
        llBottom.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        tvPayOk.setVisibility(View.GONE);
        // Reads the carDetail field, not a parameter, so the field must be set before this is
        // called, as onNext does.
        tvOrderState.setText(carDetail.getDetail().getMsg());

        // States 0 and 3 show both buttons with the cancel label; tvPayOk asks for the deposit in
        // state 0 and offers to hurry the order in state 3.
        if (orderState == 0 || orderState == 3) {
            llBottom.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setText("取消寻车");
            tvPayOk.setVisibility(View.VISIBLE);
            switch (orderState) {
                case 0:
                    tvPayOk.setText("支付保证金");
                    break;
                case 3:
                    tvPayOk.setText("我要催单");
                    break;
            }
        }
        if (orderState == 5) {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setText("取消寻车");
        }
        // States 6 and 7 show only the pay view, relabelled to view the guaranteed deal, which the
        // click switch maps to openMySellOrBuyCar.
        if (orderState == 6 || orderState == 7) {
            llBottom.setVisibility(View.VISIBLE);
            tvPayOk.setVisibility(View.VISIBLE);
            tvPayOk.setText("查看担保交易");
        }
    }

    @Override
    protected void handleEvent(EventInfo eventInfo) {

    }
}
