/*
 * Settings screen that shows the cache size and two preference toggles, and routes row clicks to
 * feedback, about, change-user, cache clearing, logout and account deletion. Toggle changes are
 * written to preferences at once, and the hide toggle also posts its new value to the server
 * behind a progress dialog. Cache clearing runs on an AsyncTask that shows a loading dialog and
 * deletes four directories. One second after the deletions end, it hides the dialog and refreshes
 * the size label. Logout and account deletion both clear user data, start cache clearing and log
 * out of the chat client. They then finish and open the login screen, even when that chat logout
 * reports an error.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.App;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.helper.ActivityHelper;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.component.LoadingDialog;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.CacheCleaner;
import com.cyravan.maiwo.util.DialogUtils;
import com.cyravan.maiwo.util.PrefsUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.io.File;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tg_receive_new_message)
    ToggleButton tg_receive_new_message;
    @BindView(R.id.tg_hide_message)
    ToggleButton tg_hide_message;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout rl_clear_cache;
    @BindView(R.id.tv_cache)
    TextView tv_cache;
    @BindView(R.id.rl_feed_back)
    RelativeLayout rl_feed_back;
    @BindView(R.id.rl_change_user)
    RelativeLayout rl_change_user;
    @BindView(R.id.rl_about_us)
    RelativeLayout rl_about_us;
    @BindView(R.id.rl_log_out)
    TextView rl_log_out;
    @BindView(R.id.rl_log_off)
    RelativeLayout rl_log_off;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Holds the most recent cache-clearing task; clearCache cancels one that is still live before
     * replacing it.
     */
    ClearCacheTask clearCacheTask;
    /**
     * Set by ClearCacheTask.onPreExecute and dismissed in its delayed post-execute step; a newer
     * task overwrites it.
     */
    LoadingDialog loadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.onActivityCreate(this);
        mTitle.setText(R.string.setting_title_bar_hint);
        tv_cache.setText(CacheCleaner.getTotalCacheSize());
        // The hide flag is stored as the string "1" or "0", defaulting to "0", so any value other
        // than "1" leaves the toggle off.
        if (PrefsUtil.getString(this, "hide_company_info", "0").equals("1")) {
            tg_hide_message.setChecked(true);
        } else {
            tg_hide_message.setChecked(false);
        }
        // This flag is a boolean that defaults to true, so a fresh install starts with the toggle
        // on.
        tg_receive_new_message.setChecked(PrefsUtil.getBoolean(this, "receive_message", true));
        // Listeners are attached only after both setChecked calls, so restoring the saved state
        // here does not fire the hide toggle's server request or rewrite the preferences.
        initListeners();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish, so ActivityHelper hears of every finish that goes through
        // this method, including the back button and both logout paths.
        ActivityHelper.onActivityFinish(this);
    }

    @Override
    public void onClick(View v) {
        // Each id registered in initListeners maps to one action; any other id falls through and
        // does nothing.
        switch (v.getId()) {
            case R.id.rl_feed_back:
                ActivityNavigator.openFeedBack(this,
                        R.string.title_activity_feed_back,
                        R.string.title_activity_feed_back_hint,
                        200);
                break;
            case R.id.rl_about_us:
                ActivityNavigator.openAboutUs(this);
                break;
            case R.id.rl_change_user:
                ActivityNavigator.openChangeUser(this);
                break;
            case R.id.rl_clear_cache:
                String info = CacheCleaner.getTotalCacheSize();
                // This compares the formatted size text, not a number, so only the exact string
                // "0.00 B" counts as already clean and skips the task.
                if ("0.00 B".equals(info)) {
                    showMsg("刚刚已经清理过喽！");
                } else {
                    clearCache();//清理缓存 开启异步加载
                }
                break;
            case R.id.rl_log_out://退出登录
                logOut();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.rl_log_off:
                logOff();
                break;
        }
    }

    private void clearCache() {
        // cancel(true) only requests a stop, and doInBackground never checks isCancelled, so
        // deletions already under way can go on. With AsyncTask's default serial executor, the new
        // task waits for the old one to end.
        if (clearCacheTask != null && !clearCacheTask.isCancelled()) {
            clearCacheTask.cancel(true);
        }
        clearCacheTask = new ClearCacheTask();
        clearCacheTask.execute();
    }

    /**
     * 注销账号
     */
    private void logOff() {
        // Nothing is sent until the user confirms. The request body is a BaseForm with no params
        // added.
        DialogUtils.showTwoButtonDialog(this,
                "提示",
                "注销后您的账号将无法登陆，确认注销账号?",
                "注销",
                "取消",
                new DialogUtils.ButtonClickListener() {
                    @Override
                    public void setPositiveButtonOnClick() {
                        BaseForm form = new BaseForm();
                        String json = form.toJson();
                        ProgressDialogHelper.show(SettingActivity.this, "提交数据中...");
                        ApiRequests.logOffAccount(json, new ResultCallback() {
                            @Override
                            public void onStart(int requestId, boolean fromCache) {

                            }

                            @Override
                            public void onCompleted(int requestId, boolean fromCache) {
                                // The progress dialog is closed in both onCompleted and onError,
                                // so either ending of the request removes it.
                                ProgressDialogHelper.dismiss();
                            }

                            @Override
                            public void onError(Throwable error, int requestId, boolean fromCache) {
                                error.printStackTrace();
                                ProgressDialogHelper.dismiss();
                            }

                            @Override
                            public void onNext(Object o, int requestId, boolean fromCache) {
                                NetworkBean networkBean = AppUtils.parseNetworkBean(o);
                                // The server message is shown for every response. Only the code
                                // "0000" goes on to the local logout sequence, and any other code
                                // leaves the user signed in.
                                showMsg(networkBean.getMsg());
                                if ("0000".equals(networkBean.getCode())) {
                                    // Local user data and cache are cleared before the chat logout
                                    // starts.
                                    UserUtils.clearUserData();
                                    clearCache();//清理缓存 开启异步加载
                                    //退出 将从环信服务器上退出并清楚本地相关数据
                                    EMClient.getInstance().logout(true, new EMCallBack() {

                                        @Override
                                        public void onSuccess() {
                                            finish();
                                            ActivityNavigator.openLogin((Context) SettingActivity.this);
                                        }

                                        @Override
                                        public void onProgress(int progress, String status) {

                                        }

                                        @Override
                                        public void onError(int code, String message) {
                                            onSuccess(); // local data is gone either way
                                        }
                                    });
                                }
                            }
                        });
                    }

                    @Override
                    public void setNegativeButtonOnClick() {
                    }
                });
    }

    //清除用户相关信息
    private void logOut() {
        DialogUtils.showTwoButtonDialog(this,
                "提示",
                "退出后将清空个人聊天信息，确定退出登录?",
                "退出",
                "取消",
                new DialogUtils.ButtonClickListener() {
                    @Override
                    public void setPositiveButtonOnClick() {
                        // Unlike logOff, nothing is sent to the app's server: local user data and
                        // the cache are cleared first, then the chat logout starts.
                        UserUtils.clearUserData();
                        clearCache();//清理缓存 开启异步加载
                        //退出 将从环信服务器上退出并清楚本地相关数据
                        EMClient.getInstance().logout(true, new EMCallBack() {

                            @Override
                            public void onSuccess() {
                                finish();
                                ActivityNavigator.openLogin((Context) SettingActivity.this);
                            }

                            @Override
                            public void onProgress(int progress, String status) {

                            }

                            @Override
                            public void onError(int code, String message) {
                                onSuccess(); // local data is gone either way
                            }
                        });
                    }

                    @Override
                    public void setNegativeButtonOnClick() {
                    }
                });
    }

    /**
     * Created when the activity is constructed, on the main thread, so the delayed runnable in
     * ClearCacheTask runs on the UI thread.
     */
    Handler handler = new Handler();

    private void initListeners() {
        rl_feed_back.setOnClickListener(this);
        rl_about_us.setOnClickListener(this);
        rl_change_user.setOnClickListener(this);
        rl_log_out.setOnClickListener(this);
        rl_clear_cache.setOnClickListener(this);
        mBack.setOnClickListener(this);
        rl_log_off.setOnClickListener(this);
        // The preference is saved before the request and keeps the new value whatever the server
        // replies, so local and server state can differ after a failed request.
        tg_hide_message.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    PrefsUtil.saveString(SettingActivity.this, "hide_company_info", "1");
                } else {
                    PrefsUtil.saveString(SettingActivity.this, "hide_company_info", "0");
                }
                BaseForm form = new BaseForm();
                // The server receives the same "1" or "0" convention as the stored preference.
                form.addParam("isHide", isChecked ? "1" : "0");
                String json = form.toJson();
                ProgressDialogHelper.show(SettingActivity.this, "提交数据中...");
                ApiRequests.hideCompanyInfo(json, new ResultCallback() {
                    @Override
                    public void onStart(int requestId, boolean fromCache) {

                    }

                    @Override
                    public void onCompleted(int requestId, boolean fromCache) {
                        ProgressDialogHelper.dismiss();
                    }

                    @Override
                    public void onError(Throwable error, int requestId, boolean fromCache) {
                        error.printStackTrace();
                        ProgressDialogHelper.dismiss();
                    }

                    @Override
                    public void onNext(Object o, int requestId, boolean fromCache) {
                        NetworkBean networkBean = AppUtils.parseNetworkBean(o);
                        if ("0000".equals(networkBean.getCode())) {
                        }
                        // The message is shown for every response, whatever its code.
                        showMsg(networkBean.getMsg());
                    }
                });
            }
        });
        // This toggle is stored only in preferences; no request is made.
        tg_receive_new_message.setOnCheckedChangeListener((buttonView, isChecked) -> {
            PrefsUtil.saveBoolean(this,"receive_message",isChecked);

        });
    }

    /**
     * Deletes the cache folders on a background thread. onPreExecute and onPostExecute run on the
     * UI thread, where the dialog and the size label are touched.
     */
    class ClearCacheTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Any exception aborts the remaining deletions and is only logged. For example,
                // getExternalCacheDir returns null when external storage is unavailable, which
                // would skip all four folders.
                CacheCleaner.deleteRecursively(App.getInstance().getExternalCacheDir().getAbsolutePath(), false);
                CacheCleaner.deleteRecursively(App.getInstance().getCacheDir().getAbsolutePath(), false);
                // These two folders sit at the root of external storage, outside the app's own
                // cache directories.
                CacheCleaner.deleteRecursively(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                        "carVideo", false);
                CacheCleaner.deleteRecursively(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                        "findCar", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingDialog = DialogUtils.showLoadingDialog(SettingActivity.this, "正在清理缓存");
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // handler is set when the activity is constructed, so this null check only matters if
            // the field has been cleared.
            if (handler == null)
                handler = new Handler();
            // The one-second delay keeps the loading dialog on screen briefly. The size is
            // recomputed after deletion, so the label shows whatever could not be removed.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    DialogUtils.dismissSafely(loadingDialog);
                    tv_cache.setText(CacheCleaner.getTotalCacheSize());
                    showMsg("清理完成");
                }
            }, 1000);
        }
    }

}
