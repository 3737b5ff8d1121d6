/*
 * Keeps the signed-in user's session: credentials and a JSON copy of the profile live in PrefsUtil
 * under "user_token", "user_phone", "user_id" and "user_info", and a static field caches the
 * parsed UserInfo. setUserState stores credentials and reinstalls network headers; initUserInfo or
 * getUserInfoAsync then fetch the profile by the stored id, update cache and preference, and post
 * LOGIN_SUCCESS. getUserInfo serves the cache or falls back to the preference, prompting login
 * when neither yields a profile. The approval checks and dialogs build on getUserInfo, and
 * clearUserData resets both stores.
 */
package com.cyravan.maiwo.bean.personal;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.cyravan.maiwo.App;
import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.DialogUtils;
import com.cyravan.maiwo.util.HeaderProvider;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.util.Logger;
import com.cyravan.maiwo.util.PrefsUtil;
import com.jx.networklib.NetWorkLib;

import org.greenrobot.eventbus.EventBus;

/**
 * Both fields are static, so every caller shares one cached profile whether it goes through
 * getInstance or not.
 */
public class UserUtils {
    public static final String TAG = "UserUtils";
    private static UserUtils mUserUtils;
    /**
     * Null means not loaded yet; getUserInfo fills it lazily, getUserInfoAsync and setUserInfo
     * replace it, and clearUserData resets it.
     */
    private static UserInfo mUserInfo;

