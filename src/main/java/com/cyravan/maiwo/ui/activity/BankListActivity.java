/*
 * Shows the user's bank cards, either as a plain list or as a picker for another screen. The list
 * is fetched again on every onResume into the banks list, which BankAdapter also holds, so each
 * load refreshes the rows in place. In select mode the card at "select_index" is marked after each
 * load. Taps come back from BankAdapter through itemClick, which either returns the card to the
 * caller or opens its detail.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.BankAdapter;
import com.cyravan.maiwo.bean.BankInfo;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的银行卡。"is_select" 为 true 时是选卡页：点中的卡以 "bank_info" 和它的位置 "bank_info_index" 返回；
 * 否则点卡进入银行卡详情，下方可添加银行卡。
 */
public class BankListActivity extends BaseActivity {
    /**
     * Request code for the add-bank screen. The new card shows because onResume reloads the list
     * when this screen returns.
     */
    private static final int ADD_BANK_CODE = 6002;

    private RecyclerView mBankRecyclerView;
    private TextView mEmptyTip;

    private boolean isSelect;
    /**
     * Position of the card to pre-mark in select mode, read from "select_index" (default 0). A
     * caller can pass back the "bank_info_index" it got from an earlier pick.
     */
    private int selectIndex;
    /**
     * The adapter holds this same list, so it is changed in place.
     */
    private final List<BankInfo> banks = new ArrayList<>();
    private BankAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read once here and used on every reload, so the marked card stays the
        // same across resumes.
        isSelect = getIntent().getBooleanExtra("is_select", false);
        selectIndex = getIntent().getIntExtra("select_index", 0);
        ((TextView) findViewById(R.id.title)).setText(isSelect ? "选择银行卡" : "我的银行卡");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.add_bank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openBankAddForResult(BankListActivity.this, ADD_BANK_CODE);
            }
        });
        mEmptyTip = findViewById(R.id.bank_empty_tip);
        mBankRecyclerView = findViewById(R.id.bank_recyclerView);
        mBankRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the same list object that getData refills, plus isSelect so its
        // rows can show the selection state.
        adapter = new BankAdapter(banks, this, isSelect);
        mBankRecyclerView.setAdapter(adapter);
    }

    /**
     * Reloads on every resume, so a card added or removed on another screen shows on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        // The dialog is closed in onCompleted or onError, so each request path closes it.
        ProgressDialogHelper.show(this);
        ApiRequests.getBankCardList(new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
                showMsg("网络错误，请检查网络设置");
            }

            @Override
            public void onNext(Object data, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(data);
                // "0000" is the success code. On any other code the server's message is shown and
                // the previous rows stay as they were.
                if (!"0000".equals(networkBean.getCode())) {
                    showMsg(networkBean.getMsg());
                    return;
                }
                List<BankInfo> list = JsonUtils.fromJson(networkBean.getData(), new TypeToken<List<BankInfo>>() {
                }.getType());
                // Clearing before adding keeps a reload from doubling the rows. A null parse
                // result leaves the list empty, and the empty tip then shows.
                banks.clear();
                if (list != null) {
                    banks.addAll(list);
                }
                // The cards are new objects on each load, so the mark is set again every time. The
                // bounds check skips an index that no longer exists: with selectIndex 2 and only
                // two cards, nothing is marked.
                if (isSelect && selectIndex >= 0 && selectIndex < banks.size()) {
                    banks.get(selectIndex).setSelect(true);
                }
                mEmptyTip.setVisibility(banks.isEmpty() ? View.VISIBLE : View.GONE);
                // notifyDataSetChanged is needed because the list was changed directly, not
                // through the adapter.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Called by BankAdapter when a card row is tapped.
     */
    public void itemClick(BankInfo bankInfo, int position) {
        // In select mode the card and its position go back to the caller, which can pass the
        // position again as "select_index" to pre-mark that card next time.
        if (isSelect) {
            Intent data = new Intent();
            data.putExtra("bank_info", bankInfo);
            data.putExtra("bank_info_index", position);
            setResult(RESULT_OK, data);
            finish();
        } else {
            ActivityNavigator.openBankCardDetail(this, bankInfo);
        }
    }
}
