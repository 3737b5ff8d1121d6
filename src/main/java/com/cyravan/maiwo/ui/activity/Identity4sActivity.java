/*
 * Hosts the 4S verification flow in one fragment container and titles the screen. On a fresh start
 * it chooses the result or the application fragment from the stored user's is_4s value. showApply
 * and showResult later swap between the two fragments in the same container.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.personal.UserInfo;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.ui.base.BasePermissionActivity;
import com.cyravan.maiwo.ui.fragment.Apply4sFragment;
import com.cyravan.maiwo.ui.fragment.Apply4sResultFragment;

public class Identity4sActivity extends BasePermissionActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;
    @BindView(R.id.title)
    TextView mTitle;
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFragmentRequest(true);
        mTitle.setText("4S认证");
        userInfo = UserUtils.getInstance().getUserInfo();
        // After a recreation the fragment manager restores the fragment that was already in the
        // container. Returning here keeps a second fragment from being added on top of it.
        if (savedInstanceState != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment;
        // The values "-1", "1" and "2" all lead to the result page. Any other value, including
        // null, falls through to the application form, since "x".equals(null) is false.
        if ("-1".equals(userInfo.getIs_4s())||"1".equals(userInfo.getIs_4s())||"2".equals(userInfo.getIs_4s())) {
            fragment = new Apply4sResultFragment();
        } else {
            fragment = new Apply4sFragment();
        }
        transaction.add(R.id.fragment_container, fragment);
        transaction.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_4s;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
    /**
     * Uses replace rather than add, so whichever fragment currently fills the container is removed
     * before the new one is shown.
     */
    public void showApply() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, new Apply4sFragment());
        transaction.commit();
    }

    public void showResult() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, new Apply4sResultFragment());
        transaction.commit();
    }
}
