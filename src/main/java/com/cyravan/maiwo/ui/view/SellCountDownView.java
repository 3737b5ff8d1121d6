/*
 * Shows a countdown in days, hours, minutes and seconds, refreshed every 100 ms by a
 * CountDownTimer from the remaining time given to setRemainTimes. The end moment is kept on the
 * SystemClock.elapsedRealtime clock, so detaching the view drops the timer and reattaching starts
 * a new one from the time still left. Each tick splits the remaining milliseconds into the four
 * units and writes them to the bound text views.
 */
package com.cyravan.maiwo.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyravan.maiwo.R;

public class SellCountDownView extends FrameLayout {
    @BindView(R.id.hours)
    TextView mHours;
    @BindView(R.id.minutes)
    TextView mMinutes;
    @BindView(R.id.seconds)
    TextView mSeconds;
    @BindView(R.id.day)
    TextView day;

    @BindView(R.id.hours_text)
    TextView mHoursText;
    @BindView(R.id.minutes_text)
    TextView mMinutesText;

    /**
     * The value last passed to setRemainTimes; ticks do not update it, so getRemainTimes returns
     * that value, not the live remaining time.
     */
    private long remainMillis;//剩余毫秒数
    private long days;
    private long hours;
    private long minutes;
    private long seconds;

    private CountDownTimer countDownTimer;
    /**
     * The moment the countdown ends on the elapsedRealtime clock, which keeps counting through
     * sleep and ignores changes to wall-clock time.
     */
    private long endTime;

    public SellCountDownView(@NonNull Context context) {
        this(context, null);
    }

    public SellCountDownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SellCountDownView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_sell_count_down_layout, this, true);
        ButterKnife.bind(this);
    }

    private void updateViews() {
        // Hours, minutes and seconds are zero-padded to two digits; days are not padded.
        mHours.setText(hours < 10 ? ("0" + hours) : (hours + ""));
        mMinutes.setText(minutes < 10 ? ("0" + minutes) : (minutes + ""));
        mSeconds.setText(seconds < 10 ? ("0" + seconds) : (seconds + ""));
        day.setText(days + "天");
    }

    public long getRemainTimes() {
        return remainMillis;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs only when no timer is active, so a timer that setRemainTimes started before attach
        // is kept. If the end has already passed, nothing is updated.
        if (countDownTimer == null) {
            long left = endTime - SystemClock.elapsedRealtime();
            if (left > 0) {
                updateCountDown(left);
                startCountDown(left);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Nulling the timer lets onAttachedToWindow start a new one on reattach.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void setColor(String time_color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. The
        // number boxes get the colour as background and the two labels as text colour.
        mHours.setBackgroundColor(Color.parseColor(time_color));
        mMinutes.setBackgroundColor(Color.parseColor(time_color));
        mSeconds.setBackgroundColor(Color.parseColor(time_color));
        day.setBackgroundColor(Color.parseColor(time_color));
        mHoursText.setTextColor(Color.parseColor(time_color));
        mMinutesText.setTextColor(Color.parseColor(time_color));
    }

    public void setRemainTimes(long remainMillis) {
        this.remainMillis = remainMillis;
        // endTime is fixed before the display and the timer start, so a later reattach resumes
        // toward the same end.
        endTime = SystemClock.elapsedRealtime() + remainMillis;
        updateCountDown(remainMillis);
        // The old timer is cancelled so two timers never write to the same views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        startCountDown(remainMillis);
    }

    private void startCountDown(long millis) {
        // Ticks every 100 ms; onFinish does nothing, so the display keeps the value from the last
        // tick.
        countDownTimer = new CountDownTimer(millis, 100) {
            @Override
            public void onTick(long l) {
                updateCountDown(l);
            }

            @Override
            public void onFinish() {
            }
        };
        countDownTimer.start();
    }

    private void updateCountDown(long remainMillis) {
        // Each unit is the total in that unit minus the larger units already counted. For
        // 90,061,000 ms this gives 1 day, 25 - 24 = 1 hour, 1501 - 1440 - 60 = 1 minute and 90061
        // - 86400 - 3600 - 60 = 1 second.
        days = remainMillis / (24 * 60 * 60 * 1000);
        hours = remainMillis / (60 * 60 * 1000) - days * 24;
        minutes = remainMillis / (60 * 1000) - days * 24 * 60 - hours * 60;
        seconds = remainMillis / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60;
        updateViews();
    }
}
