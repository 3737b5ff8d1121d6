package com.cyravan.maiwo.ui.component;

import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts a find-car request down in the given TextView ("剩余 1天02时03分04秒"); at the end it
 * shows "寻车已结束". Callers keep the timer in the view's tag and cancel it before rebinding.
 */
public class CarCountDownTimer extends CountDownTimer {

    private final TextView textView;

    public CarCountDownTimer(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setText(formatLeftTime(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        textView.setText("寻车已结束");
    }

    /**
     * 90061000 ms gives "剩余 1天01时01分01秒"; under a day the day part is left out
     * ("剩余 00时01分30秒").
     */
    public static String formatLeftTime(long millis) {
        long seconds = millis / 1000;
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (days > 0) {
            return String.format(Locale.CHINA, "剩余 %d天%02d时%02d分%02d秒", days, hours, minutes, secs);
        }
        return String.format(Locale.CHINA, "剩余 %02d时%02d分%02d秒", hours, minutes, secs);
    }

    /**
     * Cancels the view's tagged timer while the view is off the window and starts a new one, from
     * the end time tagged under endKey, when it comes back.
     */
    public static class StopWhileDetached implements View.OnAttachStateChangeListener {
        private final int endKey;

        public StopWhileDetached(int endKey) {
            this.endKey = endKey;
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            Object timer = v.getTag();
            Object end = v.getTag(endKey);
            if (timer != null && end != null) {
                ((CarCountDownTimer) timer).cancel();
                long remaining = Math.max(0L, (Long) end - SystemClock.elapsedRealtime());
                CarCountDownTimer restarted = new CarCountDownTimer(remaining, 1000L, (TextView) v);
                restarted.start();
                v.setTag(restarted);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            if (v.getTag() != null) {
                ((CarCountDownTimer) v.getTag()).cancel();
            }
        }
    }
}
