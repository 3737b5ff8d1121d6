/*
 * Makes the privacy-policy words in the login agreement clickable; a tap opens the common protocol
 * screen with argument 5, using the owning activity.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.NonNull;
import android.view.View;

import com.cyravan.maiwo.ActivityNavigator;

class PrivacyPolicySpan extends LoginActivity.ProtocolSpan {
    final LoginActivity activity;

    PrivacyPolicySpan(LoginActivity activity) {
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        ActivityNavigator.openCommonProtocol(activity, 5);
    }
}
