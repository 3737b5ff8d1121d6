/*
 * Sends a complaint about either a car source or a company, depending on which id the Intent
 * carries. The text is checked to be non-empty, then submitted through the matching API with the
 * same callback. The screen closes only when the server answers with the success code.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;

/**
 * 投诉车源（CAR_SOURCE_ID）或投诉商家（COMPANY_ID）：填写投诉原因后提交，成功后关闭。
 */
public class ComplaintActivity extends BaseActivity {
    public static final String CAR_SOURCE_ID = "car_source_id";
    public static final String COMPANY_ID = "company_id";

    /**
     * Holds the complaint reason, sent as "reason".
     */
    private EditText mComplaintContent;
    private String carSourceId;
    private String companyId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        carSourceId = getIntent().getStringExtra(CAR_SOURCE_ID);
        companyId = getIntent().getStringExtra(COMPANY_ID);
        ((TextView) findViewById(R.id.title)).setText(carSourceId != null ? "投诉车源" : "投诉商家");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mComplaintContent = findViewById(R.id.complaint_content);
        findViewById(R.id.complaint_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Trimming first means text made only of spaces counts as empty and is rejected.
        String reason = mComplaintContent.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            showMsg("请输入投诉原因！");
            return;
        }
        // One callback serves both APIs, since their responses are handled the same way.
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {
            }

            @Override
            public void onNext(Object data, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(data);
                // The server's message is shown on success and failure alike. On failure the
                // screen stays open so the user can try again.
                showMsg(networkBean.getMsg());
                if ("0000".equals(networkBean.getCode())) {
                    finish();
                }
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
                showMsg("网络错误，请检查网络设置");
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }
        };
        ProgressDialogHelper.show(this);
        // If both ids are present, the car source complaint is the one sent.
        if (carSourceId != null) {
            ApiRequests.addCarSourceComplain(new BaseForm().addParam("carSourceId", carSourceId)
                    .addParam("reason", reason).toJson(), callback);
        } else {
            ApiRequests.addCompanyComplain(new BaseForm().addParam("companyId", companyId)
                    .addParam("reason", reason).toJson(), callback);
        }
    }
}
