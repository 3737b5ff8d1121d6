package com.cyravan.maiwo.ui.component;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts a group buy down in the given TextView ("剩1天 02:03:04"); at the end it shows "已结束".
 * The count-down comes from the server in milliseconds.
 */
public class GroupBuyCounter extends CountDownTimer {

    private final TextView textView;

    public GroupBuyCounter(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (textView != null) {
            textView.setText(formatLeftTime(millisUntilFinished));
        }
    }

    @Override
    public void onFinish() {
        if (textView != null) {
            textView.setText("已结束");
        }
    }

    /**
     * 90061000 ms gives "剩1天 01:01:01"; under a day "剩 00:01:30".
     */
    public static String formatLeftTime(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (days > 0) {
            return String.format(Locale.CHINA, "剩%d天 %02d:%02d:%02d", days, hours, minutes, secs);
        }
        return String.format(Locale.CHINA, "剩 %02d:%02d:%02d", hours, minutes, secs);
    }
}
