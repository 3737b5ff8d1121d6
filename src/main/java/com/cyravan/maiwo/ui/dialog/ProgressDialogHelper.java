/*
 * Keeps at most one spinner progress dialog at a time in a static field. show() closes any current
 * dialog before creating a new one for the given activity. dismiss() closes it and clears the
 * field.
 */
package com.cyravan.maiwo.ui.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;

public class ProgressDialogHelper {

    private static ProgressDialog progressDialog;

    public static void show(Activity activity) {
        show(activity, "");
    }

    /**
     * Does nothing for a null or finishing activity, and an empty msg falls back to the default
     * loading text. The back key can cancel the dialog, but touches outside it cannot.
     */
    public static void show(Activity activity, String msg) {
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        dismiss();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        if (TextUtils.isEmpty(msg)) {
            progressDialog.setMessage("加载中...");
        } else {
            progressDialog.setMessage(msg);
        }
        progressDialog.show();
    }

    public static void dismiss() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The field is cleared in finally, so even a dismiss that throws still leaves the next
            // show() starting from no dialog.
            progressDialog = null;
        }
    }
}
