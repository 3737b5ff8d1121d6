/*
 * Lets a tester choose which backend address the app uses, and applies that choice when the screen
 * is left. onCreate works out a default index from ApiUrls.BASE_URL. It then reads the stored
 * index under "net_url_info" and checks the matching radio button. onCheckedChanged keeps
 * selectedUrlIndex in step with the group. Leaving by the back arrow or the back key runs
 * clearCacheAndSaveUrl before finish. onDestroy restarts the process only when a new index was
 * actually stored.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.cyravan.maiwo.App;
import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.util.CacheCleaner;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.jakewharton.processphoenix.ProcessPhoenix;

import java.io.File;

public class DebugActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.radioButton125)
    RadioButton mRadioButton125;
    @BindView(R.id.radioButton249)
    RadioButton mRadioButton249;
    @BindView(R.id.radioButton36)
    RadioButton mRadioButton36;
    @BindView(R.id.radioButtonApp10)
    RadioButton mRadioButtonApp10;
    @BindView(R.id.radioButtonQinIp)
    RadioButton radioButtonQinIp;
    @BindView(R.id.radioButtonChenIp)
    RadioButton radioButtonChenIp;
    @BindView(R.id.mRadioGroup)
    RadioGroup mMRadioGroup;

    /**
     * Index read from preferences on create. It is compared with selectedUrlIndex to decide
     * whether data must be cleared, a new index stored and the process restarted.
     */
    private int savedUrlIndex;
    /**
     * Index of the currently checked button, from 0 to 6. It starts equal to savedUrlIndex, so
     * leaving without a change does nothing.
     */
    private int selectedUrlIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        clearCacheAndSaveUrl();
        finish();
    }

    /**
     * 清除软件缓存、数据缓存，如果url切换了，就保存新的url序号
     */
    private void clearCacheAndSaveUrl() {
        // Only a changed selection clears data, so leaving with the same index keeps the session.
        // Example: saved index 1, the tester picks radioButtonQinIp, selected becomes 4, so user
        // data and caches are wiped and 4 is stored.
        if (this.savedUrlIndex != selectedUrlIndex) {
            try {
                UserUtils.clearUserData();
                // App外部缓存
                CacheCleaner.deleteRecursively(App.getInstance().getExternalCacheDir().getAbsolutePath(), false);
                // App内部缓存
                CacheCleaner.deleteRecursively(App.getInstance().getCacheDir().getAbsolutePath(), false);

                // Also empties the carVideo and findCar folders under external storage, passing
                // false as for the two cache directories.
                CacheCleaner.deleteRecursively(Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + File.separator + "carVideo", false);

                CacheCleaner.deleteRecursively(Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + File.separator + "findCar", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Stored outside the try, so the new index is saved even if a deletion throws.
            // onDestroy relies on this stored value to decide on the restart.
            SPUtils.getInstance().put("net_url_info", this.selectedUrlIndex);

        }

    }

    private void initView() {
        mTitle.setText("调试");
        mMRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //监控/拦截/屏蔽返回键
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Acts on ACTION_DOWN and returns true, so the key is consumed and default back
            // handling does not run. Other key events, including the up event of the same press,
            // fall through to super.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                clearCacheAndSaveUrl();
                finish();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Acts only when checkedId is the button the group now reports as checked, and ignores
        // callbacks for any other id.
        if (group.getCheckedRadioButtonId() != checkedId) {
            return;
        }
        switch (checkedId) {

            case R.id.radioButton125:
                selectedUrlIndex = 0;
                break;
            case R.id.radioButton249:
                selectedUrlIndex = 1;
                break;
            case R.id.radioButton36:
                selectedUrlIndex = 2;
                break;
            case R.id.radioButtonApp10:
                selectedUrlIndex = 3;
                break;
            case R.id.radioButtonQinIp:
                selectedUrlIndex = 4;
                break;
            case R.id.radioButtonChenIp:
                selectedUrlIndex = 5;
                break;
            // radioButtonLMIp has no bound field, so it is matched by id here and checked through
            // the group in onCreate.
            case R.id.radioButtonLMIp:
                selectedUrlIndex = 6;
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

        // 根据当前接口地址推断默认序号
        int defValue = 0;

        // Order matters: the first substring found wins. A BASE_URL that matches none of them
        // leaves the default at 0, the first button.
        if (ApiUrls.BASE_URL.contains("203.0.113.10:8080")) {
            defValue = 3;
        } else if (ApiUrls.BASE_URL.contains("pay.tunnel.example")) {
            defValue = 2;
        } else if (ApiUrls.BASE_URL.contains("192.168.1.79")) {
            defValue = 1;
        } else if (ApiUrls.BASE_URL.contains("192.168.15.36")) {
            defValue = 4;
        } else if (ApiUrls.BASE_URL.contains("192.168.15.10")) {
            defValue = 5;
        }
        else if (ApiUrls.BASE_URL.contains("192.168.15.43")) {
            defValue = 6;
        }

        // A stored index overrides the derived default. The default is used only when nothing is
        // stored under the key.
        savedUrlIndex = SPUtils.getInstance().getInt("net_url_info", defValue);

        selectedUrlIndex = savedUrlIndex;

        switch (savedUrlIndex) {
            case 0:
                mRadioButton125.setChecked(true);
                break;
            case 1:
                mRadioButton249.setChecked(true);
                break;
            case 2:
                mRadioButton36.setChecked(true);
                break;
            case 3:
                mRadioButtonApp10.setChecked(true);
                break;

            case 4:
                radioButtonQinIp.setChecked(true);
                break;
            case 5:
                radioButtonChenIp.setChecked(true);
                break;
            case 6:
                mMRadioGroup.check(R.id.radioButtonLMIp);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 地址切换后重启进程
        if (selectedUrlIndex != savedUrlIndex
                && SPUtils.getInstance().getInt("net_url_info", savedUrlIndex) != savedUrlIndex) {
            ProcessPhoenix.triggerRebirth(App.applicationContext);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();


    }
}
