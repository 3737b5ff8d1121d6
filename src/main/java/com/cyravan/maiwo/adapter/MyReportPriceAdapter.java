/*
 * Fills a RecyclerView with the user's price quotes, one row per item in the given list. Binding a
 * row writes the seller and car details, the formatted quote, a running countdown and the status
 * text. It also wires taps on the row, the phone number and the cancel button. The cancel button
 * goes through CancelFindCarListener and its dialog, which call back into cancelFindCar to send
 * the request and toast the server's message.
 */
package com.cyravan.maiwo.adapter;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.MyQuoteInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.component.CarCountDownTimer;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.ImageLoader;
import com.cyravan.maiwo.util.NumberUtils;
import com.cyravan.maiwo.util.PriceFormatter;
import com.cyravan.maiwo.util.TextFormatUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyReportPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this with the caller's own list reference, so the caller and the
     * adapter share one list.
     */
    private List<MyQuoteInfo.ListBean> items = new ArrayList<>();
    /**
     * Package-visible so the cancel listeners can build their dialog on it; also used for
     * inflating, image loading, navigation, calls and toasts.
     */
    Activity           activity;

    public MyReportPriceAdapter(Activity activity, List<MyQuoteInfo.ListBean> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder type.
        final ViewHolder viewHolder = (ViewHolder)holder;
        final MyQuoteInfo.ListBean item = items.get(position);
        // The photo path is appended to the image base address, and the round default drawable is
        // passed as the placeholder.
        ImageLoader.loadImage(activity, viewHolder.mIvCar, ApiUrls.IMAGE_BASE_URL+item.getPhoto(), R.drawable.default_round_image);
        viewHolder.mTvName.setText(item.getRealName());
        viewHolder.mTvCompany.setText(item.getCompanyName());
        viewHolder.mTvPhoneNumber.setText(item.getMobile());
        viewHolder.mTvCarType.setText(item.getCatalogname());
        viewHolder.mTvCarColor.setText(item.getOutlook());
        viewHolder.mTvGuidePrice.setText(PriceFormatter.formatPrice(item.getGuidePrice(),true));
        Spanned my_report_price = TextFormatUtils.buildColoredHtml("#151515","我的报价：","#Ff4433",NumberUtils.formatTwoDecimals(item.getQuotePrice()) + "万元");
        viewHolder.mMyReportPrice.setText(my_report_price);
        //倒计时
        if (viewHolder.mCountDownTxt.getTag() != null) {
            ((CarCountDownTimer)viewHolder.mCountDownTxt.getTag()).cancel();
        }
        // The countdown is given in seconds and is converted to milliseconds with a long multiply,
        // ticking once a second; for example, 90 becomes 90000 ms, giving about 90 ticks.
        CarCountDownTimer carCountDownTimer = new CarCountDownTimer(item.getCountDown() * 1000L, 1000L, viewHolder.mCountDownTxt);
        carCountDownTimer.start();
        //设置Tag，保证不会有重复Timer
        viewHolder.mCountDownTxt.setTag(carCountDownTimer);
        // A second, keyed tag keeps the absolute finish time on the elapsed-realtime clock, for
        // example now plus 90000 ms; the same id is handed to the detach listener in
        // onCreateViewHolder.
        viewHolder.mCountDownTxt.setTag(R.id.count_down_txt, SystemClock.elapsedRealtime() + item.getCountDown() * 1000L);
        //设置找车状态
        viewHolder.mFindCarState.setText(item.getMsg());
        //判断是否能取消找车
        if (item.getCanCancel() == 1) {//当找车状态不能取消时，没有取消找车按钮
            viewHolder.mCancelFindCar.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mCancelFindCar.setVisibility(View.GONE);
        }
        // The row opens the detail page for this item's findCarId only when canCancel is 1; any
        // other value makes the tap do nothing.
        viewHolder.mRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否能取消找车
                if (item.getCanCancel() == 1) {//当找车状态不能取消时，点击item不跳转到找车详情页
                    ActivityNavigator.openFindCarDetail(activity, item.getFindCarId() + "");
                }

            }
        });

        // Passes the same number shown in the field to AppUtils.callPhone.
        viewHolder.mTvPhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.callPhone(activity, item.getMobile());
            }
        });

        // A fresh listener per bind captures the current item, so a recycled row never cancels the
        // quote it showed before.
        viewHolder.mCancelFindCar.setOnClickListener(new CancelFindCarListener(this,item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, because RecyclerView attaches rows itself.
        final View view = activity.getLayoutInflater().inflate(R.layout.item_my_report_price, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // Added once per holder rather than per bind, so recycling does not stack listeners; it is
        // keyed to the same id used for the deadline tag.
        holder.mCountDownTxt.addOnAttachStateChangeListener(new CarCountDownTimer.StopWhileDetached(R.id.count_down_txt));
        return holder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivCar)
        CircleImageView mIvCar;
        @BindView(R.id.tvName)
        TextView        mTvName;
        @BindView(R.id.tvCompany)
        TextView        mTvCompany;
        @BindView(R.id.tvPhoneNumber)
        TextView        mTvPhoneNumber;
        @BindView(R.id.tvCarType)
        TextView        mTvCarType;
        @BindView(R.id.tvCarColor)
        TextView        mTvCarColor;
        @BindView(R.id.tvGuidePrice)
        TextView        mTvGuidePrice;
        @BindView(R.id.item_car_info)
        LinearLayout    mItemCarInfo;
        @BindView(R.id.my_report_price)
        TextView        mMyReportPrice;
        @BindView(R.id.cancel_find_car)
        TextView        mCancelFindCar;
        @BindView(R.id.count_down_txt)
        TextView        mCountDownTxt;
        @BindView(R.id.find_car_state)
        TextView        mFindCarState;
        @BindView(R.id.root_layout)
        LinearLayout    mRootLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * 取消找车接口调用
     */
    final void cancelFindCar(MyQuoteInfo.ListBean item) {
        // The request body carries quoteId and findCarId, with findCarId turned into a string by
        // concatenation.
        String json = new BaseForm()
            .addParam("quoteId", item.getQuoteId())
            .addParam("findCarId", item.getFindCarId()+"")
            .toJson();
        ApiRequests.cancelFindCarQuote(json, new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onNext(Object value, int requestId, boolean fromCache) {
                // The message from the parsed response is shown as a toast; the adapter's list is
                // left unchanged here.
                NetworkBean networkBean = AppUtils.parseNetworkBean(value);
                //提示给用户看
                AppUtils.showToast(activity,networkBean.getMsg());
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {

            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {

            }
        });
    }
}
