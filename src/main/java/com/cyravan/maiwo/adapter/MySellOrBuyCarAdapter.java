/*
 * Shows a user's car-trade orders in a RecyclerView, one row per order, either from the selling
 * side (MySellBean items) or the buying side (MyBuyBean items), chosen once in the constructor.
 * onBindViewHolder sends each item through bindItem, which fills the row with bindCarInfo, builds
 * an OrderButtonInfo so OrderActionHelper can lay out the bottom buttons, and attaches listeners
 * with bindClickListeners. Button clicks pass the adapter itself to OrderActionHelper as the
 * ResultCallback, so request results come back to onNext, which shows messages and posts EventBus
 * refresh events. isBuyList and orderComplete are shared by all rows.
 */
package com.cyravan.maiwo.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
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
import com.cyravan.maiwo.bean.MyBuyBean;
import com.cyravan.maiwo.bean.MySellBean;
import com.cyravan.maiwo.bean.OrderButtonInfo;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.activity.MySellCarDetailActivity;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.DateUtils2;
import com.cyravan.maiwo.util.DialogUtils;
import com.cyravan.maiwo.util.ImageLoader;
import com.cyravan.maiwo.util.NumberUtils;
import com.cyravan.maiwo.util.OrderActionHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ResultCallback so it receives the responses to requests started by its own row
 * buttons; only onNext has a body, and the other callbacks do nothing.
 */
public class MySellOrBuyCarAdapter extends RecyclerView.Adapter<MySellOrBuyCarAdapter.ViewHolder> implements ResultCallback {

