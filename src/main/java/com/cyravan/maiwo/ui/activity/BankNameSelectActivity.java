/*
 * Lists the banks the platform supports and returns the one the user taps. Rows are plain views
 * inflated into a LinearLayout rather than a RecyclerView. getData may deliver more than one
 * response, and showBanks rebuilds the whole list each time. A tap on a row sets the result to
 * that bank and closes the screen.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.BankSelectInfo;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 选择开户银行：列出平台支持的银行，选中的银行以 "bank_info"（BankSelectInfo）返回。
 */
public class BankNameSelectActivity extends BaseActivity {

    /**
     * Holds one inflated row per bank. showBanks empties it and fills it again on every response.
     */
    private LinearLayout mBankLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_name_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText("选择开户银行");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBankLayout = findViewById(R.id.ll_bank);
        // The list loads once, in onCreate. This screen only picks a bank, so there is nothing to
        // reload on resume.
        getData();
    }

    private void getData() {
        // The bank list is cached: the cached copy arrives first, then the network one replaces it.
        ApiRequests.queryAllBanks(new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {
            }

            @Override
            public void onNext(Object data, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(data);
                // A failed code shows the server message and leaves the rows from any earlier
                // response in place.
                if (!"0000".equals(networkBean.getCode())) {
                    showMsg(networkBean.getMsg());
                    return;
                }
                List<BankSelectInfo> banks = JsonUtils.fromJson(networkBean.getData(), new TypeToken<List<BankSelectInfo>>() {
                }.getType());
                showBanks(banks);
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                showMsg("网络错误，请检查网络设置");
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
            }
        });
    }

    private void showBanks(List<BankSelectInfo> banks) {
        // onNext can run twice, first with the cached copy and then with the network copy.
        // Removing the old rows first keeps the second call from doubling the list.
        mBankLayout.removeAllViews();
        // A null list, for example from unparsable data, leaves the screen empty.
        if (banks == null) {
            return;
        }
        LayoutInflater inflater = getLayoutInflater();
        for (final BankSelectInfo bank : banks) {
            // The layout inflates against the parent so it gets that parent's layout params.
            // attachToRoot is false because addView attaches the row below.
            View row = inflater.inflate(R.layout.adapter_ll_company_item, mBankLayout, false);
            ((TextView) row.findViewById(R.id.tv_company_name)).setText(bank.getName());
            row.findViewById(R.id.rl_company_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent data = new Intent();
                    // The final loop variable lets each listener return its own bank. It travels
                    // in an Intent extra, so BankSelectInfo has to be Parcelable or Serializable.
                    data.putExtra("bank_info", bank);
                    setResult(RESULT_OK, data);
                    finish();
                }
            });
            mBankLayout.addView(row);
        }
    }
}
