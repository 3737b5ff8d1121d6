/*
 * Shows the user's profile page: name, photo, company details, counters, and rows that open other
 * screens. Every resume fetches the user info asynchronously and, when UserUtils reports a true
 * user state, also the futures balance; pull-to-refresh fetches only the user info. Async results
 * touch the views only while they are still bound. The quick-send row registers an SMS content
 * observer and requests the salesman's customer list, starting an SMS sending service for the
 * dealers; when the observer sees a status of "0" it posts an EventBus event, which this fragment
 * receives in order to report the sent text. Binding and EventBus registration happen in
 * onCreateView and are undone in onDestroyView.
 */
package com.cyravan.maiwo.ui.fragment;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.MyCustomListBean;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.personal.UserInfo;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.activity.NormalInputActivity;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.ImageLoader;
import com.cyravan.maiwo.util.JsonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MyUserInfoFragment extends Fragment {

    @BindView(R.id.user_image)
    CircleImageView mUserImage;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.user_setting)
    ImageView mUserSetting;
    @BindView(R.id.top_layout)
    LinearLayout mTopLayout;
    @BindView(R.id.user_info_layout)
    RelativeLayout mUserInfoLayout;
    @BindView(R.id.my_car_source_layout)
    RelativeLayout mMyCarSourceLayout;
    @BindView(R.id.my_buy_car_layout)
    RelativeLayout mMyBuyCarLayout;
    @BindView(R.id.my_sell_car_layout)
    RelativeLayout mMySellCarLayout;
    @BindView(R.id.my_find_car_layout)
    RelativeLayout mMyFindCarLayout;
    @BindView(R.id.my_remaining_sum_layout)
    RelativeLayout mMyRemainingSumLayout;
    @BindView(R.id.transparent_status_bar)
    View mTransparentStatusBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.invite_join)
    RelativeLayout mInviteJoin;
    @BindView(R.id.invite_join_divider)
    ImageView mInviteJoinDivider;
    @BindView(R.id.futures_member_layout)
    RelativeLayout mFuturesMemberLayout;
    @BindView(R.id.futures_member_text)
    TextView mFuturesMemberText;
    @BindView(R.id.company_name)
    TextView mCompanyName;
    @BindView(R.id.company_brand)
    TextView mCompanyBrand;
    @BindView(R.id.user_car_count)
    TextView mUserCarCount;
    @BindView(R.id.buy_car_count)
    TextView mBuyCarCount;
    @BindView(R.id.user_deal_count)
    TextView mUserDealCount;
    @BindView(R.id.identification_tip)
    TextView mIdentificationTip;
    @BindView(R.id.identification_tip_level)
    TextView mIdentificationTipLevel;
    @BindView(R.id.identification_tip_layout)
    RelativeLayout mIdentificationTipLayout;
    @BindView(R.id.identification_center_layout)
    RelativeLayout mIdentificationCenterLayout;
    @BindView(R.id.my_collection_layout)
    RelativeLayout mMyCollectionLayout;
    @BindView(R.id.my_attention_layout)
    RelativeLayout mMyAttentionLayout;
    @BindView(R.id.my_bank_card_layout)
    RelativeLayout mMyBankCardLayout;
    @BindView(R.id.companyRecommendContainer)
    RelativeLayout companyRecommendContainer;
    @BindView(R.id.companyRecommendContainertext)
    TextView companyRecommendContainertext;
    @BindView(R.id.registerRecommendContainer)
    RelativeLayout registerRecommendContainer;
    @BindView(R.id.registerRecommendContainertext)
    TextView registerRecommendContainertext;

    @BindView(R.id.myCustomDetailDiv)
    View myCustomDetailDiv;
    @BindView(R.id.myCustomDetail)
    RelativeLayout myCustomDetail;

    @BindView(R.id.fastSendMsg)
    TextView fastSendMsg;
    @BindView(R.id.fastSendMsgDiv)
    View fastSendMsgDiv;
    @BindView(R.id.rlRedPacket)
    RelativeLayout rlRedPacket;

    // 个人信息数据
    private UserInfo userInfo;

    /**
     * Holds the binding made in onCreateView so that onDestroyView can release it.
     */
    private Unbinder unbinder;

    /**
     * The current SMS observer. It is replaced on each quick-send click and is unregistered either
     * by itself after one matching change or in onDestroyView.
     */
    private SmsObserver smsObserver;
    /**
     * Registered with descendants included, so a change under any SMS sub-path triggers onChange.
     */
    private Uri smsUri = Uri.parse("content://sms/");
    /**
     * The last customer list from a successful quick-send response. The sent-SMS event is reported
     * only once this is non-null.
     */
    MyCustomListBean customList = null;

    /**
     * Watches the SMS provider and posts the send event at most once per instance: after the first
     * match, handled stays true and every later change returns early.
     */
    private final class SmsObserver extends ContentObserver {

        /**
         * Once true, later onChange calls return before querying the provider.
         */
        boolean handled = false;

        public boolean getHandled() {
            return handled;
        }

        public void setHandled(boolean handled) {
            this.handled = handled;
        }

        public SmsObserver(Handler handler) {
            super(handler);
        }

        /**
         * The platform's super implementation forwards to the one-argument onChange, so the query
         * logic runs from there.
         */
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Exceptions are printed and swallowed so that a provider failure does not escape the
            // handler callback.
            try {
                // The observer can outlive the fragment's attachment; without an activity there is
                // no content resolver to query.
                if (getActivity() == null) {
                    return;
                }
                if (handled) {
                    return;
                }
                // Only the status column of the first returned row is checked. No sort order is
                // given, so which message comes first is up to the provider.
                Cursor c = getActivity().getContentResolver().query(Uri.parse("content://sms"), new String[]{"status"}, null, null, null);
                if (c.moveToNext()) {
                    String statusStr = c.getString(0);
                    // The status is compared as a string. On a match the event is posted once and
                    // the observer unregisters itself.
                    if ("0".equals(statusStr)) {
                        handled = true;
                        EventBus.getDefault().post(new EventInfo(EventInfo.eventSendSMS));
                        if (smsObserver != null) {
                            getActivity().getContentResolver().unregisterContentObserver(smsObserver);
                        }
                    }
                }
                c.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取余额，更新期货会员提示
     */
    private void updateFuturesMemberText() {
        // No request is made when the user state is false, so the hint keeps whatever visibility
        // it already had.
        if (!UserUtils.getInstance().getUserState()) {
            return;
        }

        // The request form carries only the user id, serialized to JSON.
        ApiRequests.getFuturesBalance(new BaseForm().addParam("userId", UserUtils.getInstance().getUserInfo().getId()).toJson(), new ResultCallback() {
            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Object result, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(result);
                // Only a response code of "0000" updates the hint; other codes and network errors
                // leave it untouched.
                if ("0000".equals(networkBean.getCode())) {
                    try {
                        JSONObject jsonObject = new JSONObject(networkBean.getData());
                        // The hint is hidden only when a balance field exists and is non-zero. For
                        // example, a balance of 0.0 or a missing field shows the hint, while 12.5
                        // hides it.
                        boolean hasValue = false;
                        if (jsonObject.has("balance")) {
                            if (jsonObject.getDouble("balance") != 0) {
                                hasValue = true;
                            }
                        }
                        if (hasValue) {
                            mFuturesMemberText.setVisibility(View.GONE);
                        } else {
                            mFuturesMemberText.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
            }

            @Override
            public void onStart(int requestId, boolean fromCache) {
            }
        });

    }

    /**
     * Copies userInfo into the bound views and does nothing while userInfo is null. Callers must
     * make sure the views are still bound.
     */
    private void showUserInfo() {
        if (userInfo != null) {
            mUserName.setText(userInfo.getReal_name());
            ImageLoader.loadUrlWithPlaceholderNoCrop(getActivity(), mUserImage, userInfo.getPhoto(), R.drawable.default_round_image);

            // The customer detail row and its divider appear only for a positive salesman id; 0 or
            // a negative id hides both.
            myCustomDetail.setVisibility(userInfo.getSalesman_id() > 0 ? View.VISIBLE : View.GONE);
            myCustomDetailDiv.setVisibility(userInfo.getSalesman_id() > 0 ? View.VISIBLE : View.GONE);

            // 公司信息
            mCompanyName.setText(userInfo.getCompany_name());
            mUserCarCount.setText(userInfo.getCarSouceCount());
            mBuyCarCount.setText(userInfo.getBoughtCount());
            mUserDealCount.setText(userInfo.getCarCount());
            // A null or empty main brand hides the brand line; otherwise the line is shown with
            // the "主营：" prefix.
            if (TextUtils.isEmpty(userInfo.getMain_brand())) {
                mCompanyBrand.setVisibility(View.GONE);
            } else {
                mCompanyBrand.setVisibility(View.VISIBLE);
                mCompanyBrand.setText("主营：" + userInfo.getMain_brand());
            }

            // The referrer rows show only whether a value exists, never the value itself: empty
            // reads "未填写", anything else reads "已填写".
            if (TextUtils.isEmpty(userInfo.getRegister_reference())) {
                registerRecommendContainertext.setText("未填写");
            } else {
                registerRecommendContainertext.setText("已填写");
            }

            if(TextUtils.isEmpty(userInfo.getAuth_reference())) {
                companyRecommendContainertext.setText("未填写");
            } else {
                companyRecommendContainertext.setText("已填写");
            }

            // The invite row and its divider show only when isShow is exactly 1; any other value
            // hides both.
            if (userInfo.getIsShow() == 1) {
                mInviteJoin.setVisibility(View.VISIBLE);
                mInviteJoinDivider.setVisibility(View.VISIBLE);
            } else {
                mInviteJoin.setVisibility(View.GONE);
                mInviteJoinDivider.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fetches the user info asynchronously. Both outcomes stop the refresh spinner, behind a null
     * check because the view may be unbound before the callback arrives.
     */
    public void initData() {
        UserUtils.getInstance().getUserInfoAsync(new UserUtils.GetUserDataListener() {
            @Override
            public void onError() {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // The toast is shown only while the fragment is attached to an activity.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络错误!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(UserInfo aUserInfo) {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // userInfo is stored even when the views are gone, so the click handlers can still
                // use it. mUserName being non-null is taken as the sign that binding is still in
                // place.
                userInfo = aUserInfo;
                if (mUserName != null) {
                    showUserInfo();
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registers with EventBus on every view creation; onDestroyView unregisters, so each
        // created view pairs with exactly one registration.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_my_user_info, container, false);
        // Binding must come before the listener setup below, which uses mSwipeRefreshLayout.
        unbinder = ButterKnife.bind(this, view);
        // Pull-to-refresh reloads only the user info, not the futures balance.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.app_letter, R.color.red);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, which is what the null checks in the async callbacks
        // depend on.
        try {
            unbinder.unbind();
            EventBus.getDefault().unregister(this);
            // The SMS observer is removed here in case it never saw a matching change and so never
            // unregistered itself.
            if (smsObserver != null && getActivity() != null) {
                getActivity().getContentResolver().unregisterContentObserver(smsObserver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread. The send-SMS event is matched by its int type first; the other
     * events are matched by the class of their type object.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventInfo event) {
        if(event.getEventTypeWithInt() == EventInfo.eventSendSMS) {
            // The report goes out only after a customer list has loaded. It sends the SMS text,
            // the dealer list and the salesman id as a string, and its callbacks ignore the
            // outcome.
            if (customList != null) {
                AppUtils.reportSmsSent(customList.getSmsText(), customList.getDealerList(), "" + userInfo.getSalesman_id(), new ResultCallback() {
                    @Override
                    public void onError(Throwable e, int requestId, boolean fromCache) {
                    }

                    @Override
                    public void onNext(Object result, int requestId, boolean fromCache) {
                    }

                    @Override
                    public void onCompleted(int requestId, boolean fromCache) {
                    }

                    @Override
                    public void onStart(int requestId, boolean fromCache) {
                    }
                });
            }
        } else if(event.getEventTypeWithObject() instanceof EventInfo.EventEditCompanyRecommendPeople) {
            EventInfo.EventEditCompanyRecommendPeople edit = (EventInfo.EventEditCompanyRecommendPeople) event.getEventTypeWithObject();
            // 企业认证推荐人
        } else if(event.getEventTypeWithObject() instanceof EventInfo.EventEditRegisterRecommendPeople) {
            EventInfo.EventEditRegisterRecommendPeople edit = (EventInfo.EventEditRegisterRecommendPeople) event.getEventTypeWithObject();
            // 注册推荐人
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both the user info and the futures hint are refreshed on every resume, so returning from
        // any screen opened below shows current data.
        initData();
        updateFuturesMemberText();
    }

    /**
     * One handler serves every listed view and dispatches on the clicked view's id.
     */
    @OnClick({R.id.user_setting, R.id.user_info_layout, R.id.fastSendMsg, R.id.my_car_source_layout, R.id.my_buy_car_layout, R.id.my_sell_car_layout, R.id.my_find_car_layout,
            R.id.my_group_buy_layout, 2131297777, R.id.my_remaining_sum_layout, R.id.my_attention_layout, R.id.futures_member_layout, R.id.identification_center_layout, R.id.my_bank_card_layout, R.id.companyRecommendContainer,
            R.id.my_collection_layout, R.id.my_report_price_layout, R.id.car_owner_layout, R.id.invite_join, R.id.registerRecommendContainer, R.id.myCustomDetail, R.id.rlRedPacket})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_setting:
                ActivityNavigator.openSetting(getActivity());
                break;
            case R.id.user_info_layout:
                ActivityNavigator.openPersonCenter(getActivity());
                break;
            case R.id.my_car_source_layout:
                ActivityNavigator.openMyCarSourceList(getActivity());
                break;
            // The buy row and the sell row open the same screen, passing 1 and 0 respectively.
            case R.id.my_buy_car_layout:
                ActivityNavigator.openMySellOrBuyCar(getActivity(), 1);
                break;
            case R.id.my_sell_car_layout:
                ActivityNavigator.openMySellOrBuyCar(getActivity(), 0);
                break;
            case R.id.my_find_car_layout:
                ActivityNavigator.openMyFindCarList(getActivity());
                break;
            case R.id.my_group_buy_layout:
                ActivityNavigator.openMyGroupBuy(getActivity());
                break;
            case R.id.my_remaining_sum_layout:
                ActivityNavigator.openUserAccount(getActivity());
                break;
            case R.id.my_attention_layout:
                ActivityNavigator.openFlowPeopleList(getActivity());
                break;
            case R.id.futures_member_layout:
                ActivityNavigator.openFuturesMember(getActivity());
                break;
            case R.id.identification_center_layout:
                ActivityNavigator.openIdentityCenter((Context) getActivity());
                break;
            case R.id.my_bank_card_layout:
                ActivityNavigator.openBankList(getActivity());
                break;
            case R.id.companyRecommendContainer:
                // The input screen opens only once user info has loaded and this referrer is still
                // empty; after it is filled, the row does nothing.
                if(userInfo == null || !TextUtils.isEmpty(userInfo.getAuth_reference())) {
                    return;
                }
                ActivityNavigator.openNormalInputWithFrom(getActivity(), "企业认证推荐人", "请输入企业认证推荐人姓名", null, NormalInputActivity.FROM_MY_USER_INFO);
                break;
            case R.id.registerRecommendContainer:
                // Same rule as the company referrer row, applied to the registration referrer.
                if(userInfo == null || !TextUtils.isEmpty(userInfo.getRegister_reference())) {
                    return;
                }
                ActivityNavigator.openNormalInputWithFrom(getActivity(), "注册推荐人", "请输入注册推荐人", null, NormalInputActivity.FROM_MY_USER_INFO);
                break;
            case R.id.my_collection_layout:
                ActivityNavigator.openFavorite(getActivity());
                break;
            case R.id.my_report_price_layout:
                ActivityNavigator.openMyQuoteList(getActivity());
                break;
            case R.id.car_owner_layout:
                ActivityNavigator.openCarOwnerInfo(getActivity());
                break;
            case R.id.invite_join:
                ActivityNavigator.openInviteJoin(getActivity());
                break;
            case R.id.myCustomDetail:
                ActivityNavigator.openMyCustomDetail(getActivity());
                break;
            case R.id.fastSendMsg:
                // Any earlier observer is dropped before a fresh one is registered, so at most one
                // observer from this fragment is active and handled starts false again.
                if (smsObserver != null && getActivity() != null) {
                    getActivity().getContentResolver().unregisterContentObserver(smsObserver);
                }
                // A no-argument Handler uses the current thread's looper, here the main thread, so
                // onChange runs on it.
                smsObserver = new SmsObserver(new Handler());
                getActivity().getContentResolver().registerContentObserver(smsUri, true, smsObserver);

                // Without loaded user info, the observer is still registered but no customer list
                // is requested.
                if (userInfo != null) {
                    // Asks for the salesman's customer list with type 0.
                    ApiRequests.getMyCustomList(new BaseForm().addParam("salesmanId", userInfo.getSalesman_id()).addParam("type", 0).toJson(), new ResultCallback() {
                        @Override
                        public void onError(Throwable e, int requestId, boolean fromCache) {
                            // The error toast is shown only while the activity is alive and not
                            // finishing.
                            if(getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                                AppUtils.showToast(getActivity(), "请检查网络后重试!");
                            }
                        }

                        @Override
                        public void onNext(Object result, int requestId, boolean fromCache) {
                            try {
                                NetworkBean bean = AppUtils.parseNetworkBean(result);
                                if ("0000".equals(bean.getCode())) {
                                    // customList is kept so the later sent-SMS event can report
                                    // it. The sending service starts only when the dealer list is
                                    // non-empty.
                                    customList = JsonUtils.fromJson(bean.getData(), MyCustomListBean.class);
                                    if (customList.getDealerList() != null && customList.getDealerList().size() != 0) {
                                        AppUtils.startSendSmsService(getContext(), customList.getDealerList(), customList.getSmsText());
                                    }
                                } else {
                                    // Any code other than "0000" shows the server's message
                                    // instead.
                                    AppUtils.showToast(getActivity(), bean.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCompleted(int requestId, boolean fromCache) {
                        }

                        @Override
                        public void onStart(int requestId, boolean fromCache) {
                        }
                    });
                }
                break;
            case R.id.rlRedPacket:
                ActivityNavigator.openMyRedPacket(getActivity());
                break;
        }
    }
}