    /**
     * The constructor replaces this default with the caller's list object itself rather than a
     * copy, so changes the caller makes to that list are seen by getItemCount and the next bind.
     */
    private List<Object> items=new ArrayList<>();
    private Activity activity;
    /**
     * Decides how every item is cast and which counterpart, seller or buyer, is displayed; it is
     * fixed after construction.
     */
    private boolean isBuyList=true;
    /**
     * Copied into each row's OrderButtonInfo during bindItem, so rows bound before
     * setOrderComplete keep their old buttons until they are bound again.
     */
    private boolean orderComplete=false;
    /**
     * The list is raw, so its elements must all be MyBuyBean when type is non-zero and MySellBean
     * when type is 0; otherwise bindItem throws ClassCastException.
     */
    public MySellOrBuyCarAdapter(Activity activity,List items,int type){
        this.activity=activity;
        this.items=items;
        // type 0 lists sold orders (MySellBean), anything else bought orders (MyBuyBean)
        if(type==0){
            isBuyList=false;
        }else{
            isBuyList=true;
        }
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onStart(int requestId, boolean fromCache) {

    }

    @Override
    public void onCompleted(int requestId, boolean fromCache) {

    }

    /**
     * Handles every response that the row buttons trigger: the body is parsed into a NetworkBean
     * and then acted on according to the request id.
     */
    @Override
    public void onNext(Object object, int requestId, boolean fromCache) {
        try{
            NetworkBean networkBean = AppUtils.parseNetworkBean(object);
            // Only a code equal to "0000" reaches the request-id checks; any other code just
            // toasts the returned message.
            if ("0000".equals(networkBean.getCode())) {
                // For these five request ids, the returned message is toasted and two refresh
                // events are posted. This adapter never changes items itself, so refreshed rows
                // must arrive through whoever owns the list.
                if (requestId == ApiRequests.REQUEST_CODE_81||requestId == ApiRequests.REQUEST_CODE_82||requestId == ApiRequests.REQUEST_CODE_83|| requestId == ApiRequests.REQUEST_CODE_87|| requestId == ApiRequests.REQUEST_CODE_88) {
                    AppUtils.showToast(activity, networkBean.getMsg());
                    EventBus.getDefault().post(new EventInfo(EventInfo.refreshMyBuyOrSell));
                    EventBus.getDefault().post(new EventInfo(EventInfo.refreshMySellOrBuySearch));
                }
                // Request 80 gets a one-button dialog instead of a toast; its message picks 卖方 on
                // the buy list and 买方 on the sell list.
                if (requestId == ApiRequests.REQUEST_CODE_80) {
                    DialogUtils.showSingleButtonDialog(activity, "已催单,请耐心等待！", "如有紧急事项请通过电话跟" + (isBuyList ? "卖方" : "买方") + "沟通", "我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            } else {
                AppUtils.showToast(activity, networkBean.getMsg());
            }
        }catch (Exception e){}


    }

    @Override
    public void onError(Throwable e, int requestId, boolean fromCache) {

    }

    public void setOrderComplete(boolean orderComplete){
        this.orderComplete=orderComplete;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context=viewGroup.getContext();
        LayoutInflater layoutInflater=LayoutInflater.from(context);
        // Inflates with attachToRoot set to false because RecyclerView attaches the row itself.
        View view=layoutInflater.inflate(R.layout.item_my_sell_car,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        // Rows are recycled, so bindItem must reset every view it touches; this is why bindCarInfo
        // sets visibility in both branches.
        Object item=items.get(i);
        bindItem(item,viewHolder);
    }
    /**
     * Both branches build an OrderButtonInfo from the item's status fields and the adapter's
     * flags, and OrderActionHelper then sets the bottom buttons. The listeners read the button
     * text only when clicked, so they dispatch whatever labels bindOrderButtons set.
     */
    private void bindItem(Object item,final ViewHolder viewHolder){
        if(isBuyList){
            MyBuyBean myBuyBean=((MyBuyBean)item);
            UserUtils.getInstance().getUserInfo();
            // canAdvance is true only when getSeller_isVipCheck() returns "2"; the sell branch
            // always passes false.
            boolean   isVipCheck="2".equals(myBuyBean.getSeller_isVipCheck());
            int status=myBuyBean.getStatus();
            bindCarInfo(null,myBuyBean,viewHolder);
            OrderButtonInfo btInfo=new OrderButtonInfo();
            btInfo.setCanAdvance(isVipCheck);
            btInfo.setMyBuyBean(isBuyList);
            btInfo.setDetail(false);
            btInfo.setStatus(status);
            btInfo.setStatusExtend(myBuyBean.getStatusExtend());
            btInfo.setOrderComplete(orderComplete);
            btInfo.setCarOwnerStatus(myBuyBean.getCarOwnerStatus());
            btInfo.setCarOwnerNum(myBuyBean.getCarOwnerNum());
            // Only the buy branch calls setIs_4s; the sell branch never sets it.
            btInfo.setIs_4s(myBuyBean.getIs_4s());
            OrderActionHelper.bindOrderButtons(activity,btInfo,viewHolder.llBottom,viewHolder.tvOne,viewHolder.tvTwo,viewHolder.tvThree);
            bindClickListeners(null,myBuyBean,viewHolder);
        }else{
            MySellBean mySellBean=((MySellBean)item);
            int status=mySellBean.getStatus();
            OrderButtonInfo btInfo=new OrderButtonInfo();
            btInfo.setCanAdvance(false);
            btInfo.setMyBuyBean(isBuyList);
            btInfo.setDetail(false);
            btInfo.setStatus(status);
            btInfo.setStatusExtend(mySellBean.getStatusExtend());
            btInfo.setOrderComplete(orderComplete);
            btInfo.setCarOwnerStatus(mySellBean.getCarOwnerStatus());
            btInfo.setCarOwnerNum(mySellBean.getCarOwnerNum());
            bindCarInfo(mySellBean,null,viewHolder);
            OrderActionHelper.bindOrderButtons(activity,btInfo,viewHolder.llBottom,viewHolder.tvOne,viewHolder.tvTwo,viewHolder.tvThree);
            bindClickListeners(mySellBean,null,viewHolder);
        }
    }

    /**
     * Each call from bindItem has exactly one of mySellBean and myBuyBean non-null, so each
     * listener runs only the matching branch. The listeners are replaced on every bind, so a
     * recycled row never acts on a previous item.
     */
    private void bindClickListeners(final MySellBean mySellBean, final MyBuyBean myBuyBean, final ViewHolder viewHolder){
        viewHolder.item_car_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mySellBean!=null){
                    // Both sides open the same detail screen and are told apart by the TYPE
                    // constant and the last int argument: 2 for sell, 3 for buy.
                    ActivityNavigator.openMySellCarDetailFrom(activity,mySellBean.getId()+"", MySellCarDetailActivity.TYPE_SELL,2);
                }
               if(myBuyBean!=null){
                   ActivityNavigator.openMySellCarDetailFrom(activity,myBuyBean.getId()+"", MySellCarDetailActivity.TYPE_BUY,3);

               }
            }
        });
        viewHolder.rlState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mySellBean!=null){
                    ActivityNavigator.openOrderCarStatus(activity,mySellBean.getId()+"");
                }
                if(myBuyBean!=null){
                    ActivityNavigator.openOrderCarStatus(activity,myBuyBean.getId()+"");
                }
            }
        });
        viewHolder.tvPhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mySellBean!=null){
                    // Dials the counterpart shown in the row: the buyer's number on the sell list
                    // and the seller's number on the buy list.
                    AppUtils.dialPhone(activity,mySellBean.getBuyer_mobile());
                }if(myBuyBean!=null){
                    AppUtils.dialPhone(activity,myBuyBean.getSeller_mobile());
                }
            }
        });
        viewHolder.ivCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mySellBean!=null){
                    // Appending "" turns the id into a String so it can be compared with the
                    // logged-in user's id; a match opens the user's own store, and anything else
                    // opens the counterpart's business page.
                    if((mySellBean.getBuyer_id()+"").equals(UserUtils.getInstance().getUserInfo().getId())){
                        ActivityNavigator.openMyStore(activity);

                    }else{
                        ActivityNavigator.openBusinessInfo(activity,mySellBean.getBuyer_id()+"");

                    }
                }
                if(myBuyBean!=null){
                    if((myBuyBean.getSeller_id()+"").equals(UserUtils.getInstance().getUserInfo().getId())){
                        ActivityNavigator.openMyStore(activity);

                    }else{
                        ActivityNavigator.openBusinessInfo(activity,myBuyBean.getSeller_id()+"");
                    }
                }
            }
        });
        viewHolder.tvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's current label selects the action, so the text set by
                // bindOrderButtons also serves as the action key. This adapter is passed as the
                // callback, so the request's result arrives in onNext.
                OrderActionHelper.dispatchOrderAction(false,activity,viewHolder.tvOne.getText().toString(),mySellBean,myBuyBean,MySellOrBuyCarAdapter.this);
            }
        });
        viewHolder.tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderActionHelper.dispatchOrderAction(false,activity,viewHolder.tvTwo.getText().toString(),mySellBean,myBuyBean,MySellOrBuyCarAdapter.this);
            }
        });
        viewHolder.tvThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderActionHelper.dispatchOrderAction(false,activity,viewHolder.tvThree.getText().toString(),mySellBean,myBuyBean,MySellOrBuyCarAdapter.this);
            }
        });

    }

    /**
     * Fills the row from whichever bean is non-null and always shows the counterpart: buyer
     * details for a sale, seller details for a purchase.
     */
    private void bindCarInfo(MySellBean mySellBean, MyBuyBean myBuyBean, ViewHolder viewHolder){
        if(mySellBean!=null){
            // The image path is appended to IMG_BASE_URL, and the round default drawable is used
            // as the placeholder.
            ImageLoader.loadUrlWithPlaceholderNoCrop(activity, viewHolder.ivCar, ApiUrls.IMG_BASE_URL+mySellBean.getBuyer_img(),R.drawable.default_round_image);
            viewHolder.tvName.setText(mySellBean.getBuyer_name());
            viewHolder.tvCompany.setText(mySellBean.getBuyer_company());

            viewHolder.tvPhoneNumber.setText(mySellBean.getBuyer_mobile());

            viewHolder.tvApplyState.setText(mySellBean.getStatus_desc());
            viewHolder.tvStateTime.setText(DateUtils2.formatTime(mySellBean.getCreate_time(), DateUtils2.LIST_TIME_PATTERN));

            viewHolder.tvCarType.setText(mySellBean.getCatalogname());
            viewHolder.tvCarPrice.setText(NumberUtils.formatThreeDecimals(mySellBean.getWant_price()) + "万");

            viewHolder.tvCarColor.setText(mySellBean.getOut_look());
            viewHolder.tvCarCount.setText("共" + mySellBean.getCar_num() + "台车");

            // Trade money is shown as its absolute value, and the deposit is cast to long, which
            // drops any fraction, so 5000.9 shows as 5000.
            viewHolder.tvTotalPrice.setText(NumberUtils.formatThreeDecimals(Math.abs(mySellBean.getTrade_money())) + "万");
            viewHolder.tvEarn.setText("(含定金" + ((long) mySellBean.getBuyer_deposit_money()) + "元)");
            // Guide price minus asking price. For example, guide 20.5 and want 18.3 give 2.2,
            // shown with img_down; guide 18 and want 19.5 give -1.5, shown as 1.5 with img_drop.
            double chaValue = mySellBean.getGuide_price() - mySellBean.getWant_price();


            // A guide price of exactly 0 hides the whole comparison; both branches set visibility
            // explicitly because a recycled row may still carry the other state.
            if(mySellBean.getGuide_price()==0){
                viewHolder.tvGuidePrice.setVisibility(View.GONE);
                viewHolder.tvDropPrice.setVisibility(View.GONE);
                viewHolder.ivUpDown.setVisibility(View.GONE);
            }else{
                viewHolder.tvGuidePrice.setVisibility(View.VISIBLE);
                viewHolder.tvDropPrice.setVisibility(View.VISIBLE);
                viewHolder.ivUpDown.setVisibility(View.VISIBLE);
                viewHolder.tvGuidePrice.setText("指导价:" + NumberUtils.formatTwoDecimals(mySellBean.getGuide_price()) + "万/");
                if (chaValue >= 0) {
                    viewHolder.tvDropPrice.setText(NumberUtils.formatTwoDecimals(Math.abs(chaValue)) + "万");
                    viewHolder.ivUpDown.setImageResource(R.drawable.img_down);
                } else if (chaValue < 0) {
                    viewHolder.tvDropPrice.setText(NumberUtils.formatTwoDecimals(Math.abs(chaValue)) + "万");
                    viewHolder.ivUpDown.setImageResource(R.drawable.img_drop);
                }
            }



            // The find-car badge shows only when getIs_findCar() returns "1" and is hidden
            // otherwise, so recycled rows do not keep a stale badge.
            if("1".equals(mySellBean.getIs_findCar())){
                viewHolder.is_find_car.setVisibility(View.VISIBLE);
            }else{
                viewHolder.is_find_car.setVisibility(View.GONE);
            }


        }
        // Follows the same display rules as the sell branch, with seller fields in place of buyer
        // fields; the car count and totals are filled last here, which does not change the result.
        if(myBuyBean!=null){
            ImageLoader.loadUrlWithPlaceholderNoCrop(activity, viewHolder.ivCar, ApiUrls.IMG_BASE_URL+myBuyBean.getSeller_img(),R.drawable.default_round_image);
            viewHolder.tvName.setText(myBuyBean.getSeller_name());
            viewHolder.tvCompany.setText(myBuyBean.getSeller_company());
            viewHolder.tvPhoneNumber.setText(myBuyBean.getSeller_mobile());
            viewHolder.tvApplyState.setText(myBuyBean.getStatus_desc());
            viewHolder.tvStateTime.setText(DateUtils2.formatTime(myBuyBean.getCreate_time(), DateUtils2.LIST_TIME_PATTERN));

            viewHolder.tvCarType.setText(myBuyBean.getCatalogname());
            viewHolder.tvCarPrice.setText(NumberUtils.formatThreeDecimals(myBuyBean.getWant_price()) + "万");

            viewHolder.tvCarColor.setText(myBuyBean.getOut_look());


            // Same guide-minus-asking calculation as in the sell branch, and a guide price of 0
            // again hides all three comparison views.
            double chaValue = myBuyBean.getGuide_price() - myBuyBean.getWant_price();



            if(myBuyBean.getGuide_price()==0){
                viewHolder.tvGuidePrice.setVisibility(View.GONE);
                viewHolder.tvDropPrice.setVisibility(View.GONE);
                viewHolder.ivUpDown.setVisibility(View.GONE);
            }else{
                viewHolder.tvGuidePrice.setVisibility(View.VISIBLE);
                viewHolder.tvDropPrice.setVisibility(View.VISIBLE);
                viewHolder.ivUpDown.setVisibility(View.VISIBLE);
                viewHolder.tvGuidePrice.setText("指导价:" +NumberUtils.formatTwoDecimals(myBuyBean.getGuide_price()) + "万/");
                if (chaValue >= 0) {
                    viewHolder.tvDropPrice.setText(NumberUtils.formatTwoDecimals(Math.abs(chaValue)) + "万");
                    viewHolder.ivUpDown.setImageResource(R.drawable.img_down);
                } else if (chaValue < 0) {
                    viewHolder.tvDropPrice.setText(NumberUtils.formatTwoDecimals(Math.abs(chaValue)) + "万");
                    viewHolder.ivUpDown.setImageResource(R.drawable.img_drop);
                }
            }

            if("1".equals(myBuyBean.getIs_findCar())){
                viewHolder.is_find_car.setVisibility(View.VISIBLE);
            }else{
                viewHolder.is_find_car.setVisibility(View.GONE);
            }

            viewHolder.tvCarCount.setText("共" + myBuyBean.getCar_num() + "台车");

            viewHolder.tvTotalPrice.setText(NumberUtils.formatThreeDecimals(Math.abs(myBuyBean.getTrade_money())) + "万");
            viewHolder.tvEarn.setText("(含定金" + ((long) myBuyBean.getBuyer_deposit_money()) + "元)");
        }
    }
    /**
     * Holds the row's views; its package-private fields are filled through
     * MySellOrBuyCarAdapter$ViewHolder_ViewBinding, so item_my_sell_car must contain every id
     * below.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.ivCar)
        CircleImageView ivCar;

        @BindView(R.id.tvName)
        TextView tvName;


        @BindView(R.id.toOrderDetail)
        TextView toOrderDetail;

        /**
         * Tapping this container opens the car detail screen through ActivityNavigator.
         */
        @BindView(R.id.item_car_info)
        LinearLayout item_car_info;

        @BindView(R.id.orderStateContainer)
        LinearLayout orderStateContainer;

        @BindView(R.id.tvCompany)
        TextView tvCompany;

        @BindView(R.id.tvPhoneNumber)
        TextView tvPhoneNumber;

        @BindView(R.id.tvApplyState)
        TextView tvApplyState;

        @BindView(R.id.tvStateTime)
        TextView tvStateTime;

        /**
         * Tapping this opens the order status screen for the row's id.
         */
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

        @BindView(R.id.ivUpDown)
        ImageView ivUpDown;

        @BindView(R.id.tvDropPrice)
        TextView tvDropPrice;

        @BindView(R.id.tvCarCount)
        TextView tvCarCount;

        @BindView(R.id.tvTotalPrice)
        TextView tvTotalPrice;

        @BindView(R.id.tvEarn)
        TextView tvEarn;

        /**
         * tvOne, tvTwo and tvThree are the bottom action buttons; their labels come from
         * OrderActionHelper and are read back as the action to dispatch.
         */
        @BindView(R.id.tvTwo)
        TextView tvTwo;

        @BindView(R.id.tvOne)
        TextView tvOne;

        @BindView(R.id.tvThree)
        TextView tvThree;

        @BindView(R.id.llBottom)
        LinearLayout llBottom;

        /**
         * Badge toggled by the item's find-car flag.
         */
        @BindView(R.id.is_find_car)
        ImageView is_find_car;

        public ViewHolder(View itemView) {
            super(itemView);

           // Binding happens once per holder; binding a new item later changes only contents and
           // listeners, not these references.
           ButterKnife.bind(this, itemView);
        }
    }



}
