package com.cyravan.maiwo.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard.
 */
public class KeyboardUtils {

    /** Hides the keyboard of the activity's window; a null activity or window token does nothing. */
    public static void hideKeyboard(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        hideKeyboard(activity.getWindow().getDecorView());
    }

    /** Hides the keyboard of the window that holds view. */
    public static void hideKeyboard(View view) {
        if (view == null || view.getWindowToken() == null) {
            return;
        }
        InputMethodManager imm = inputMethodManager(view);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Shows the keyboard for view when it is hidden, hides it when it is shown. */
    public static void toggleSoftInput(View view) {
        InputMethodManager imm = inputMethodManager(view);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    private static InputMethodManager inputMethodManager(View view) {
        if (view == null) {
            return null;
        }
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
