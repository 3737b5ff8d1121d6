/*
 * Shows a two-button confirmation dialog when a quote's cancel button is tapped. The negative
 * button only closes the dialog. The positive button closes it and asks the adapter to cancel the
 * quote for the row this listener was built with.
 */
package com.cyravan.maiwo.adapter;

import android.view.View;

import com.cyravan.maiwo.bean.MyQuoteInfo;
import com.cyravan.maiwo.ui.dialog.DoubleButtonDialog;

class CancelFindCarListener implements View.OnClickListener {
    final MyReportPriceAdapter adapter;
    final MyQuoteInfo.ListBean bean;

    CancelFindCarListener(MyReportPriceAdapter adapter, MyQuoteInfo.ListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        new DoubleButtonDialog.DoubleButtonDialogBuilder(adapter.activity)
                .setTitle("温馨提示")
                .setMessage("一旦取消，买家将无法看到报价，\n交易将无法达成！")
                .setNegativeButton("取消", new DismissDialogListener(this))
                .setPositiveButton("确认", new ConfirmCancelListener(this))
                .create().show();
    }
}
