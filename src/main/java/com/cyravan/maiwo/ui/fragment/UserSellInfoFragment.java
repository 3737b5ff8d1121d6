/*
 * Shows the seller's own dashboard: a profile header, counters for quotes, favourites, follows,
 * orders and car listings, and tiles leading to related screens. onCreateView only inflates and
 * binds. On each onResume, loadSellInfo asks the server for the current user's figures, stores the
 * parsed UserSellInfo in sellInfo, and calls initView to write it into the views. A single
 * annotated handler routes taps on the bound views to other screens by view id. sellInfo is the
 * state shared by these paths: initView reads it for display, and the click handler reads it to
 * decide whether the recommender input screen may open.
 */
package com.cyravan.maiwo.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.UserSellInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.activity.NormalInputActivity;
import com.cyravan.maiwo.ui.view.SellNumberMenuView;
import com.cyravan.maiwo.ui.view.TextImageNumberView;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.ImageLoader;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.util.ReleaseCarUtils;

public class UserSellInfoFragment extends Fragment {

    /**
     * Holds the binding made in onCreateView; onDestroyView calls unbind on it, which releases the
     * bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.ivUserHead)
    ImageView mIvUserHead;
    @BindView(R.id.tvUserArrow)
    ImageView mTvUserArrow;
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.tvPhone)
    TextView mTvPhone;
    @BindView(R.id.tvBaoJia)
    TextView mTvBaoJia;
    @BindView(R.id.tvBaoJiaText)
    TextView mTvBaoJiaText;
    @BindView(R.id.tvFavoriteCount)
    TextView mTvFavoriteCount;
    @BindView(R.id.tvFavoriteCountText)
    TextView mTvFavoriteCountText;
    @BindView(R.id.tvFollowCount)
    TextView mTvFollowCount;
    @BindView(R.id.tvFollowCountText)
    TextView mTvFollowCountText;
    @BindView(R.id.iconCorporateRecommend)
    TextImageNumberView mIconCorporateRecommend;
    @BindView(R.id.viewCertificationCenter)
    TextImageNumberView mViewCertificationCenter;
    @BindView(R.id.viewMyClientele)
    TextImageNumberView mViewMyClientele;
    @BindView(R.id.constraintLayoutInfo)
    ConstraintLayout mConstraintLayoutInfo;
    @BindView(R.id.viewTextPriceInfo)
    SellNumberMenuView mViewTextPriceInfo;
    @BindView(R.id.viewTextFindCarInfo)
    SellNumberMenuView mViewTextFindCarInfo;
    @BindView(R.id.viewTextTotalMoney)
    SellNumberMenuView mViewTextTotalMoney;
    @BindView(R.id.constraintLayoutData)
    ConstraintLayout mConstraintLayoutData;
    @BindView(R.id.tvMyDataTitle)
    TextView mTvMyDataTitle;
    @BindView(R.id.tvAllData)
    TextView mTvAllData;
    @BindView(R.id.viewOrderNumText)
    SellNumberMenuView mViewOrderNumText;
    @BindView(R.id.viewTextNeedPay)
    SellNumberMenuView mViewTextNeedPay;
    @BindView(R.id.viewTextNeedSendCar)
    SellNumberMenuView mViewTextNeedSendCar;
    @BindView(R.id.viewTextNeedGroup)
    SellNumberMenuView mViewTextNeedGroup;
    @BindView(R.id.viewTextNeedRefund)
    SellNumberMenuView mViewTextNeedRefund;
    @BindView(R.id.constraintLayoutOrder)
    ConstraintLayout mConstraintLayoutOrder;
    @BindView(R.id.tvMyOrderTitle)
    TextView mTvMyOrderTitle;
    @BindView(R.id.tvAllOrder)
    TextView mTvAllOrder;
    @BindView(R.id.viewTextCarNotSell)
    SellNumberMenuView mViewTextCarNotSell;
    @BindView(R.id.viewTextCarInSell)
    SellNumberMenuView mViewTextCarInSell;
    @BindView(R.id.viewTextCarInProgress)
    SellNumberMenuView mViewTextCarInProgress;
    @BindView(R.id.viewTextAddCar)
    FrameLayout mViewTextAddCar;
    @BindView(R.id.constraintLayoutCar)
    ConstraintLayout mConstraintLayoutCar;
    @BindView(R.id.tvMyCarTitle)
    TextView mTvMyCarTitle;
    @BindView(R.id.tvAllCar)
    TextView mTvAllCar;
    @BindView(R.id.tvStoreInfo)
    TextView mTvStoreInfo;
    @BindView(R.id.viewStoreInfo)
    TextImageNumberView mViewStoreInfo;
    @BindView(R.id.constraintLayoutStoreInfo)
    ConstraintLayout mConstraintLayoutStoreInfo;
    @BindView(R.id.tvMyGroupTitle)
    TextView mTvMyGroupTitle;
    @BindView(R.id.tvAllGroup)
    TextView mTvAllGroup;
    @BindView(R.id.ivGroupAdd)
    ImageView mIvGroupAdd;
    @BindView(R.id.viewTextGroupNotSell)
    SellNumberMenuView mViewTextGroupNotSell;
    @BindView(R.id.viewTextGroupNotUse)
    SellNumberMenuView mViewTextGroupNotUse;
    @BindView(R.id.viewTextGroupInSell)
    SellNumberMenuView mViewTextGroupInSell;
    @BindView(R.id.viewTextGroupAdd)
    FrameLayout mViewTextGroupAdd;
    @BindView(R.id.constraintLayoutGroup)
    ConstraintLayout mConstraintLayoutGroup;
    @BindView(R.id.ivSellAdd)
    ImageView mIvSellAdd;
    @BindView(R.id.tvTools)
    TextView mTvTools;
    @BindView(R.id.viewSellInvite)
    TextImageNumberView mViewSellInvite;
    @BindView(R.id.viewSellIncome)
    TextImageNumberView mViewSellIncome;
    @BindView(R.id.viewSellBankCard)
    TextImageNumberView mViewSellBankCard;
    @BindView(R.id.constraintLayoutOther)
    ConstraintLayout mConstraintLayoutOther;

    /**
     * Last successful server summary; null until the first response with code "0000". It lives on
     * the fragment, not the view, so it outlasts onDestroyView.
     */
    private UserSellInfo sellInfo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sell_user_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * ButterKnife invokes this for every id in the annotation. A new tile must be listed both
     * there and in a case, since an id with no matching case leaves the switch without doing
     * anything.
     */
    @OnClick({R.id.ivUserHead, R.id.tvUserArrow, R.id.tvBaoJia, R.id.tvFavoriteCount, R.id.tvFavoriteCountText, R.id.tvFollowCount,
            R.id.tvFollowCountText, R.id.viewCertificationCenter, R.id.viewMyClientele, R.id.iconCorporateRecommend, R.id.tvAllData, R.id.viewOrderNumText,
            R.id.tvAllOrder, R.id.viewStoreInfo, R.id.tvAllCar, R.id.tvAllGroup, R.id.viewTextCarNotSell, R.id.viewTextCarInSell,
            R.id.viewTextCarInProgress, R.id.viewTextAddCar, R.id.viewTextGroupNotSell, R.id.viewTextGroupNotUse, R.id.viewTextGroupInSell,
            R.id.viewTextGroupAdd, R.id.viewSellInvite, R.id.viewSellIncome, R.id.viewSellBankCard, R.id.viewTextNeedPay, R.id.viewTextNeedSendCar,
            R.id.viewTextNeedGroup, R.id.viewTextNeedRefund, R.id.viewTextTotalMoney, R.id.viewTextPriceInfo, R.id.viewTextFindCarInfo,
            R.id.tvBaoJiaText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iconCorporateRecommend:
                // Once the server reports a recommender (auth_reference non-empty), the tap is
                // ignored; while sellInfo is still null, before the first load, the input screen
                // opens.
                if (sellInfo != null && !TextUtils.isEmpty(sellInfo.getAuth_reference())) {
                    return;
                }
                ActivityNavigator.openNormalInputWithFrom(getActivity(), "企业认证推荐人", "请输入企业认证推荐人姓名",
                        null, NormalInputActivity.FROM_MY_USER_INFO);
                break;
            // The avatar and the arrow beside it open the same personal centre.
            case R.id.ivUserHead:
            case R.id.tvUserArrow:
                ActivityNavigator.openPersonCenter(getActivity());
                break;
            // Each number and its text label share one target, here and for the favourites and
            // follows pairs below.
            case R.id.tvBaoJia:   // 报价
            case R.id.tvBaoJiaText:
                ActivityNavigator.openMyQuoteList(getActivity());
                break;
            case R.id.tvFavoriteCount:   // 我的收藏
            case R.id.tvFavoriteCountText:
                ActivityNavigator.openFavorite(getActivity());
                break;
            case R.id.tvFollowCount:  // 关注人员
            case R.id.tvFollowCountText:
                ActivityNavigator.openFlowPeopleList(getActivity());
                break;
            case R.id.viewCertificationCenter:
                ActivityNavigator.openIdentityCenter((Context) getActivity());
                break;
            case R.id.viewMyClientele:
                ActivityNavigator.openMyConsumers(getActivity());
                break;
            case R.id.viewTextPriceInfo:
                ActivityNavigator.openUserPriceIndex(getActivity());  // 报价信息
                break;
            case R.id.viewTextFindCarInfo:
                ActivityNavigator.openUserFindCar(getActivity());   // 找车信息
                break;
            case R.id.viewTextTotalMoney:   // 总成交金额
                break;
            case R.id.viewOrderNumText:
                break;
            case R.id.viewTextNeedPay:
                // The pending-payment, pending-dispatch and pending-refund counters and the
                // all-orders link open the same order screen with argument 0, so none of them
                // passes a filter of its own.
                ActivityNavigator.openMySellOrBuyCar(getActivity(), 0);    // 待支付保证金
                break;
            case R.id.viewTextNeedSendCar:
                ActivityNavigator.openMySellOrBuyCar(getActivity(), 0);    // 待发车
                break;
            case R.id.viewTextNeedGroup:
                // Pending group buys and the in-sale group counter both open the group-buy list.
                ActivityNavigator.openMyGroupBuy(getActivity());
                break;
            case R.id.viewTextNeedRefund:
                ActivityNavigator.openMySellOrBuyCar(getActivity(), 0);    // 待退回
                break;
            case R.id.tvAllData:  // 我的数据
            case R.id.tvAllGroup: // 我的团购
                break;
            case R.id.tvAllOrder:
                ActivityNavigator.openMySellOrBuyCar(getActivity(), 0);    // 全部订单
                break;
            // The three car-state counters and the all-cars link all open one car source list
            // without passing the state.
            case R.id.viewTextCarNotSell:
                ActivityNavigator.openMyCarSourceList(getActivity());  // 未上架
                break;
            case R.id.viewTextCarInProgress:
                ActivityNavigator.openMyCarSourceList(getActivity());  // 审核中
                break;
            case R.id.tvAllCar:
                ActivityNavigator.openMyCarSourceList(getActivity());  // 我的车源
                break;
            case R.id.viewTextCarInSell:
                ActivityNavigator.openMyCarSourceList(getActivity());   // 售卖中
                break;
            case R.id.viewTextAddCar:
                // A fresh ReleaseCarUtils is created for each tap, so nothing carries over from
                // one tap to the next.
                new ReleaseCarUtils().releaseCar(getActivity(), false);
                break;
            case R.id.viewStoreInfo:
                ActivityNavigator.openMyStore(getActivity());
                break;
            case R.id.viewTextGroupInSell:
                ActivityNavigator.openMyGroupBuy(getActivity());
                break;
            case R.id.viewSellInvite:
                ActivityNavigator.openInviteJoin(getActivity());
                break;
            case R.id.viewSellIncome:
                ActivityNavigator.openUserAccount(getActivity());
                break;
            case R.id.viewSellBankCard:
                ActivityNavigator.openBankList(getActivity());
                break;
        }
    }

