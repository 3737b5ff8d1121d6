/*
 * Shows a modal dialog the user cannot cancel, whose text is the loading label followed by a
 * percentage. Callers push updates through setProgress(). Both show() and dismiss() reset the text
 * to 0%, so a reused instance never opens with a stale value.
 */
package com.cyravan.maiwo.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.cyravan.maiwo.R;

/**
 * 下载进度条
 *
 */
public class DownloadProgressDialog extends Dialog {

    private String loadingText = "下载中";
    private TextView messageView;

    public DownloadProgressDialog(Context context, String showMessage) {
        super(context, R.style.ModelDialog);


        // 窗体弹起时的 对罗盘按钮的监听
        DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for the back key's non-repeated events consumes them, which
                // together with setCancelable(false) keeps the user from closing the dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        };

        // 添加窗体布局文件
        setContentView(R.layout.dialog_load_progress);
        // 不可点击取消
        setCancelable(false);
        setOnKeyListener(onKeyListener);

        // This lookup works only after the setContentView call above, because findViewById
        // searches the content that was just set.
        messageView = (TextView) findViewById(R.id.txvMsg);
        messageView.setVisibility(View.VISIBLE);
    }

    public void setProgress(int progress) {
        // Example: setProgress(42) shows the label, a full-width colon and then 42%. No clamping
        // is done, so values outside 0 to 100 appear as given.
        String message = loadingText + "：" + progress + "%";
        messageView.setText(message);
    }

    @Override
    public void dismiss() {
        messageView.setText(loadingText + "：0%");
        super.dismiss();
    }

    @Override
    public void show() {
        messageView.setText(loadingText + "：0%");

        super.show();
    }
}
