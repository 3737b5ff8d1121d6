/*
 * Drives a verification-code button. While the countdown runs, each tick disables the TextView and
 * shows the seconds left; on finish, the idle text resource is restored and the view is enabled
 * again. resetButton restores the idle state at any time and also sets the background drawable.
 */
package com.cyravan.maiwo.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.cyravan.maiwo.R;

public class CodeCountDownTimer extends CountDownTimer {


    /**
     * 61 seconds in total with 1-second ticks.
     */
    public static final int TIMEOUT_MS = 61 * 1000;

    private TextView textView;
    private int textResId;

    private int idleTextColor;

    private int countingTextColor;


    /**
     * idleTextColor and countingTextColor stay 0 unless the three-argument constructor is used;
     * 0 leaves the text colour as it is.
     */
    public CodeCountDownTimer(TextView tv) {
        super(TIMEOUT_MS, 1000);
        this.textView = tv;
        // Default idle text when no resource id is passed in.
        textResId = R.string.txt_getMsgCode_validate;
    }

    public CodeCountDownTimer(TextView tv, int idleTextColor, int countingTextColor) {
        this(tv);
        this.idleTextColor = idleTextColor;
        this.countingTextColor = countingTextColor;
    }

    public CodeCountDownTimer(TextView tv, int textResId) {
        super(TIMEOUT_MS, 1000);
        this.textView = tv;
        this.textResId = textResId;
    }

    /**
     * Custom duration and tick interval; the label still shows whole seconds.
     */
    public CodeCountDownTimer(long millisInFuture, long countDownInterval,TextView tv, int textResId) {
        super(millisInFuture, countDownInterval);
        this.textView = tv;
        this.textResId = textResId;
    }

    public void resetButton() {
        if (idleTextColor != 0) {
            textView.setTextColor(idleTextColor);
        }
        if (textView != null) {
            textView.setText(textResId);
            textView.setEnabled(true);
            textView.setBackgroundResource(R.drawable.bg_get_msg_code);
        }
    }

    @Override
    public void onFinish() {
        if (idleTextColor != 0) {
            textView.setTextColor(idleTextColor);
        }
        if (textView != null) {
            textView.setText(textResId);
            textView.setEnabled(true);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (countingTextColor != 0) {
            textView.setTextColor(countingTextColor);
        }
        if (textView != null) {
            textView.setEnabled(false);
            // Whole seconds left, rounded down: 5900 ms left shows "5s".
            textView.setText("重新发送"+millisUntilFinished / 1000 + "s");

        }
    }
}
