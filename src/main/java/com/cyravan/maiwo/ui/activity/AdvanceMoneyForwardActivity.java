/*
 * Screen that shows a title and offers two actions: the back label closes this activity, and the
 * apply button opens the advance-money edit screen through ActivityNavigator. Click handling is
 * wired by hand in setListeners, with this activity as the single OnClickListener, which switches
 * on the clicked view's ID.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.base.BaseActivity;

/**
 * 对公垫款提现
 */
public class AdvanceMoneyForwardActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btnApply)
    Button btnApply;

    private void setListeners() {
        tvBack.setOnClickListener(this);
        btnApply.setOnClickListener(this);
    }


    private void initView() {
        tvTitle.setText(R.string.advance_money);
    }

    @Override
    public void onClick(View view) {
        // IDs other than the two registered views fall to the empty default, so a newly registered
        // view also needs a matching case here.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btnApply:
                ActivityNavigator.openAdvanceMoneyEdit(this);
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both helpers dereference the @BindView fields, which stay null until the view binding
        // has filled them.
        initView();
        setListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advance_money_forward;
    }
}
