/*
 * Runs an SMS-code login screen: the user enters a phone number, requests a code, types it,
 * accepts the agreement and submits. Both network calls report back through the ResultCallback
 * methods, where the request id routes each response to the send-code or the login handler. Text
 * watchers and setLoginButtonEnabled keep the submit button's clickability in step with the
 * inputs. The phone field, set by the code watcher or by a successful send, is what requestLogin
 * submits. A successful login stores the session, fetches the profile and finishes, and finish
 * always opens the main screen.
 */
package com.cyravan.maiwo.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.App;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.entity.LoginUserInfo;
import com.cyravan.maiwo.bean.personal.UserInfo;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.helper.ActivityHelper;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.ui.view.DeleteEditText;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.CodeCountDownTimer;
import com.cyravan.maiwo.util.Logger;
import com.cyravan.maiwo.util.PrefsUtil;
import com.cyravan.maiwo.util.IdCardUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements ResultCallback {
    public static String TAG = LoginActivity.class.getSimpleName();
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.edit_phone)
    DeleteEditText mEditPhone;
    @BindView(R.id.edit_verify)
    DeleteEditText mEditVerify;
    @BindView(R.id.rebind_sms)
    TextView mRebindSms;
    @BindView(R.id.code_divider)
    View mCodeDivider;
    @BindView(R.id.btn_apply)
    TextView mBtnApply;
    @BindView(R.id.login_agree_protocol)
    CheckBox mLoginAgreeProtocol;
    @BindView(R.id.login_agreement)
    TextView mLoginAgreement;
    @BindView(R.id.login_agree_layout)
    LinearLayout mLoginAgreeLayout;
    @BindView(R.id.fast_register)
    RelativeLayout mFastRegister;
    @BindView(R.id.tv_debug)
    TextView mTvDebug;
    @BindView(R.id.tv_main)
    TextView tv_main;
    private CodeCountDownTimer smsTimer;
    /**
     * Phone number sent with the login request; copied from the phone input whenever the code
     * input changes or a code is sent successfully, so later edits to the number are not picked up
     * until one of those happens.
     */
    private String phone = null;
    /**
     * Turned false by any send-code response, which makes the back button restore the login state
     * instead of leaving the screen.
     */
    private boolean loginPageShown = true;

    /**
     * Read by showLoginPage to decide whether to refresh the agreement row's visibility.
     */
    private boolean protocolVisible;

    public Handler smsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Stored user data is cleared first, each time this screen is created.
        UserUtils.clearUserData();
        ActivityHelper.addActivity(this);
        super.onCreate(savedInstanceState);
        // initView and the watchers run after super.onCreate because they dereference the view
        // fields, which must be bound by then.
        initView();
        addInputWatchers();
    }

    @Override
    protected void onDestroy() {
        App.getInstance().setIsLoginShow(true);
        // Cancelling the countdown stops it updating mRebindSms after the screen is gone.
        if (smsTimer != null) {
            smsTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventInfo eventInfo) {
    }


    private void initView() {
        tv_main.getPaint().setFakeBoldText(true);
        // The countdown is tied to mRebindSms; onSendCodeResult starts it, and resetButton is
        // called on send failures to restore the button early.
        smsTimer = new CodeCountDownTimer(mRebindSms, Color.parseColor("#F7D347"), Color.parseColor("#8D8E98")) {
            @Override
            public void onFinish() {
                super.onFinish();
            }
        };
        SpannableString spannableString = new SpannableString("用户服务协议和隐私政策");
        // Span ranges are character indices: 0 to 6 covers 用户服务协议, index 6 (和) stays plain, and 7
        // to 11 covers 隐私政策, so each link opens its own document.
        spannableString.setSpan(new UserProtocolSpan(this), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new PrivacyPolicySpan(this), 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for the ClickableSpans to receive taps; the transparent
        // highlight hides the pressed-state background.
        mLoginAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mLoginAgreement.setHighlightColor(Color.TRANSPARENT);
        mLoginAgreement.setText(spannableString);
    }

    /**
     * Base for the two agreement links: draws them in a fixed colour without underline, while
     * subclasses supply the click action.
     */
    public class ProtocolSpan extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.parseColor("#FF4EA0FE"));
            ds.setUnderlineText(false);
        }
    }

    @Override
    public void finish() {
        // After finishing, the activity is dropped from ActivityHelper and the main screen is
        // opened with index -1, on every exit path, including back and a successful login.
        super.finish();
        App.getInstance().setIsLoginShow(true);
        ActivityHelper.removeActivity(this);
        ActivityNavigator.openMainWithIndex(this, -1);
    }

    /**
     * 输入校验
     */
    private void addInputWatchers() {
        mEditPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An exact length of 11 is the only case that can enable the button here, and then
                // only if the agreement box is already checked; changes to the box itself are not
                // watched.
                if (s.toString().length() == 11) {
                    setLoginButtonEnabled(mLoginAgreeProtocol.isChecked());
                } else {
                    setLoginButtonEnabled(false);
                }
            }
        });
        mEditVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                // Refreshes the phone field used by requestLogin on every code edit.
                phone = mEditPhone.getText().toString().trim();
                // A non-empty code enables the button even with the agreement unchecked;
                // requestLogin rejects that case with a message instead.
                if ("".equals(temp) || phone == null) {
                    setLoginButtonEnabled(false);
                } else {
                    setLoginButtonEnabled(true);
                }
            }
        });
    }

    @Override
    public void onStart(int requestId, boolean fromCache) {

    }

    @Override
    public void onError(Throwable throwable, int requestId, boolean fromCache) {
        Logger.error("findcar", "onError IDUrl:" + requestId + "isCache" + fromCache);
        // REQUEST_CODE_1 is the login call and REQUEST_CODE_0 the SMS request, matching the
        // routing in onNext.
        if (requestId == ApiRequests.REQUEST_CODE_1) {
            AppUtils.showToast(this, "网络异常，请检查网络状态后重试");
        }
        if (requestId == ApiRequests.REQUEST_CODE_0) {
            showMsg("验证码发送失败,请检查网络状态后重试");
            // resetButton lets the user ask for a new code right away after a failed send.
            smsTimer.resetButton();
        }
        // Dismissed for every error, whichever request failed.
        ProgressDialogHelper.dismiss();
    }

    @Override
    public void onNext(Object data, int requestId, boolean fromCache) {
        NetworkBean networkBean = null;
        try {
            // Parse failures, and exceptions thrown by either result handler, are caught and
            // reported as the matching request's failure.
            networkBean = AppUtils.parseNetworkBean(data);
            if (requestId == ApiRequests.REQUEST_CODE_1) {
                handleLoginResult(networkBean);

            }
            if (requestId == ApiRequests.REQUEST_CODE_0) {
                onSendCodeResult(networkBean);
            }
        } catch (Exception e) {
            Logger.error("findcar", "onNext json 解析异常id :" + requestId + "isCache" + fromCache);
            // Any exception from login handling lands here, including a ClassCastException when
            // X-USERID or another field has an unexpected type; stored user data is cleared and
            // the user is asked to log in again.
            if (requestId == ApiRequests.REQUEST_CODE_1) {
                UserUtils.clearUserData();
                showMsg("登录过期，请重新登录");
            }
            if (requestId == ApiRequests.REQUEST_CODE_0) {
                showMsg("验证码发送失败,请检查网络状态后重试");
                smsTimer.resetButton();
            }
        }
    }

    private void onSendCodeResult(NetworkBean networkBean) {
        // Any send-code response switches loginPageShown off, so back then restores the login
        // state rather than closing.
        showLoginPage(false);
        if ("0000".equals(networkBean.getCode())) {
            // On code "0000" the number the code went to becomes the login phone, the countdown
            // starts and the resend button is disabled; submit stays off until a code is typed.
            phone = mEditPhone.getText().toString().trim();
            showMsg("验证码已发送请稍候");
            smsTimer.start();
            setLoginButtonEnabled(false);
            mRebindSms.setEnabled(false);
        } else {
            setLoginButtonEnabled(false);
            smsTimer.resetButton();
            showMsg(networkBean.getMsg());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onCompleted(int requestId, boolean fromCache) {
        // Dismisses the progress dialog shown by requestCodeByPhone or requestLogin.
        ProgressDialogHelper.dismiss();
    }

    private void handleLoginResult(NetworkBean network) {
        if ("0000".equals(network.getCode())) {
            String token;
            int userID;
            JSONObject json = null;
            try {
                // The data payload is a JSON string; a missing key makes json.get throw
                // JSONException, handled below as an expired login, while a value of the wrong
                // type throws ClassCastException, which reaches onNext's catch.
                json = new JSONObject(network.getData());
                token = (String) json.get("X-TOKEN");
                userID = (int) json.get("X-USERID");
                String company_name = (String) json.get("company_name");
                String real_name = (String) json.get("real_name");
                // The session is stored and the chat account registered before the token null
                // check, using the phone captured earlier, not the current input text.
                UserUtils.getInstance().setUserState(phone, token, userID + "");
                AppUtils.registerHuanXinAccount(userID + "", real_name, LoginActivity.this);
                if (token != null) {
                    // Both names present means the profile is complete: it is fetched and the
                    // screen closes only when that fetch succeeds. Otherwise the user is sent to
                    // fill in their details and this screen stays open.
                    if (!TextUtils.isEmpty(company_name) && !TextUtils.isEmpty(real_name)) {
                        //登陆成功更新用户信息
                        PrefsUtil.saveBoolean(App.getInstance(), "register_update_user_info", true);
                        UserUtils.getInstance().getUserInfoAsync(new UserUtils.GetUserDataListener() {
                            @Override
                            public void onSuccess(UserInfo userInfo) {
                                showMsg("登录成功");
                                // The typed verification code is what gets saved as the password.
                                saveLoginUser(userInfo, mEditVerify.getText().toString().trim());
                                LoginActivity.this.finish();
                                ProgressDialogHelper.dismiss();
                            }

                            @Override
                            public void onError() {
                                ProgressDialogHelper.dismiss();
                            }
                        });
                    } else {
                        //登陆成功更新用户信息
                        PrefsUtil.saveBoolean(App.getInstance(), "register_update_user_info", false);
                        ActivityNavigator.openRegisterUserInfo(this);
                        ProgressDialogHelper.dismiss();
                    }
                } else {
                    showMsg("登录过期，请重新登录");
                }

            } catch (JSONException e) {
                e.printStackTrace();
                showMsg("登录过期，请重新登录");
            }
        } else {
            showMsg(network.getMsg());
        }
    }

    private void saveLoginUser(UserInfo userInfo, String password) {
        // Only user ids starting with "190" are saved locally; all others return without writing.
        if (!userInfo.getUser_id().startsWith("190")) {
            return;
        }
        LoginUserInfo loginUserInfo = new LoginUserInfo(userInfo.getUser_id(), password, userInfo.getReal_name(), userInfo.getCompany_name());
        App app = (App) getApplication();
        // insertOrReplace overwrites a row with the same key, so logging in again updates the
        // record instead of adding one.
        app.getDaoSession().getLoginUserInfoDao().insertOrReplace(loginUserInfo);
    }

    @OnClick({R.id.back, R.id.rebind_sms, R.id.btn_apply, R.id.login_agreement, R.id.fast_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_apply:
                requestLogin();
                break;
            case R.id.back:
                // Back leaves the screen only in the login state; after a send-code response it
                // first restores that state.
                if (loginPageShown) {
                    finish();
                } else {
                    showLoginPage(true);
                }
                break;
            case R.id.rebind_sms:
                // Clearing the code input fires its watcher, which disables submit until a new
                // code is entered.
                mEditVerify.setText("");
                requestCodeByPhone();
                break;
        }
    }

    /**
     * 请求手机 验证码
     */
    public void requestCodeByPhone() {
        // Validates the current input text; the phone field is only updated once the send
        // succeeds.
        String phone = mEditPhone.getText().toString().trim();
        // An invalid number only gets a toast; no request is made.
        if (IdCardUtils.isMobile(phone)) {
            ProgressDialogHelper.show(this, "正在获取验证码，请稍候");
            ApiRequests.requestSmsCode(phone, this);
        } else {
            AppUtils.showToast(this, "手机号码不合法，请重新输入");
        }
    }

    /**
     * 请求登录
     */
    public void requestLogin() {
        String code = mEditVerify.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            AppUtils.showToast(this, "请输入验证码");
            return;
        }
        if (!mLoginAgreeProtocol.isChecked()) {
            showMsg("请阅读并同意用户服务协议和隐私政策");
            return;
        }
        ProgressDialogHelper.show(this, "正在登录...");
        // Submits the stored phone field, which can differ from the current text if the number was
        // edited without touching the code input afterwards.
        ApiRequests.loginBySmsCode(phone, code, this);
    }


    public void showLoginPage(boolean show) {
        loginPageShown = show;
        if (loginPageShown) {
            // Returning to the login state enables the button from the phone length alone, without
            // checking the agreement box.
            setLoginButtonEnabled(mEditPhone.getText().toString().trim().length() == 11);
            if (protocolVisible) {
                showUserProtocol();
            }
        } else {
            if (protocolVisible) {
                showUserProtocol();
            }
        }
    }

    public void showUserProtocol() {
        // A missing preference defaults to "0", so the agreement row is hidden unless some other
        // value was stored.
        if ("0".equals(PrefsUtil.getString2(this, "user_protocol_status", "0"))) {
            mLoginAgreeLayout.setVisibility(View.GONE);
        } else {
            mLoginAgreeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clickability, not the enabled state, gates the button, so a non-clickable button ignores
     * taps while its colours show it as disabled.
     */
    private void setLoginButtonEnabled(boolean enabled) {
        if (enabled) {
            mBtnApply.setClickable(true);
            mBtnApply.setTextColor(getResources().getColor(R.color.text_dark));
            mBtnApply.setBackground(getResources().getDrawable(R.drawable.bg_login_able));
        } else {
            mBtnApply.setClickable(false);
            mBtnApply.setTextColor(getResources().getColor(R.color.text_state_gray));
            mBtnApply.setBackground(getResources().getDrawable(R.drawable.bg_login_disable));

        }
    }

}