    /**
     * Reloads on every resume, so figures changed in a screen opened from here show up when the
     * user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadSellInfo();
    }

    /**
     * Sends the current user's id with type "1". It calls getUserInfo().getId() directly, so a
     * user must be loaded in UserUtils before this fragment resumes.
     */
    private void loadSellInfo() {
        String form = new BaseForm().addParam("id", UserUtils.getInstance().getUserInfo().getId())
                .addParam("type", "1").toString();
        ApiRequests.getUserSellInfo(form, new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {
            }

            @Override
            public void onNext(Object response, int requestId, boolean fromCache) {
                NetworkBean result = AppUtils.parseNetworkBean(response);
                // "0000" is treated as success; for any other code the server's message appears as
                // a short toast, and sellInfo and the views keep their earlier values.
                if ("0000".equals(result.getCode())) {
                    // Replaces sellInfo before initView reads it, so the display and later click
                    // handling see the same data.
                    sellInfo = JsonUtils.fromJson(result.getData(), UserSellInfo.class);
                    initView();
                } else {
                    ToastUtils.showShort(result.getMsg());
                }
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
            }

            @Override
            public void onError(Throwable throwable, int requestId, boolean fromCache) {
                // Network failures are only printed; no toast is shown, and the views keep
                // whatever they last displayed.
                throwable.printStackTrace();
            }
        });
    }

    private void initView() {
        // Nothing to show before the first successful load.
        if (sellInfo == null) return;
        // Loads the photo into the avatar, passing group_buy_default as the placeholder resource.
        ImageLoader.loadUrlWithPlaceholderNoCrop(getActivity(), mIvUserHead, sellInfo.getPhoto(), R.drawable.group_buy_default);
        mTvName.setText(sellInfo.getReal_name());
        mTvPhone.setText(sellInfo.getMobile());
        // The three header counters fall back to "0" when the value is null or empty; for example,
        // collect = null shows 0, and collect = "12" shows 12.
        mTvBaoJia.setText(TextUtils.isEmpty(sellInfo.getBaojia()) ? "0" : sellInfo.getBaojia());
        mTvFavoriteCount.setText(TextUtils.isEmpty(sellInfo.getCollect()) ? "0" : sellInfo.getCollect());
        mTvFollowCount.setText(TextUtils.isEmpty(sellInfo.getCare()) ? "0" : sellInfo.getCare());

        // The section counters take the values as received, with no fallback, in order: data, then
        // orders, then cars.
        mViewTextFindCarInfo.setNumber(sellInfo.getFindCarNum());
        mViewTextPriceInfo.setNumber(sellInfo.getBaojiaCount());
        mViewTextTotalMoney.setNumber(sellInfo.getTotalMoney());

        // The refund tile shows the cancelled-order count.
        mViewOrderNumText.setNumber(sellInfo.getTotalOrder());
        mViewTextNeedPay.setNumber(sellInfo.getWaitPay());
        mViewTextNeedSendCar.setNumber(sellInfo.getSendCar());
        mViewTextNeedGroup.setNumber(sellInfo.getWaitingGroupBuy());
        mViewTextNeedRefund.setNumber(sellInfo.getCancelOrder());

        mViewTextCarInSell.setNumber(sellInfo.getOnSale());
        mViewTextCarInProgress.setNumber(sellInfo.getApprove());
        mViewTextCarNotSell.setNumber(sellInfo.getNotOnSale());
    }
}
