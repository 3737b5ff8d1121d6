/*
 * Picks which fragment the company certification screen shows, based on the current user's
 * com_check status. The two fragments switch between each other by calling showApply and
 * showResult on this activity. Each switch replaces the single fragment in fragment_container.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.personal.UserInfo;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.fragment.CompanyApplyFragment;
import com.cyravan.maiwo.ui.fragment.CompanyIdentityResultFragment;

/**
 * 企业认证：com_check 为 -1（失败）、1（审核中）、2（已认证）时显示认证结果，其余显示申请表。
 */
public class CompanyIdentificationActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_identification;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText("企业认证");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // After recreation the fragment manager restores the fragment that was showing. Adding one
        // here as well would put a second fragment on top.
        if (savedInstanceState != null) {
            return;
        }
        UserInfo userInfo = UserUtils.getInstance().getUserInfo();
        // With no user info, comCheck is null, so the apply form shows.
        String comCheck = userInfo == null ? null : userInfo.getCom_check();
        if ("-1".equals(comCheck) || "1".equals(comCheck) || "2".equals(comCheck)) {
            showResult();
        } else {
            showApply();
        }
    }

    /**
     * Called by CompanyIdentityResultFragment to apply again.
     */
    public void showApply() {
        // Replace without a back stack keeps one fragment in the container, so Back closes the
        // activity rather than returning to the other fragment.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, new CompanyApplyFragment());
        ft.commit();
    }

    /**
     * Called by CompanyApplyFragment after the application is accepted.
     */
    public void showResult() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, new CompanyIdentityResultFragment());
        ft.commit();
    }
}
