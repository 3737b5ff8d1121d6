/*
 * Shows the accounts saved on this device and switches to one when its row is tapped. onCreate
 * sets the title and the list, then loads every saved account from the local database on an io
 * thread and hands the result to the adapter on the main thread. A tap sends that account's stored
 * id and password to the login request. handleLoginResult then parses the reply and records the
 * new session. It also registers a chat account, and then either opens the profile form or
 * refreshes the user info and closes the screen.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.App;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.entity.LoginUserInfo;
import com.cyravan.maiwo.bean.personal.UserInfo;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeUserActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mResultRecyclerView;

    /**
     * Backing list shared with the adapter; it is only refilled in place, so the adapter keeps
     * reading the same instance.
     */
    private List<LoginUserInfo> userInfos = new ArrayList<>();
    private LoginUserInfoAdapter adapter;

    private void initRecyclerView() {
        mResultRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        mResultRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Keeps up to 10 recycled rows for view type 0, which is the only type the adapter returns
        // since getItemViewType defers to the default.
        mResultRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        adapter = new LoginUserInfoAdapter();
        mResultRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("切换账号");
        initRecyclerView();
        ((App) getApplication()).getDaoSession().getLoginUserInfoDao().rx().loadAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<LoginUserInfo>>() {

                    @Override
                    public void onNext(List<LoginUserInfo> loginUserInfos) {
                        // Clearing before addAll means a repeated emission replaces the list
                        // rather than appending duplicate accounts.
                        userInfos.clear();
                        userInfos.addAll(loginUserInfos);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    class LoginUserInfoAdapter extends RecyclerView.Adapter<LoginUserInfoAdapter.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The row's account is captured as final, so the click listener below switches to the
            // account shown at bind time, not whatever a recycled holder shows later.
            final LoginUserInfo userInfo = userInfos.get(position);
            holder.mCompanyInfo.setText(userInfo.getCompanyName());
            holder.mUserId.setText(userInfo.getName() + "   " + userInfo.getUserId());
            holder.mRootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchUser(userInfo);
                }
            });
        }

        @Override
        public int getItemCount() {
            return userInfos.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself; the parent is
            // passed only so the row's layout params are resolved.
            View v = getLayoutInflater().inflate(R.layout.item_change_user, parent, false);
            ViewHolder holder = new ViewHolder(v);
            return holder;
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.company_info)
            TextView mCompanyInfo;
            @BindView(R.id.user_id)
            TextView mUserId;
            @BindView(R.id.root_layout)
            LinearLayout mRootLayout;

            ViewHolder(View itemView) {
                super(itemView);
                // Fills the three row fields through the generated row binding; they must be set
                // before onBindViewHolder reads them.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Logs in with the id and password stored for that account. onNext acts on the reply, and
     * onError shows a failure message.
     */
    private void switchUser(final LoginUserInfo userInfo) {
        ApiRequests.loginBySmsCode(userInfo.getUserId(), userInfo.getPassword(), new ResultCallback() {

            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onNext(Object response, int requestId, boolean fromCache) {
                NetworkBean bean = AppUtils.parseNetworkBean(response);
                // The tapped account is passed along so the session is stored under its saved user
                // id.
                handleLoginResult(bean, userInfo);
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                showMsg("网络异常，请检查网络状态后重试");
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {

            }
        });
    }

    private void handleLoginResult(NetworkBean bean, final LoginUserInfo info) {
        // Only code "0000" counts as a successful login; any other code shows the server's
        // message.
        if ("0000".equals(bean.getCode())) {
            try {
                // getData must hold a JSON object: unparsable data, or a missing key among the
                // four read below, throws JSONException and ends in the expired-login message.
                JSONObject object = new JSONObject(bean.getData());
                String xToken = (String) object.get("X-TOKEN");//Token
                // The cast needs the parsed value to be an Integer; the id is then turned back
                // into a string for storage and for the chat registration.
                int xUserId = (int) object.get("X-USERID");
                String companyName = (String) object.get("company_name");//公司
                String realName = (String) object.get("real_name");//真实姓名
                // The session is stored before the token is checked, keyed by the saved account id
                // together with the server's token and numeric id.
                UserUtils.getInstance().setUserState(info.getUserId(), xToken, xUserId + "");

                AppUtils.registerHuanXinAccount(xUserId + "", realName, this);

                if (xToken != null) {
                    // An empty company or real name means the profile is incomplete, so the flag
                    // is saved as false and the profile form opens instead of this screen
                    // finishing.
                    if (TextUtils.isEmpty(companyName) || TextUtils.isEmpty(realName)) {
                        PrefsUtil.saveBoolean(App.getInstance(), "register_update_user_info", false);
                        ActivityNavigator.openRegisterUserInfo(this);
                        ProgressDialogHelper.dismiss();
                    } else {
                        PrefsUtil.saveBoolean(App.getInstance(), "register_update_user_info", true);
                        // With both names present, the flag is saved as true and the screen closes
                        // only after the new user's info has been fetched; on failure it stays
                        // open.
                        UserUtils.getInstance().getUserInfoAsync(new UserUtils.GetUserDataListener() {
                            @Override
                            public void onSuccess(UserInfo userInfo) {
                                showMsg("切换成功");
                                finish();
                                ProgressDialogHelper.dismiss();
                            }

                            @Override
                            public void onError() {
                                ProgressDialogHelper.dismiss();
                            }
                        });
                    }
                } else {
                    showMsg("登录过期，请重新登录");
                }

            } catch (JSONException e) {
                e.printStackTrace();
                showMsg("登录过期，请重新登录");
            }
        } else {
            showMsg(bean.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_user;
    }

}
