/*
 * Handles the dialog's cancel button: it only dismisses the dialog, leaving the quote and the list
 * untouched.
 */
package com.cyravan.maiwo.adapter;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final CancelFindCarListener listener;

    DismissDialogListener(CancelFindCarListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
