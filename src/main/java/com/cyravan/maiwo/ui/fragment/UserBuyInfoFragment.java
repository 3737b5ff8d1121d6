/*
 * Shows the signed-in user's buying summary (profile header, red packet, favourite and follow
 * counts, buy-order counters) and sends taps on its entries to other screens. ButterKnife binds
 * the views when the layout is inflated and releases them when the view is destroyed. Each time
 * the fragment resumes it requests the buy info for the current user's id. A reply with code
 * "0000" is parsed into the buyInfo field and then copied into the views by initView. The click
 * handler reads that same field only for the referrer entry.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.UserBuyInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.ImageLoader;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.ui.activity.NormalInputActivity;
import com.cyravan.maiwo.ui.view.TextImageNumberView;

public class UserBuyInfoFragment extends Fragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to release the
     * bindings made for that view.
     */
    Unbinder unbinder;

    @BindView(R.id.constraintLayoutData)
    ConstraintLayout mConstraintLayoutData;
    @BindView(R.id.ivUserHead)
    ImageView mIvUserHead;
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.tvPhone)
    TextView mTvPhone;
    @BindView(R.id.tvUserArrow)
    ImageView mTvUserArrow;
    @BindView(R.id.tvGroupOrderAll)
    TextView mTvGroupOrderAll;
    @BindView(R.id.viewGroupMoney)
    TextImageNumberView mViewGroupMoney;
    @BindView(R.id.viewWaitGetCar)
    TextImageNumberView mViewWaitGetCar;
    @BindView(R.id.viewGroupNeedPay)
    TextImageNumberView mViewGroupNeedPay;
    @BindView(R.id.viewMyFindCar)
    TextImageNumberView mViewMyFindCar;
    @BindView(R.id.viewInvite)
    TextImageNumberView mViewInvite;
    @BindView(R.id.viewCompanyPeople)
    TextImageNumberView mViewCompanyPeople;
    @BindView(R.id.constraintLayoutInfo)
    ConstraintLayout mConstraintLayoutInfo;
    @BindView(R.id.tvMyDataTitle)
    TextView mTvMyDataTitle;
    @BindView(R.id.tvAllData)
    TextView mTvAllData;
    @BindView(R.id.viewBuyNeedPay)
    TextImageNumberView mViewBuyNeedPay;
    @BindView(R.id.viewBuyGetCar)
    TextImageNumberView mViewBuyGetCar;
    @BindView(R.id.viewBuyMoney)
    TextImageNumberView mViewBuyMoney;
    @BindView(R.id.viewBuyGrouping)
    TextImageNumberView mViewBuyGrouping;
    @BindView(R.id.constraintLayoutBuyGroup)
    ConstraintLayout mConstraintLayoutBuyGroup;
    @BindView(R.id.tvTools)
    TextView mTvTools;
    @BindView(R.id.tvRedPacketText)
    TextView mTvRedPacketText;
    @BindView(R.id.tvRedPacket)
    TextView mTvRedPacket;
    @BindView(R.id.tvFavoriteCountText)
    TextView mTvFavoriteCountText;
    @BindView(R.id.tvFavoriteCount)
    TextView mTvFavoriteCount;
    @BindView(R.id.tvFollowCountText)
    TextView mTvFollowCountText;
    @BindView(R.id.tvFollowCount)
    TextView mTvFollowCount;
    @BindView(R.id.viewOrderNumText)
    TextImageNumberView mViewOrderNumText;
    @BindView(R.id.viewNoUse)
    TextImageNumberView mViewNoUse;
    @BindView(R.id.viewBuyRedPacket)
    TextImageNumberView mViewBuyRedPacket;
    @BindView(R.id.viewFutureVip)
    TextImageNumberView mViewFutureVip;
    @BindView(R.id.viewBuyCarOwner)
    TextImageNumberView mViewBuyCarOwner;
    @BindView(R.id.constraintLayoutOther)
    ConstraintLayout mConstraintLayoutOther;
    @BindView(R.id.viewIdentityCenter)
    TextImageNumberView mViewIdentityCenter;

    /**
     * Latest successful server reply, replaced on every successful load; stays null until the
     * first one arrives, and initView and the referrer click both check for that.
     */
    private UserBuyInfo buyInfo;
    @BindView(R.id.tvMyGroupInfo)
    TextView mTvMyGroupInfo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view to the container itself.
        View rootView = inflater.inflate(R.layout.fragment_buy_user_info, container, false);
        // Binding must happen before any @BindView field is read, so it runs here, before initView
        // can be reached from a load.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bindings so the fields no longer point at the destroyed view hierarchy; the
        // fragment can outlive its view.
        unbinder.unbind();
    }

    /**
     * Every view whose id is listed here is sent to onViewClicked when tapped; an id reaching the
     * switch without a matching case does nothing.
     */
    @OnClick({2131297337, 2131298790, 2131298743, 2131298634, 2131298642, 2131298744, 2131298635, 2131298643,
            2131299231, 2131299215, 2131299213, 2131298540, 2131299216, 2131299223, 2131299255, 2131299214, 2131298663,
            2131299224, 2131299230, 2131299220, 2131299226, 2131299227, 2131299217, 2131299212, 2131299229, 2131299222})
    public void onViewClicked(View view) {
        // Several ids share one destination: the head and arrow both open the personal center, and
        // each label/number pair opens the same screen as its partner.
        switch (view.getId()) {
            case R.id.ivUserHead:
            case R.id.tvUserArrow:
                //点击头像或者箭头跳转个人中心
                ActivityNavigator.openPersonCenter(getActivity());
                break;
            case R.id.tvGroupOrderAll:
                ActivityNavigator.openMyGroupBuy(getActivity());
                break;
            // Passes 1, the same argument the three buy-order counters use further down, so "all
            // data" and those counters open the same list.
            case R.id.tvAllData:
                //点击全部数据,跳转到买车订单列表
                ActivityNavigator.openMySellOrBuyCar(getActivity(), 1);
                break;
            case R.id.tvRedPacketText:
            case R.id.tvRedPacket:
                //点击我的红包
                ActivityNavigator.openMyRedPacket(getActivity());
                break;
            case R.id.tvFavoriteCountText:
            case R.id.tvFavoriteCount:
                ActivityNavigator.openFavorite(getActivity());
                break;
            case R.id.tvFollowCountText:
            case R.id.tvFollowCount:
                //关注的人
                ActivityNavigator.openFlowPeopleList(getActivity());
                break;
            case R.id.viewInvite:
                //邀请/加入
                ActivityNavigator.openInviteJoin(getActivity());
                break;
            // The referrer entry only acts when there is something to fill in.
            case R.id.viewCompanyPeople:
                //点击推荐人 没有推荐人时打开推荐人输入页
                if (buyInfo == null || !TextUtils.isEmpty(buyInfo.getAuth_reference())) {
                    return;
                }
                // Opens the shared text-input screen with a title and hint and the
                // FROM_MY_USER_INFO tag, which lets that screen tell which caller opened it.
                ActivityNavigator.openNormalInputWithFrom(getActivity(), "企业认证推荐人", "请输入企业认证推荐人姓名", null, NormalInputActivity.FROM_MY_USER_INFO);
                break;
            case R.id.viewMyFindCar:
                //我要求购
                ActivityNavigator.openMyFindCarList(getActivity());
                break;
            // The three group-buy counters lead to the same group-buy screen as the group order
            // link and viewBuyGrouping.
            case R.id.viewGroupMoney:
            case R.id.viewWaitGetCar:
            case R.id.viewGroupNeedPay:
                //买车组团
                ActivityNavigator.openMyGroupBuy(getActivity());
                break;
            case R.id.viewBuyNeedPay:
            case R.id.viewBuyGetCar:
            case R.id.viewBuyMoney:
                //跳转到买车订单列表
                ActivityNavigator.openMySellOrBuyCar(getActivity(), 1);
                break;
            case R.id.viewBuyGrouping:
                ActivityNavigator.openMyGroupBuy(getActivity());
                break;
            case R.id.viewBuyRedPacket:
                //点击我的红包
                ActivityNavigator.openMyRedPacket(getActivity());
                break;
            case R.id.viewBuyCarOwner:
                //车主信息
                ActivityNavigator.openCarOwnerInfo(getActivity());
                break;
            case R.id.viewIdentityCenter:
                //身份中心
                ActivityNavigator.openIdentityCenter((Context) getActivity());
                break;
            case R.id.viewFutureVip:
                ActivityNavigator.openFuturesMember(getActivity());
                break;
        }
    }

    /**
     * Reloading on every resume refreshes the counts after the user returns from any screen opened
     * by the click handler.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadBuyInfo();
    }

    private void loadBuyInfo() {
        // Builds the request body from the current user's id with type "0" and sends it in its
        // string form.
        String bodyRequest = String.valueOf(new BaseForm()
                .addParam("id", UserUtils.getInstance().getUserInfo().getId())
                .addParam("type", "0"));
        ApiRequests.getUserBuyInfo(bodyRequest, new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
            }

            // Only a reply whose code equals "0000" updates the screen; any other code shows the
            // server's message as a short toast and leaves buyInfo and the views unchanged.
            @Override
            public void onNext(Object responseBean, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(responseBean);
                if ("0000".equals(networkBean.getCode())) {
                    // Stores the parsed data before initView runs, because initView reads only
                    // this field.
                    buyInfo = JsonUtils.fromJson(networkBean.getData(), UserBuyInfo.class);
                    initView();
                } else {
                    ToastUtils.showShort(networkBean.getMsg());
                }
            }

            // A failed request only prints the stack trace, so the previous values stay on screen
            // and no message is shown.
            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Copies the fields of buyInfo into the bound views; it is called only after a successful
     * load.
     */
    private void initView() {
        // Does nothing when no data has been stored, so the views keep whatever the layout or an
        // earlier load put there.
        if (buyInfo == null) {
            return;
        }
        //更新买车
        ImageLoader.loadUrlWithPlaceholderNoCrop(getActivity(), this.mIvUserHead, buyInfo.getPhoto(), R.drawable.group_buy_default);
        mTvName.setText(buyInfo.getReal_name());
        mTvPhone.setText(buyInfo.getMobile());
        // Counts that come back empty or null are shown as "0", so an absent red packet count
        // shows "0" rather than a blank label; the favourite and follow counts below follow the
        // same rule.
        mTvRedPacket.setText(TextUtils.isEmpty(buyInfo.getRedPackets()) ? "0" : buyInfo.getRedPackets());
        mTvFavoriteCount.setText(TextUtils.isEmpty(buyInfo.getCollect()) ? "0" : buyInfo.getCollect());
        mTvFollowCount.setText(TextUtils.isEmpty(buyInfo.getCare()) ? "0" : buyInfo.getCare());
        // The buy-order counters pass the server values straight to setNumber, without the
        // empty-to-"0" substitution used for the text counts above.
        mViewBuyNeedPay.setNumber(buyInfo.getWaitPayForBuyer());
        mViewBuyGetCar.setNumber(buyInfo.getCheckCar());
        mViewBuyMoney.setNumber(buyInfo.getCancelOrderForBuyer());
        mViewBuyGrouping.setNumber(buyInfo.getWaitingGroupBuyForBuyer());
    }
}
