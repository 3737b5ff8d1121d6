/*
 * Shows a custom top-aligned toast, keeping at most one visible or pending at a time. Each
 * showToast cancels the current toast and drops any show task that has not run, then runs a new
 * task on the main thread, inline or posted. The task builds the toast only if it is still the
 * latest pending one. The class lock guards all shared state.
 */
package com.cyravan.maiwo.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyravan.maiwo.App;
import com.cyravan.maiwo.R;

public class ToastUtils {

    private static Toast currentToast;

    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static Runnable pendingRunnable;

    public static synchronized void cancelToast() {
        if (currentToast != null) {
            currentToast.cancel();
            currentToast = null;
        }
    }

    public static synchronized void removeHideCallbacks() {
        if (pendingRunnable != null) {
            mainHandler.removeCallbacks(pendingRunnable);
            pendingRunnable = null;
        }
    }

    public static synchronized Toast showToast(final CharSequence message) {
        cancelToast();
        removeHideCallbacks();
        pendingRunnable = new Runnable() {
            @Override
            public void run() {
                synchronized (ToastUtils.class) {
                    // A newer showToast has replaced pendingRunnable, so this older posted task
                    // must not show its message.
                    if (pendingRunnable != this) {
                        return;
                    }
                    currentToast = new Toast(App.getInstance());
                    // Places the toast 84.5dp below the top, with the text view sized to full
                    // screen width by 40dp.
                    int paddingTop = DisplayUtils.dpToPx(App.getInstance(), 84.5f);
                    currentToast.setGravity(Gravity.TOP, 0, paddingTop);
                    View view = LayoutInflater.from(App.getInstance()).inflate(R.layout
                            .toast_car_source_conut, null);
                    TextView viewById = (TextView) view.findViewById(R.id.tv_toast);
                    viewById.setText(TextUtils.isEmpty(message) ? "" : message);
                    viewById.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils
                            .getScreenWidth(App.getInstance()), DisplayUtils.dpToPx(App.getInstance(), 40)));
                    currentToast.setView(view);
                    currentToast.setDuration(Toast.LENGTH_SHORT);
                    currentToast.show();
                    // Clears pendingRunnable now that this task has run.
                    removeHideCallbacks();
                }
            }
        };
        // Off the main thread the task is posted, and the returned toast is null: cancelToast
        // cleared it, and the task cannot run until this lock is released.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            pendingRunnable.run();
        } else {
            mainHandler.post(pendingRunnable);
        }
        return currentToast;
    }
}
