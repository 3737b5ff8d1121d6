package com.cyravan.maiwo.ui.component;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Base of the app's own dialogs (R.style.CustomDialog: no title, dimmed, transparent window).
 */
public class AppCustomDialog extends Dialog {

    public AppCustomDialog(@NonNull Context context) {
        this(context, com.cyravan.maiwo.R.style.CustomDialog);
    }

    public AppCustomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
}