    /**
     * Static, unlike the other members. It leaves the "register_update_user_info" flag and the
     * NetWorkLib headers as they are.
     */
    public static void clearUserData() {
        PrefsUtil.saveString(App.getInstance(), "user_token", null);
        PrefsUtil.saveString(App.getInstance(), "user_phone", null);
        PrefsUtil.saveString(App.getInstance(), "user_id", null);
        PrefsUtil.saveString(App.getInstance(), "user_info", null);
        mUserInfo = null;
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static UserUtils getInstance() {
        if (null == mUserUtils) {
            mUserUtils = new UserUtils();
        }
        return mUserUtils;
    }

    /**
     * Returns true at once when the company check passes; otherwise it shows the dialog and
     * returns false immediately without waiting for the user's choice, so callers should stop
     * their action on false. Only the positive button opens the identity center.
     */
    public boolean checkAproCom(final Activity context, String content) {
        if (getCompanyApprove()) {
            return true;
        }

        DialogUtils.showTwoButtonDialog(context, "提示", content, "去认证", "取消", new DialogUtils.ButtonClickListener() {
            @Override
            public void setPositiveButtonOnClick() {
                ActivityNavigator.openIdentityCenter(context);
            }

            @Override
            public void setNegativeButtonOnClick() {

            }
        });
        return false;
    }

    /**
     * Goes through getUserInfo, so with nothing cached and no stored profile this also triggers
     * the login prompt and then returns false, because the empty UserInfo has a null com_check.
     */
    public boolean getCompanyApprove() {
        UserInfo info = getInstance().getUserInfo();
        return null != info && "2".equals(info.getCom_check());
    }

    public boolean getPersonApprove() {
        UserInfo info = getInstance().getUserInfo();
        return null != info && "2".equals(info.getIs_check());
    }

    /**
     * With no cache, parses the "user_info" preference and caches a successful result. Otherwise
     * it shows the login prompt and returns a new empty UserInfo without caching it, so callers
     * never get null and every later call repeats the parse and the prompt.
     */
    public UserInfo getUserInfo() {
        if (null == mUserInfo) {
            mUserInfo = JsonUtils.fromJson(PrefsUtil.getString2(App.getInstance(), "user_info", ""), UserInfo.class);
            if (null != mUserInfo) {
                return mUserInfo;
            }

            // 未登录：提示登录，并返回空的UserInfo
            App.getInstance().showLogin();
            return new UserInfo();
        }
        return mUserInfo;
    }

    /**
     * 获取用户详情
     */
    public void getUserInfoAsync(final GetUserDataListener listener) {
        // Without a stored id the method returns silently and the listener gets neither callback.
        String id = PrefsUtil.getString2(App.getInstance(), "user_id", (String) null);
        if (TextUtils.isEmpty(id)) {
            return;
        }

        ApiRequests.getUserInfo(false, String.valueOf(new BaseForm().addParam("id", id)), new ResultCallback() {
            @Override
            public void onNext(Object object, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(object);
                // Only the code "0000" takes this branch; any other code reports onError and
                // leaves cache and preference unchanged.
                if ("0000".equals(networkBean.getCode())) {

                    // Cache and preference are updated before the listener and the LOGIN_SUCCESS
                    // event fire, so code reacting to either reads the new profile through
                    // getUserInfo.
                    mUserInfo = JsonUtils.fromJson(networkBean.getData(), UserInfo.class);
                    Logger.info(TAG, "getUserInfoAsync  userInfo= " + mUserInfo.toString());
                    PrefsUtil.saveString(App.getInstance(), "user_info", networkBean.getData());
                    if (null != listener) {
                        listener.onSuccess(mUserInfo);
                    }
                    EventBus.getDefault().post(new EventInfo(EventInfo.LOGIN_SUCCESS));
                } else {
                    if (null != listener) {
                        listener.onError();
                    }
                }
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                // Network failures reach the listener the same way as an unexpected code, and the
                // cached profile is kept.
                e.printStackTrace();
                if (null != listener) {
                    listener.onError();
                }
            }

            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {

            }
        });
    }


    /**
     * 是否登录
     */
    public boolean getUserState() {
        // All three strings must be non-empty and the "register_update_user_info" flag true; this
        // class never writes that flag, so the result stays false until it is set outside this
        // class.
        boolean isFinishRegisterInfo = PrefsUtil.getBoolean2(App.getInstance(), "register_update_user_info", false);
        String user_phone = PrefsUtil.getString2(App.getInstance(), "user_phone", (String) null);
        String user_token = PrefsUtil.getString2(App.getInstance(), "user_token", (String) null);
        String id = PrefsUtil.getString2(App.getInstance(), "user_id", (String) null);
        PrefsUtil.getString2(App.getInstance(), "user_info", (String) null);
        if (TextUtils.isEmpty(user_phone) || TextUtils.isEmpty(user_token) || TextUtils.isEmpty(id) || !isFinishRegisterInfo) {
            return false;
        }
        return true;
    }

    /**
     * 初始化UserInfo
     */
    public void initUserInfo() {
        // Passes no listener, so the result only shows up in the cache, the preference and the
        // LOGIN_SUCCESS event.
        getUserInfoAsync(null);
    }

    /**
     * Shows the login prompt as a side effect when the check fails; isUserLogin runs the same
     * check without the prompt.
     */
    public boolean isLogin() {
        if (!getUserState()) {

            App.getInstance().showLogin();

            return false;
        }
        return true;
    }

    // 用户是否登录
    public boolean isUserLogin() {
        return getUserState();
    }

    public interface GetUserDataListener {
        void onSuccess(UserInfo userInfo);

        void onError();
    }

    public void showCompanyApproveDialog(final Activity mActivity, String msg) {
        DialogUtils.showAlertDialog(mActivity, "确定", "取消", msg, "温馨提示", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // BUTTON1 is the deprecated alias of BUTTON_POSITIVE; only that click opens the
                // identity center, and every click dismisses the dialog.
                if (which == DialogInterface.BUTTON1) {
                    ActivityNavigator.openIdentityCenter(mActivity);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Writes the three credentials first and rebuilds the NetWorkLib headers last, so any header
     * value HeaderProvider derives from them reflects the new session. It does not fetch the
     * profile, and getUserInfoAsync reads "user_id", so the fetch has to run after this call.
     */
    public void setUserState(String phone, String token, String id) {

        PrefsUtil.saveString(App.getInstance(), "user_token", token);

        PrefsUtil.saveString(App.getInstance(), "user_phone", phone);


        PrefsUtil.saveString(App.getInstance(), "user_id", id);

        NetWorkLib.setHeaders(HeaderProvider.getHeaders());
        NetWorkLib.setHeaderMaps(HeaderProvider.getHeaderMaps());

    }

    /**
     * Replaces the shared static cache and persists it as JSON under "user_info", the key
     * getUserInfo falls back to when the cache is empty.
     */
    public void setUserInfo(UserInfo info) {
        this.mUserInfo = info;
        PrefsUtil.saveString(App.getInstance(), "user_info", JsonUtils.toJson(mUserInfo));
    }
}
