/*
 * Handles the dialog's confirm button: it dismisses the dialog, then has the adapter send the
 * cancel request for the row item held by the click listener.
 */
package com.cyravan.maiwo.adapter;

import android.content.DialogInterface;

class ConfirmCancelListener implements DialogInterface.OnClickListener {
    final CancelFindCarListener listener;

    ConfirmCancelListener(CancelFindCarListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        listener.adapter.cancelFindCar(listener.bean);
    }
}
