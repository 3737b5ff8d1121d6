/*
 * Makes the user-agreement words in the login agreement clickable; a tap opens the common protocol
 * screen with argument 4, using the owning activity.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.NonNull;
import android.view.View;

import com.cyravan.maiwo.ActivityNavigator;

class UserProtocolSpan extends LoginActivity.ProtocolSpan {
    final LoginActivity activity;

    UserProtocolSpan(LoginActivity activity) {
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        ActivityNavigator.openCommonProtocol(activity, 4);
    }
}
