/*
 * Hosts a two-page screen: onCreate sets the title, reads the current user's vip_check status and
 * puts either the result fragment or the application fragment into fragment_container. The choice
 * is made only on a fresh start; after re-creation the restored fragment is kept. showApply() and
 * showResult() let other code switch the page later by replacing whatever fragment is in the
 * container.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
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
import com.cyravan.maiwo.ui.fragment.SeniorIdentityApplyFragment;
import com.cyravan.maiwo.ui.fragment.SeniorIdentityResultFragment;

public class SeniorIdentityActivity extends BasePermissionActivity {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * User info is read once in onCreate; the first page shown depends on its vip_check value.
     */
    private UserInfo userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_senior_identity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFragmentRequest(true);
        mTitle.setText("企业高级认证");
        userInfo = UserUtils.getInstance().getUserInfo();
        // On re-creation the fragment manager restores the fragment added earlier, so adding
        // another would put a second one in the container.
        if (savedInstanceState != null) {
            return;
        }
        // Statuses -1, 1 and 2 show the result page; any other status shows the application form.
        if ("-1".equals(userInfo.getVip_check())
                || "2".equals(userInfo.getVip_check())
                || "1".equals(userInfo.getVip_check())) {
            SeniorIdentityResultFragment f = new SeniorIdentityResultFragment();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.fragment_container, f);
            ft.commit();
        } else {
            SeniorIdentityApplyFragment f = new SeniorIdentityApplyFragment();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.fragment_container, f);
            ft.commit();
        }

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Uses replace, not add, so the current fragment is removed rather than stacked; no back-stack
     * entry is made, so Back does not return to the previous fragment.
     */
    public void showApply() {
        SeniorIdentityApplyFragment f = new SeniorIdentityApplyFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, f);
        ft.commit();
    }

    /**
     * Mirrors showApply(); like it, it must run before the activity saves its state, since
     * commit() throws after that.
     */
    public void showResult() {
        SeniorIdentityResultFragment f = new SeniorIdentityResultFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, f);
        ft.commit();
    }
}
