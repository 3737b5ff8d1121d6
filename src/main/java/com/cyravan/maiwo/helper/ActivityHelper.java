/*
 * Static helpers shared by activities. Every open and close transition is the platform fade pair,
 * and setWindowStyle sets the status bar icons on API 23 and up. The rest handle the soft
 * keyboard, margins, number text and sized Glide loads, and keep a static list of activities that
 * callers add and remove themselves. Several methods are aliases that only call another helper.
 */
package com.cyravan.maiwo.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cyravan.maiwo.util.StatusBarUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen plumbing shared by the activities: open/close transitions, the status bar, the soft
 * keyboard, small layout and number helpers, and the list of open login screens.
 */
public class ActivityHelper {
    /** Status bar styles of setWindowStyle. */
    public static final int WINDOW_STYLE_LIGHT_ICONS = 1;
    public static final int WINDOW_STYLE_DARK_ICONS = 2;

    /**
     * Holds strong references, so an added activity stays reachable until removeActivity is called
     * for it.
     */
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    public static void addActivity(Activity activity) {
        // Each activity is stored at most once, so one removeActivity takes it out fully.
        if (!ACTIVITIES.contains(activity)) {
            ACTIVITIES.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        ACTIVITIES.remove(activity);
    }

    /** The opening transition; call right after startActivity or in onCreate. */
    public static void onActivityCreate(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void onActivityCreated(Activity activity) {
        onActivityCreate(activity);
    }

    /** The closing transition; call right after finish. */
    public static void onActivityFinish(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void onActivityFinished(Activity activity) {
        onActivityFinish(activity);
    }

    public static void exitWithAnimation(Activity activity) {
        activity.finish();
        // overridePendingTransition has to come right after finish for the fade to apply to this
        // close.
        onActivityFinish(activity);
    }

    /**
     * A white status bar with dark icons (style 2), or the theme's bar with light icons (style 1).
     */
    public static void setWindowStyle(Activity activity, int style) {
        // Light status bar icons exist only from API 23, so older devices keep the theme's bar
        // unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        boolean dark = style == WINDOW_STYLE_DARK_ICONS;
        // Only the dark-icon style paints the bar white. The flag is needed for setStatusBarColor
        // to take effect. The light style keeps the current color.
        if (dark) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(Color.WHITE);
        }
        StatusBarUtil.setDarkStatusBarIconAndroidM(activity, dark);
    }

    public static void markChatPage(Activity activity, int style) {
        setWindowStyle(activity, style);
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Margins change only when the layout params support them. requestLayout is needed because
        // editing the params in place does not lay the view out again.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /** Focuses the field and opens the keyboard for it once it is laid out. */
    public static void showSoftInput(final Activity activity, final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Posting waits until the field is attached and has focus, because a showSoftInput call
        // made before that can be ignored.
        editText.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    public static void focusAndShowKeyboard(Activity activity, EditText editText) {
        showSoftInput(activity, editText);
    }

    public static void attachEditText(Activity activity, EditText editText) {
        showSoftInput(activity, editText);
    }

    public static void hideInput(Activity activity) {
        // peekDecorView does not create the decor. Before it exists, the view is null and nothing
        // is hidden.
        View view = activity.getWindow().peekDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Drops trailing zeros: "12.50" becomes "12.5", "3.0" becomes "3" and "0.0" becomes "0".
     * Blank or non-numeric text comes back unchanged.
     */
    public static String formatNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return number;
        }
        try {
            // Trimming lets " 12.50 " parse, but on a parse failure the untrimmed input is
            // returned.
            BigDecimal value = new BigDecimal(number.trim());
            // Any zero, such as "0.00" or "-0", is answered directly as "0".
            if (value.signum() == 0) {
                return "0";
            }
            // toPlainString avoids exponent form: "1000.00" strips to 1E+3 and comes out as
            // "1000".
            return value.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }

    public static String formatPrice(String price) {
        return formatNumber(price);
    }

    public static void loadImage(String path, int width, int height, ImageView view, Context context) {
        // override decodes the image at width by height pixels and centerCrop fills that box.
        // loadCompressedImage gives the same result.
        Glide.with(context).load(path).apply(new RequestOptions().override(width, height).centerCrop()).into(view);
    }

    public static void loadCompressedImage(String path, int width, int height, ImageView view, Context context) {
        loadImage(path, width, height, view, context);
    }
}
