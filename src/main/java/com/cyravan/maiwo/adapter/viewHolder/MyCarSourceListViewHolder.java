/*
 * Shows one row of a car-source list and runs that row's actions. bindData chooses which action
 * buttons are visible and what labels they carry from the status string fixed at construction. It
 * then fills the name, prices, image and video marker from the row's CarSourceInfo and attaches
 * click listeners. Each listener picks its action by comparing its button's current label with
 * fixed strings, then opens a screen, asks for delete confirmation, or calls a request method. The
 * shelf and delete requests show a progress dialog, remove the item from the shared list on code
 * "0000" and post an EventBus event. The holder's own ResultCallback methods handle only the
 * price-change request started by submitPrice.
 */
package com.cyravan.maiwo.adapter.viewHolder;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.CarSourceInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.DialogUtils;
import com.cyravan.maiwo.util.ImageLoader;
import com.cyravan.maiwo.util.NumberUtils;
import com.cyravan.maiwo.util.PriceFormatter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyCarSourceListViewHolder extends RecyclerView.ViewHolder implements ResultCallback{
    @BindView(R.id.car_image)
    ImageView carImage;
    @BindView(R.id.car_detail)
    TextView carDetail;
    @BindView(R.id.car_now_price)
    TextView carNowPrice;
    @BindView(R.id.car_guide_price)
    TextView carGuidePrice;
    @BindView(R.id.tv_location_one)
    TextView tvLocationOne;
    @BindView(R.id.tv_location_two)
    TextView tvLocationTwo;
    @BindView(R.id.tv_location_three)
    TextView tvLocationThree;
    @BindView(R.id.tv_location_four)
    TextView mTvLocationFour;
    @BindView(R.id.tv_location_message)
    TextView tvLocationMessage;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.car_image_layout)
    View mCarImageLayout;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.car_vip_price)
    TextView car_vip_price;

    /**
     * Dismissed by the price-change callbacks when it is non-null and showing.
     */
    Dialog dialog;
    private boolean isVisible = true;
    /**
     * Item at the position last given to bindData. Listeners and request callbacks read this field
     * when they run rather than capturing it, so a callback that finishes after the holder is
     * rebound acts on the newer item.
     */
    private CarSourceInfo carSource;
    private Activity activity;
    private int pageSize = 7;
    /**
     * Fixed per holder. bindData matches it against four status labels and changes no button for
     * any other value.
     */
    private String status;
    /**
     * The same list object the caller passed to bindData. Success handlers remove carSource from
     * it directly, so the caller sees the change.
     */
    private List<CarSourceInfo> carSourceList;
    /**
     * Values sent by the last submitPrice call, kept so that onNext can copy them onto carSource
     * once the server answers "0000".
     */
    private String wantPrice = "";
    private String discount = "";

    public MyCarSourceListViewHolder(View view, String status) {
        super(view);
        this.status = status;
        ButterKnife.bind(this, view);
    }

    /**
     * Called on every bind, so each call replaces the listeners set by the previous bind. Every
     * listener reads its button's text at click time, which means the chosen action follows the
     * labels bindData has just set.
     */
    private void bindListeners(final MyCarSourceListViewHolder holder) {
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openCarDetailByType(activity, carSource.getId(),carSource.getSource_type(),carSource.getCar_type());
            }
        });

        holder.tvLocationOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Button one reads 编辑 for the 已上架 and 审核中 statuses and opens the edit screen with
                // carSource, and reads 上架 for 已下架 and puts the item on the shelf.
                if ("编辑".equals(holder.tvLocationOne.getText())) {
                    ActivityNavigator.openReleaseCarWithSourceInfo(activity, carSource);
                }
                if ("上架".equals(holder.tvLocationOne.getText()))
                    putOnShelf(carSource.getId());
            }
        });
        holder.tvLocationTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting needs confirmation: only the positive button calls deleteCar, and the
                // dialog is dismissed whichever button was pressed.
                if ("删除".equals(holder.tvLocationTwo.getText())) {
                    DialogUtils.showAlertDialog(activity, "确定", "取消",
                            "您确定要删除？车源一旦被删除后将不能恢复！", "温馨提示", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        deleteCar(carSource.getId());
                                    }
                                    dialog.dismiss();
                                }
                            });
                }
                // The 下架 label is set only for the 已上架 status, so only listed items can be taken
                // off the shelf from here.
                if ("下架".equals(holder.tvLocationTwo.getText()))
                    takeOffShelf(carSource.getId());
            }
        });
        holder.tvLocationThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Button three carries the 编辑 label only in the 已下架 status; in 已上架 it is invisible
                // and in 审核中 it is gone.
                if ("编辑".equals(holder.tvLocationThree.getText())) {
                    ActivityNavigator.openReleaseCarWithSourceInfo(activity, carSource);
                }
            }
        });
        // bindData hides this button in all four handled statuses; the listener is attached
        // regardless.
        holder.mTvLocationFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openMyCustomDetail(activity);
            }
        });
    }

    @Override
    public void onStart(int requestId, boolean fromCache) {
    }

    @Override
    public void onCompleted(int requestId, boolean fromCache) {
        // REQUEST_CODE_24 is the request whose result onNext applies as a price change; on
        // completion the dialog is closed if it is showing.
        if (ApiRequests.REQUEST_CODE_24 == requestId) {
            if (null != dialog) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }

    }

    @Override
    public void onError(Throwable t, int requestId, boolean fromCache) {
        // The failure toast appears only while the dialog is non-null and showing; otherwise an
        // error passes silently.
        if (ApiRequests.REQUEST_CODE_24 == requestId) {
            if (null != dialog) {
                if (dialog.isShowing()) {
                    AppUtils.showToast(activity, "改价失败，请检查您的网络后重试");
                    dialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onNext(Object response, int requestId, boolean fromCache) {
        // Any exception from parsing or from updating the item is caught here: the dialog is
        // closed and the stack trace printed, with no toast.
        try {

            NetworkBean networkBean = AppUtils.parseNetworkBean(response);
            if (ApiRequests.REQUEST_CODE_24 == requestId) {
                // Only code "0000" copies the values saved by submitPrice onto carSource and posts
                // updateCarSourcePrice. Any other code leaves the item unchanged and shows no
                // message.
                if ("0000".equals(networkBean.getCode())) {
                    AppUtils.showToast(activity, "改价成功");
                    carSource.setWant_price(wantPrice);
                    carSource.setDiscount(discount);
                    EventBus.getDefault().post(new EventInfo(EventInfo.updateCarSourcePrice));
                }
            }
        } catch (Exception e) {
            if (null != dialog) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
            e.printStackTrace();
        }
    }

    /**
     * Must run before any listener fires or request method is called, since it sets carSource,
     * carSourceList and activity, which those use. Example: status 被拒绝 with a reject reason of "X"
     * shows only button two, labelled 删除 with the black-stroke background and #707070 text, and
     * sets the message to 拒绝理由：X.
     */
    public void bindData(final Activity activity, final MyCarSourceListViewHolder holder,
                         final List<CarSourceInfo> carSourceList, final int position) {
        carSource = carSourceList.get(position);
        this.carSourceList = carSourceList;
        this.activity = activity;
        // The four status checks are exclusive string comparisons; each one sets the visibility of
        // all four buttons and the message text itself.
        if ("已上架".equals(status)) {
            holder.tvLocationOne.setVisibility(View.VISIBLE);
            holder.tvLocationTwo.setVisibility(View.VISIBLE);
            holder.tvLocationThree.setVisibility(View.INVISIBLE);
            holder.mTvLocationFour.setVisibility(View.GONE);
            holder.tvLocationOne.setText("编辑");
            holder.tvLocationTwo.setText("下架");
            tvLocationMessage.setText("");
        }
        if ("已下架".equals(status)) {
            holder.tvLocationOne.setVisibility(View.VISIBLE);
            holder.tvLocationTwo.setVisibility(View.VISIBLE);
            holder.tvLocationThree.setVisibility(View.VISIBLE);
            holder.mTvLocationFour.setVisibility(View.GONE);
            holder.tvLocationOne.setText("上架");
            holder.tvLocationThree.setText("编辑");
            holder.tvLocationTwo.setText("删除");
            holder.tvLocationTwo.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_corner5_stroke1_black));
            holder.tvLocationTwo.setTextColor(Color.parseColor("#707070"));
            tvLocationMessage.setText("");
        }
        if ("审核中".equals(status)) {
            holder.tvLocationOne.setVisibility(View.VISIBLE);
            holder.tvLocationTwo.setVisibility(View.VISIBLE);
            holder.tvLocationThree.setVisibility(View.GONE);
            holder.mTvLocationFour.setVisibility(View.GONE);
            holder.tvLocationOne.setText("编辑");
            holder.tvLocationTwo.setText("删除");
            holder.tvLocationTwo.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_corner5_stroke1_black));
            holder.tvLocationTwo.setTextColor(Color.parseColor("#707070"));
            tvLocationMessage.setText("审核中");
        }
        if ("被拒绝".equals(status)) {
            holder.tvLocationTwo.setVisibility(View.VISIBLE);
            holder.tvLocationOne.setVisibility(View.GONE);
            holder.tvLocationThree.setVisibility(View.GONE);
            holder.mTvLocationFour.setVisibility(View.GONE);
            holder.tvLocationTwo.setText("删除");
            holder.tvLocationTwo.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_corner5_stroke1_black));
            holder.tvLocationTwo.setTextColor(Color.parseColor("#707070"));
            // An empty or null reject reason clears the message rather than showing the bare 拒绝理由：
            // prefix.
            if (!TextUtils.isEmpty(carSource.getReject_reason())) {
                tvLocationMessage.setText("拒绝理由：" + carSource.getReject_reason());
            } else {
                tvLocationMessage.setText("");
            }
        }

        holder.carDetail.setText(carSource.getCatalogname());
        bindPrices(carSource, holder);

        // Source type 1 hides the whole image block. Any other type loads the index image from
        // IMAGE_BASE_URL plus the stored path, passing list_default_image as well.
        if (carSource.getSource_type() == 1) {
            holder.mCarImageLayout.setVisibility(View.GONE);
        } else {
            holder.mCarImageLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadRoundedUrl(activity, holder.carImage,
                    ApiUrls.IMAGE_BASE_URL + carSource.getIndex_img(), R.drawable.list_default_image);
        }

        // The play marker appears only when the item has a non-empty video string.
        if (TextUtils.isEmpty(carSource.getCar_video())) {
            holder.play.setVisibility(View.GONE);
        } else {
            holder.play.setVisibility(View.VISIBLE);
        }
        // Listeners are attached last, after the labels they compare against have been set.
        bindListeners(holder);
    }

    /**
     * 刷新车源
     */
    public void refreshCar(String carId) {
        ProgressDialogHelper.show(activity, "正在刷新...");
        // value carries the current time in milliseconds. On success a second, slightly later
        // timestamp is stored as update_time, and the setRefresh event follows.
        ApiRequests.refreshCarSource(new BaseForm()
                .addParam("carId", carId)
                .addParam("value", System.currentTimeMillis())
                .toJson(), new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onError(Throwable t, int requestId, boolean fromCache) {
                AppUtils.showToast(activity, "刷新失败");
                ProgressDialogHelper.dismiss();

            }

            @Override
            public void onNext(Object response, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(response);
                if ("0000".equals(networkBean.getCode())){
                    carSource.setUpdate_time(System.currentTimeMillis());
                    EventBus.getDefault().post(new EventInfo(EventInfo.setRefresh));
                    AppUtils.showToast(activity, "刷新成功");
                }
            }
        });

    }

    /**
     * Sends value "1" for the car. The progress dialog closes on completion or error. On "0000"
     * the item is removed from the shared list before setSoldIn is posted, so event handlers see
     * the shortened list.
     */
    public void putOnShelf(String carId) {
        ProgressDialogHelper.show(activity, "正在上架...");
        ApiRequests.putCarSourceOnShelf(new BaseForm()
                .addParam("carId", carId)
                .addParam("value", "1")
                .toJson(), new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onError(Throwable t, int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
                AppUtils.showToast(activity, "上架失败");

            }

            @Override
            public void onNext(Object response, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(response);
                if ("0000".equals(networkBean.getCode())) {
                    AppUtils.showToast(activity, "上架成功");
                    carSourceList.remove(carSource);
                    EventBus.getDefault().post(new EventInfo(EventInfo.setSoldIn));
                }
            }
        });

    }

    /**
     * 下架
     */
    public void takeOffShelf(String carId) {
        // Same flow as putOnShelf but with value "0" and the setSoldOut event; the JSON is built
        // before the progress dialog is shown.
        String json = new BaseForm()
                .addParam("carId", carId)
                .addParam("value", "0")
                .toJson();
        ProgressDialogHelper.show(activity, "正在下架...");
        ApiRequests.takeCarSourceOffShelf(json, new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onError(Throwable t, int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
                AppUtils.showToast(activity, "下架失败");

            }

            @Override
            public void onNext(Object response, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(response);
                if ("0000".equals(networkBean.getCode())) {
                    AppUtils.showToast(activity, "下架成功");
                    carSourceList.remove(carSource);
                    EventBus.getDefault().post(new EventInfo(EventInfo.setSoldOut));
                }
            }
        });

    }

    /**
     * Saves the new values before sending so that onNext can apply them. Passing this holder as
     * the callback routes the result to the onStart/onNext/onError/onCompleted methods above. No
     * progress dialog is shown here.
     */
    private void submitPrice(String carId, String wantPrice, String discount) {
        this.wantPrice = wantPrice;
        this.discount = discount;
        ApiRequests.changeCarSourcePrice(new BaseForm()
                .addParam("want_price", wantPrice)
                .addParam("discount", discount)
                .addParam("carId", carId)
                .toJson(), this);
    }

    /**
     * Sends value "1" for the car and follows the shelf flow, with a progress dialog that closes
     * on completion or error.
     */
    public void deleteCar(String carId) {
        String json = new BaseForm().addParam("carId", carId).addParam("value", "1").toJson();
        ProgressDialogHelper.show(activity,"删除中...");
        ApiRequests.deleteCarSource(json, new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onError(Throwable t, int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
                AppUtils.showToast(activity, "删除失败");
            }

            @Override
            public void onNext(Object response, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(response);
                if ("0000".equals(networkBean.getCode())) {
                    // Here the setCarDelete event is posted before the item is removed from the
                    // list, the reverse of the shelf methods, so a handler that runs during the
                    // post may still find the item.
                    EventBus.getDefault().post(new EventInfo(EventInfo.setCarDelete));
                    carSourceList.remove(carSource);
                    AppUtils.showToast(activity, "删除成功");
                }
            }
        });
    }

    /**
     * Guide price always goes through PriceFormatter. The want price shows 电议 when it is null,
     * empty, "0" or "0.0"; otherwise it shows the two-decimal form followed by 万. The same four
     * cases hide the member price view instead. A value such as "0.00" is not among them, so it is
     * shown as a price.
     */
    private void bindPrices(CarSourceInfo carSource, MyCarSourceListViewHolder holder){
        holder.carGuidePrice.setText(PriceFormatter.formatPrice(carSource.getGuide_price(), true));
        if ((carSource.getWant_price() == null)||(carSource.getWant_price().length() == 0)||"0.0".equals(carSource.getWant_price()) ||  "0".equals(carSource.getWant_price())) {
            holder.carNowPrice.setText("电议");
        } else {
            holder.carNowPrice.setText("意向成交价格：" + NumberUtils.formatTwoDecimals(carSource.getWant_price() )+ "万");
        }

        if ((carSource.getMember_price() == null)||(carSource.getMember_price().length() == 0)|| "0.0".equals(carSource.getMember_price()) ||  "0".equals(carSource.getMember_price())) {
            holder.car_vip_price.setVisibility(View.GONE);
        }else {
            holder.car_vip_price.setVisibility(View.VISIBLE);
            holder.car_vip_price.setText("会员价：" + NumberUtils.formatTwoDecimals(carSource.getMember_price()) + "万");
        }
    }
}
