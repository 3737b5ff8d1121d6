/*
 * Link span for the protocol dialog text that, when tapped, opens the common protocol screen with
 * code 5 from the dialog's activity.
 */
package com.cyravan.maiwo.ui.view;

import android.support.annotation.NonNull;
import android.view.View;

import com.cyravan.maiwo.ActivityNavigator;

class AgreementLinkSpan extends ProtocolDialog.NoUnderlineSpan {
    final ProtocolDialog dialog;

    AgreementLinkSpan(ProtocolDialog dialog) {
        // NoUnderlineSpan is a non-static inner class of ProtocolDialog, so its constructor needs
        // this qualified call to receive an enclosing dialog.
        dialog.super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(@NonNull View widget) {
        ActivityNavigator.openCommonProtocol(dialog.activity, 5);
    }
}
