/*
 * Shows a screen with an image and a send-email button. onCreate sets the title, and the one click
 * handler either closes the screen or opens a SendEmailDialog built with the key "vip_check".
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.dialog.SendEmailDialog;

public class SeniorIdentityProtocolActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.senior_identity_protocol)
    ImageView mSeniorIdentityProtocol;
    @BindView(R.id.send_email)
    Button mSendEmail;
    @BindView(R.id.title)
    TextView mTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_senior_identity_protocol;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("授权委托书");
    }

    @OnClick({R.id.back, R.id.send_email})
    public void onViewClicked(View view) {
        // Only back and send_email are routed here; any other id falls to the empty default and is
        // ignored.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.send_email:
                new SendEmailDialog(this,"vip_check").show();
                break;
            default:
        }
    }
}
