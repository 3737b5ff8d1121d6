/*
 * Loads one car-finding request by the id passed in the "FindCarId" intent extra and lets a dealer
 * act on it: quote, cancel a quote, chat with the poster or call them. onCreate stores the id and
 * calls initData. initData parses a successful response into carDetail, then fills the screen
 * through showDetail, showMyQuote and showAgencyQuotes, in that order. The click handlers read the
 * shared carDetail, and most of them do nothing until it has loaded. The quote screen is opened
 * for a result, and an OK result reloads the page. The activity owns the countdown timer and
 * cancels it on destroy and before each rebuild.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.cyravan.maiwo.bean.FindCarDetail;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.component.CarCountDownTimer;
import com.cyravan.maiwo.ui.dialog.DoubleButtonDialog;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.ui.view.CustomerToolbar;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.DialogUtils;
import com.cyravan.maiwo.util.DisplayUtils;
import com.cyravan.maiwo.util.ImageLoader;
import com.cyravan.maiwo.util.PriceFormatter;
import com.cyravan.maiwo.util.TextFormatUtils;

import com.google.gson.Gson;

import java.util.List;

public class FindCarDetailActivity extends BaseActivity {
    @BindView(R.id.customerToolbar)
    CustomerToolbar customerToolbar;
    @BindView(R.id.fl_show_more)
    FrameLayout    flShowMore;
    @BindView(R.id.iv_arrow)
    ImageView      ivArrow;
    /**
     * Collapsible section; the fl_show_more tap toggles it between VISIBLE and GONE and swaps the
     * arrow icon to match.
     */
    @BindView(R.id.ll_can_hide_layout)
    LinearLayout   llCanHideLayout;
    @BindView(R.id.tv_car_source_count)
    TextView       tvCarSourceCount;
    @BindView(R.id.tv_my_quote_price)
    TextView       tvMyQuotePrice;
    @BindView(R.id.tv_car_city_payment)
    TextView       tvCarCityPayment;
    @BindView(R.id.tv_time_limit)
    TextView       tvTimeLimit;
    @BindView(R.id.tv_quote_price)
    TextView       tvQuotePrice;
    @BindView(R.id.ll_my_quote)
    LinearLayout   llMyQuote;
    @BindView(R.id.ll_agency_quote)
    LinearLayout   llAgencyQuote;
    @BindView(R.id.rl_call)
    RelativeLayout rlCall;
    @BindView(R.id.rl_send_message)
    RelativeLayout rlSendMessage;
    @BindView(R.id.ll_agency_quote_price)
    LinearLayout   llAgencyQuotePrice;
    /**
     * Action bar holding the quote, call and message controls; showDetail hides it for the
     * poster's own request or when the state is not 3.
     */
    @BindView(R.id.bottom_layout)
    LinearLayout   mBottomLayout;
    @BindView(R.id.tv_cancel_quote)
    TextView       mTvCancelQuote;
    @BindView(R.id.tv_car_model)
    TextView       tvCarModel;
    @BindView(R.id.tv_car_color)
    TextView       tvCarColor;
    @BindView(R.id.tv_down_payment)
    TextView       tvDownPayment;
    @BindView(R.id.tv_guide_price)
    TextView       tvGuidePrice;
    @BindView(R.id.tv_time_counter)
    TextView       tvTimeCounter;
    @BindView(R.id.tv_number_plate_city_content)
    TextView       tvNumberPlateCityContent;
    @BindView(R.id.tv_time_product_content)
    TextView       tvTimeProductContent;
    @BindView(R.id.tv_trade_time_content)
    TextView       tvTradeTimeContent;
    @BindView(R.id.tv_time_limit_content)
    TextView       tvTimeLimitContent;
    @BindView(R.id.tv_trade_area_content)
    TextView       tvTradeAreaContent;
    /**
     * Copies its text from tvGuidePrice in showMyQuote, so showDetail must have filled
     * tvGuidePrice first.
     */
    @BindView(R.id.tv_guide_price2)
    TextView       tvGuidePrice2;
    @BindView(R.id.tv_other_requirement_content)
    TextView       tvOtherRequirementContent;

    /**
     * Read once in onCreate; sent as "id" when loading, as "findCarId" when submitting, and passed
     * to the quote screen.
     */
    private String            findCarId;
    /**
     * Stays null until the first successful load and is replaced on every reload; handlers test it
     * before reading the detail.
     */
    private FindCarDetail     carDetail;
    /**
     * Request code for the quote screen; onActivityResult only reloads when the result carries
     * this code.
     */
    private final int         quoteRequestCode = 1;
    /**
     * Writes the remaining time into tvTimeCounter; at most one instance runs, because showDetail
     * cancels the previous one before creating a new one.
     */
    private CarCountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_car_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before initData, which sends it; if the extra is absent the request carries
        // a null id.
        findCarId = getIntent().getStringExtra("FindCarId");
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing into views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    public void initData() {

        BaseForm baseForm = new BaseForm();
        baseForm.addParam("id", findCarId);
        // The form is concatenated with "" so its toString() form is sent, whereas the cancel and
        // submit requests send toJson().
        ApiRequests.querySellerFindCarDetail(baseForm + "", new ResultCallback() {


            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {

            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                // A network failure leaves whatever is already shown in place and only shows a
                // toast.
                AppUtils.showToast(FindCarDetailActivity.this, "请检查网络后重试！");
            }

            @Override
            public void onNext(Object response, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(response);
                // The data is parsed only when the code equals "0000"; any other code shows the
                // server's message instead.
                if ("0000".equals(networkBean.getCode())) {
                    carDetail = new Gson().fromJson(networkBean.getData(), FindCarDetail.class);
                    FindCarDetail.DetailBean detail = carDetail.getDetail();
                    // Order matters: showMyQuote copies the guide price text that showDetail sets.
                    showDetail(detail);
                    showMyQuote(detail);
                    // The quote list may be null or empty; showAgencyQuotes hides the section in
                    // that case.
                    showAgencyQuotes(detail.getQuoteList());
                } else {
                    AppUtils.showToast(FindCarDetailActivity.this, networkBean.getMsg());
                }

            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed return from the quote screen keeps the current data without a
        // reload.
        if (resultCode == RESULT_OK && requestCode == quoteRequestCode) {
            initData();
        }
    }

    @OnClick({
            R.id.fl_show_more,
            R.id.rl_send_message,
            R.id.tv_cancel_quote,
            R.id.tv_quote_price,
            R.id.rl_call
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_show_more:
                if (llCanHideLayout.getVisibility() == View.VISIBLE) {
                    ivArrow.setImageResource(R.drawable.down_arrow);
                    llCanHideLayout.setVisibility(View.GONE);
                } else {
                    ivArrow.setImageResource(R.drawable.up_arrow);
                    llCanHideLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_send_message:
                // A user who is not logged in gets no feedback; the tap is simply ignored.
                if (!UserUtils.getInstance().isLogin()) {
                    return;
                }
                if (carDetail != null) {
                    // The poster's numeric user id is turned into a string for the chat screen.
                    ActivityNavigator.openChatSimple(this,
                                        carDetail.getDetail().getRealName(),
                                        carDetail.getDetail().getUserId() + "",
                                        carDetail.getDetail().getPhoto(),
                                        carDetail.getDetail().getMobile(), false);
                }
                break;
            case R.id.tv_cancel_quote:
                if (carDetail != null) {
                    // Type 1 requests refuse cancellation with a message and never reach the
                    // confirmation dialog.
                    if (carDetail.getDetail().getType() == 1) {
                        showMsg("定金寻车报价不能取消！");
                        return;
                    }
                    showCancelQuoteDialog();
                }
                break;
            case R.id.tv_quote_price:
                if (carDetail == null)
                    return;
                // Type 1 needs the user's is_4s flag to be "1" and then submits at once at the
                // buyer's price. Other types need isOfferPermit == 1 to open the quote screen;
                // otherwise the certification dialog appears.
                if (carDetail.getDetail().getType() == 1) {
                    if (!"1".equals(UserUtils.getInstance().getUserInfo().getIs_4s())) {
                        showMsg("定金寻车只有4S认证后才能报价！");
                        return;
                    }
                    //执行报价逻辑
                    submitQuote();
                } else {
                    if (carDetail.getDetail().getIsOfferPermit() == 1) {
                        ActivityNavigator.openQuotePriceForResult(this,
                                quoteRequestCode,
                                findCarId,
                                carDetail.getDetail().getGuidePrice() + "",
                                carDetail.getDetail().getWantPrice() + "",
                                carDetail.getDetail().getType());
                    } else {
                        showCertifyDialog("报价需要通过企业认证，请先前往认证中心完成认证");
                    }
                }
                break;

            case R.id.rl_call:
                if (carDetail != null) {
                    // Calling is allowed only after this user has quoted (isQuoted == 1);
                    // otherwise a message is shown.
                    if(carDetail.getDetail().getIsQuoted()==1) {
                        ActivityNavigator.setChatSessionContext(this, carDetail.getDetail().getMobile());
                    }else{
                        showMsg("报价后才能打电话！");
                    }

                }
                break;

        }
    }

    /**
     * Two-button confirmation: the negative button only dismisses, and the positive one dismisses
     * and then sends the cancel request.
     */
    private void showCancelQuoteDialog() {
        new DoubleButtonDialog.DoubleButtonDialogBuilder(FindCarDetailActivity.this)
                .setTitle("温馨提示")
                .setMessage("一旦取消，买家将无法看到报价，\n交易将无法达成！")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        cancelQuote();
                    }
                })
                .create().show();
    }


    /**
     * Sends the id of the user's own quote (detail.getMine()) together with the request id.
     * Whatever code comes back, only its message is shown as a toast, and the page is not reloaded
     * here.
     */
    private void cancelQuote() {
        BaseForm baseForm = new BaseForm();
        baseForm.addParam("quoteId", carDetail.getDetail().getMine().getId());
        baseForm.addParam("findCarId", carDetail.getDetail().getId() + "");
        ApiRequests.cancelFindCarQuote(baseForm.toJson(), new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {

            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {

            }

            @Override
            public void onNext(Object response, int requestId, boolean fromCache) {

                NetworkBean networkBean = AppUtils.parseNetworkBean(response);
                AppUtils.showToast(FindCarDetailActivity.this, networkBean.getMsg());
            }
        });
    }

    private void showMyQuote(FindCarDetail.DetailBean detail) {
        FindCarDetail.DetailBean.QuoteBean mine = detail.getMine();
        // The "my quote" block needs both isQuoted == 1 and a non-null mine; either one alone
        // falls to the hidden branch.
        if (detail.getIsQuoted() == 1 && mine != null) {
            llMyQuote.setVisibility(View.VISIBLE);
            tvMyQuotePrice.setText(mine.getQuotePrice() + "万元");
            tvGuidePrice2.setText(tvGuidePrice.getText());
            tvCarCityPayment.setText(mine.getCarSourceProvince());
            tvTimeLimit.setText(mine.getEndTime());
            rlSendMessage.setVisibility(View.VISIBLE);
            // Once quoted, the message button replaces the quote button; the else branch reverses
            // this after a reload.
            tvQuotePrice.setVisibility(View.GONE);
        } else {
            llMyQuote.setVisibility(View.GONE);
            rlSendMessage.setVisibility(View.GONE);
            tvQuotePrice.setVisibility(View.VISIBLE);
        }
    }

    private void showAgencyQuotes(List<FindCarDetail.DetailBean.QuoteBean> quoteList) {
        // Null and empty lists both hide the whole dealer-quote section.
        if (quoteList != null && quoteList.size() != 0) {
            tvCarSourceCount.setText("已有" + quoteList.size() + "家车商参与报价");
            llAgencyQuote.setVisibility(View.VISIBLE);
            // Clearing first stops rows from piling up when the page reloads after a quote.
            llAgencyQuotePrice.removeAllViews();
            for (FindCarDetail.DetailBean.QuoteBean quoteBean : quoteList) {
                // Inflated without a parent, so the row's root layout params from XML are not
                // applied.
                View inflate = LayoutInflater.from(FindCarDetailActivity.this).inflate(R.layout.item_agency_quote_price, null);
                ImageView ivAvatar = (ImageView) inflate.findViewById(R.id.iv_avatar);
                TextView tvAgencyName = (TextView) inflate.findViewById(R.id.tv_agency_name);
                TextView tvQuotePrice = (TextView) inflate.findViewById(R.id.tv_quote_price);
                TextView tvCarCityPayment = (TextView) inflate.findViewById(R.id.tv_car_city_payment);
                TextView tvTimeLimit = (TextView) inflate.findViewById(R.id.tv_time_limit);
                // The quote's photo path is appended to the base image URL, with a round
                // placeholder while loading or on failure.
                ImageLoader.loadRoundImage(this, ivAvatar, ApiUrls.BASE_IMAGE_URL + quoteBean.getPhoto(), R.drawable.default_round_image);
                tvAgencyName.setText(quoteBean.getRealName());
                // Builds three colored segments: the label, the price in highlight color, then the
                // unit.
                tvQuotePrice.setText(TextFormatUtils.buildTripleColoredHtml("#333333", "报价：", "#f85732", quoteBean.getQuotePrice(), "#333333", "万"));
                tvCarCityPayment.setText(quoteBean.getCarSourceProvince());
                tvTimeLimit.setText("有效期：" + quoteBean.getEndTime());
                llAgencyQuotePrice.addView(inflate);
            }
            // A footer row is appended after the last dealer row, full width and 40dp tall after
            // the dp-to-px conversion.
            TextView textView = new TextView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(10, 0);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = DisplayUtils.dp2px(this, 40.0F);
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.color.main_bg_grey);
            textView.setTextColor(ContextCompat.getColor(this, R.color.text_color_6));
            textView.setText("已全部加载完毕");
            llAgencyQuotePrice.addView(textView);
        } else {
            llAgencyQuote.setVisibility(View.GONE);
        }
    }

    private void submitQuote() {
        // The progress dialog is dismissed in both onCompleted and onError.
        ProgressDialogHelper.show(FindCarDetailActivity.this, "抢单中...");
        BaseForm baseForm = new BaseForm();
        baseForm.addParam("findCarId", findCarId);
        // The quote is submitted at the buyer's wanted price, with a fixed "72" expiry and an
        // empty remark.
        baseForm.addParam("quotePrice", carDetail.getDetail().getWantPrice());
        baseForm.addParam("carSourceProvince", carDetail.getDetail().getProv());
        baseForm.addParam("carSourceCity", carDetail.getDetail().getProv());
        baseForm.addParam("expdateLimit", "72");
        baseForm.addParam("remark", "");
        ApiRequests.submitFindCarQuote(baseForm.toJson(), new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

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
                // On success the user is sent to their quote list and this screen closes; on
                // failure they stay here and see the message.
                if ("0000".equals(networkBean.getCode())) {
                    ActivityNavigator.openMyQuoteList(getBaseActivity());
                    finish();
                } else {
                    AppUtils.showToast(FindCarDetailActivity.this, networkBean.getMsg());
                }
            }
        });
    }

    private void showDetail(FindCarDetail.DetailBean detail) {
        // Hides the action bar when the poster's user id equals the logged-in user's id, or when
        // the state is not 3. Nothing here shows it again, so once hidden it stays hidden across
        // reloads.
        if (detail.getUserId().equals(UserUtils.getInstance().getUserInfo().getId()) ||
                    detail.getState() != 3) {
            mBottomLayout.setVisibility(View.GONE);
        }
        tvCarModel.setText(detail.getCatalogname());
        tvCarColor.setText(detail.getOutLook());
        // Both spans are built, but only type 1 shows the real deposit; every other type shows
        // "0元".
        Spanned depositSpanned = TextFormatUtils.buildColoredHtml("#666666", "已冻结订金", "#f85732", detail.getFindCarDepositMoney() + "元");
        Spanned noDepositSpanned = TextFormatUtils.buildColoredHtml("#666666", "已冻结订金", "#f85732", "0元");
        tvDownPayment.setText(detail.getType() == 1 ? depositSpanned : noDepositSpanned);
        tvQuotePrice.setText(detail.getType() == 1 ? "我要抢单" : "我要报价");
        tvGuidePrice.setText(PriceFormatter.formatPrice(detail.getGuidePrice(), true));
        // Any earlier timer is cancelled so two timers never write the same view after a reload.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The countdown is in seconds and converted to milliseconds with a one-second tick. For
        // example, 3600 gives 3,600,000 ms and about 3600 ticks. Zero or a negative value shows
        // the ended text instead.
        if (detail.getCountDown() > 0) {
            long time = Math.abs(detail.getCountDown());
            countDownTimer = new CarCountDownTimer(time * 1000, 1000, tvTimeCounter);
            countDownTimer.start();
        } else
            tvTimeCounter.setText("寻车已结束");
        tvNumberPlateCityContent.setText(detail.getPaiProvince());
        tvTimeProductContent.setText(detail.getProdateLimit());
        tvTradeTimeContent.setText(detail.getTimeLimit());
        tvTimeLimitContent.setText(detail.getExpdateDays() + "天");
        tvTradeAreaContent.setText(detail.getProv());
        // A non-empty remark is shown with two leading spaces; a null or empty one shows the
        // default "no other requirements" text.
        tvOtherRequirementContent.setText(TextUtils.isEmpty(detail.getRemark()) ? "  无其他要求" : "  " + detail.getRemark());
    }

    /**
     * Only the positive button opens the identity center; either button dismisses the dialog.
     */
    private void showCertifyDialog(String title) {
        DialogUtils.showConfirmDialog(this, "确定", "取消", title, "温馨提示", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    ActivityNavigator.openIdentityCenter(FindCarDetailActivity.this);
                }
                dialog.dismiss();
            }
        });
    }
}
