/*
 * Screen showing a title and a send-email button. Clicks on the back label and on the button reach
 * onViewClicked through annotation binding, not through hand-set listeners. Back closes the
 * activity, and the button opens a SendEmailDialog, passing "cash_advance".
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.dialog.SendEmailDialog;

public class AdvanceMoneyProxyActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btnSendEmail)
    Button btnSendEmail;

    private void initView() {
        tvTitle.setText(R.string.give_power_book);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    /**
     * Only the two IDs listed in the annotation are routed here. A new clickable view needs its ID
     * added both to this list and to the switch.
     */
    @OnClick({R.id.tv_back, R.id.btnSendEmail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btnSendEmail:
                new SendEmailDialog(this,"cash_advance").show();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advance_money_proxy;
    }


}
