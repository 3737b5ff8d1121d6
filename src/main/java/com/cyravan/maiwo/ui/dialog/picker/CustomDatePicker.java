/*
 * Keeps one Calendar, selected, as the moment being edited and mirrors it into five NumberPicker
 * wheels whose ranges depend on the bounds. Every wheel change runs readWheels, clampSelected and
 * fillWheels in that order: the wheels are copied into selected, the result is pulled back into
 * [beginTime, endTime], and each wheel's range and value are rebuilt from it. show seeds selected
 * from a timestamp and fills the wheels before opening, and confirm reads and clamps once more
 * before reporting the milliseconds.
 */
package com.cyravan.maiwo.ui.dialog.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cyravan.maiwo.R;

import java.util.Calendar;

/**
 * Bottom date picker limited to [beginTime, endTime] (milliseconds). Year, month and day wheels
 * (canShowYear/Month/Day put the unit 年/月/日 after their numbers), with hour and minute wheels
 * when precise time is on. Confirm hands the chosen moment to the
 * listener and closes. The show... / setSelected... calls open it on a given moment (clamped to
 * the range).
 */
public class CustomDatePicker {

    private final Context context;
    private final DateSelectListener listener;
    private final long beginTime;
    private final long endTime;
    private Dialog dialog;
    private NumberPicker yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;
    private boolean canShowPreciseTime = false;
    private boolean scrollLoop = true;
    private boolean canShowAnim = true;
    private boolean canShowYear = true;
    private boolean canShowMonth = true;
    private boolean canShowDay = true;
    /**
     * The bounds are kept as Calendars too, so their year, month, day, hour and minute fields can
     * be compared with the selection's.
     */
    private final Calendar begin = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    /**
     * Seconds and milliseconds come from the timestamp given to show, or from a bound after a
     * clamp; the wheels never set them.
     */
    private final Calendar selected = Calendar.getInstance();

    public CustomDatePicker(Context context, DateSelectListener listener, long beginTime, long endTime) {
        this.context = context;
        this.listener = listener;
        this.beginTime = beginTime;
        this.endTime = endTime;
        begin.setTimeInMillis(beginTime);
        end.setTimeInMillis(endTime);
        // The dialog and its wheels exist from construction on, so setCancelable works before the
        // first show.
        initDialog();
    }

    private void initDialog() {
        dialog = new Dialog(context, R.style.BottomOptionsDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_date_picker);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        yearPicker = (NumberPicker) dialog.findViewById(R.id.np_year);
        monthPicker = (NumberPicker) dialog.findViewById(R.id.np_month);
        dayPicker = (NumberPicker) dialog.findViewById(R.id.np_day);
        hourPicker = (NumberPicker) dialog.findViewById(R.id.np_hour);
        minutePicker = (NumberPicker) dialog.findViewById(R.id.np_minute);
        // One listener serves all five wheels, since a change in any of them can narrow the ranges
        // of those below it.
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readWheels();
                clampSelected();
                fillWheels();
            }
        };
        yearPicker.setOnValueChangedListener(onChange);
        monthPicker.setOnValueChangedListener(onChange);
        dayPicker.setOnValueChangedListener(onChange);
        hourPicker.setOnValueChangedListener(onChange);
        minutePicker.setOnValueChangedListener(onChange);
        ((TextView) dialog.findViewById(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ((TextView) dialog.findViewById(R.id.tv_sure)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wheels are read again so the reported moment matches them even when no
                // change event has fired since show.
                readWheels();
                clampSelected();
                if (listener != null) {
                    listener.onDateSelected(selected.getTimeInMillis());
                }
                dialog.dismiss();
            }
        });
    }

    private void readWheels() {
        int day = dayPicker.getValue();
        // The day is set to 1 before year and month change, so 31 March moved to February does not
        // roll into March; the day is then capped at the month's length, so 31 with February 2023
        // gives 28.
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(Calendar.YEAR, yearPicker.getValue());
        selected.set(Calendar.MONTH, monthPicker.getValue() - 1);
        selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (canShowPreciseTime) {
            selected.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
            selected.set(Calendar.MINUTE, minutePicker.getValue());
        }
    }

    private void clampSelected() {
        // Compares whole instants, so a day picked before beginTime jumps to beginTime, hour and
        // minute included.
        if (selected.getTimeInMillis() < beginTime) {
            selected.setTimeInMillis(beginTime);
        } else if (selected.getTimeInMillis() > endTime) {
            selected.setTimeInMillis(endTime);
        }
    }

    /**
     * These checks cascade: each also requires every larger field to match, so sameHour means the
     * same year, month, day and hour as the bound.
     */
    private boolean sameYear(Calendar c) {
        return selected.get(Calendar.YEAR) == c.get(Calendar.YEAR);
    }

    private boolean sameMonth(Calendar c) {
        return sameYear(c) && selected.get(Calendar.MONTH) == c.get(Calendar.MONTH);
    }

    private boolean sameDay(Calendar c) {
        return sameMonth(c) && selected.get(Calendar.DAY_OF_MONTH) == c.get(Calendar.DAY_OF_MONTH);
    }

    private boolean sameHour(Calendar c) {
        return sameDay(c) && selected.get(Calendar.HOUR_OF_DAY) == c.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Sets each wheel's range from the bounds and the wheels above it, then its value.
     */
    private void fillWheels() {
        setWheel(yearPicker, begin.get(Calendar.YEAR), end.get(Calendar.YEAR), selected.get(Calendar.YEAR));
        // A wheel is limited by the begin or end field only while every wheel above it sits on
        // that bound; for bounds 15 May 2020 and 10 March 2022 with 2020 selected, the month wheel
        // runs 5 to 12.
        setWheel(monthPicker, sameYear(begin) ? begin.get(Calendar.MONTH) + 1 : 1,
                sameYear(end) ? end.get(Calendar.MONTH) + 1 : 12, selected.get(Calendar.MONTH) + 1);
        // Away from the end bound the day wheel runs to the length of the selected month, so its
        // top moves between 28 and 31 as year and month change.
        setWheel(dayPicker, sameMonth(begin) ? begin.get(Calendar.DAY_OF_MONTH) : 1,
                sameMonth(end) ? end.get(Calendar.DAY_OF_MONTH) : selected.getActualMaximum(Calendar.DAY_OF_MONTH),
                selected.get(Calendar.DAY_OF_MONTH));
        setWheel(hourPicker, sameDay(begin) ? begin.get(Calendar.HOUR_OF_DAY) : 0,
                sameDay(end) ? end.get(Calendar.HOUR_OF_DAY) : 23, selected.get(Calendar.HOUR_OF_DAY));
        setWheel(minutePicker, sameHour(begin) ? begin.get(Calendar.MINUTE) : 0,
                sameHour(end) ? end.get(Calendar.MINUTE) : 59, selected.get(Calendar.MINUTE));
        // Formatters and visibility are reapplied on each fill, so unit and precise-time flags set
        // after construction show on the next show or wheel change.
        yearPicker.setFormatter(unitFormatter(canShowYear ? "年" : ""));
        monthPicker.setFormatter(unitFormatter(canShowMonth ? "月" : ""));
        dayPicker.setFormatter(unitFormatter(canShowDay ? "日" : ""));
        hourPicker.setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
        minutePicker.setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
    }

    private static NumberPicker.Formatter unitFormatter(final String unit) {
        return new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // Pads to two digits before the unit, so 5 with unit 月 shows 05月.
                return (value < 10 ? "0" + value : String.valueOf(value)) + unit;
            }
        };
    }

    private void setWheel(NumberPicker picker, int min, int max, int value) {
        // Narrow the range in an order that never leaves min above max.
        picker.setMinValue(Math.min(min, picker.getMinValue()));
        // Going from 5..12 to 1..3, the minimum first drops to 1, then the maximum to 3, then the
        // minimum is set to 1.
        picker.setMaxValue(max);
        picker.setMinValue(min);
        // Puts the value inside the new range; min 5, max 12 and value 3 give 5.
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setWrapSelectorWheel(scrollLoop);
    }

    /**
     * Opens the picker on timestamp (moved into the range).
     */
    public void show(long timestamp) {
        // Any timestamp is accepted; one outside the range opens on beginTime or endTime,
        // whichever it passed.
        selected.setTimeInMillis(timestamp);
        clampSelected();
        fillWheels();
        // The entry animation plays on the window's decor view only when canShowAnim is set and
        // the window exists.
        if (canShowAnim && dialog.getWindow() != null) {
            dialog.getWindow().getDecorView().startAnimation(
                    AnimationUtils.loadAnimation(context, R.anim.dd_menu_in));
        }
        dialog.show();
    }

    /**
     * Both setSelectedTime and setSelectedDate open the dialog, since they forward to show.
     */
    public void setSelectedTime(long timestamp) {
        show(timestamp);
    }

    public void setSelectedDate(long timestamp) {
        show(timestamp);
    }

    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        this.canShowPreciseTime = canShowPreciseTime;
    }

    public void setShowTime(boolean showTime) {
        setCanShowPreciseTime(showTime);
    }

    public boolean getScrollLoop() {
        return scrollLoop;
    }

    public void setScrollLoop(boolean scrollLoop) {
        // setWheel applies this to each wheel, so it takes effect on the next fill.
        this.scrollLoop = scrollLoop;
    }

    public void setIsLoop(boolean loop) {
        setScrollLoop(loop);
    }

    public void setLoop(boolean loop) {
        setScrollLoop(loop);
    }

    public void setCanShowAnim(boolean canShowAnim) {
        this.canShowAnim = canShowAnim;
    }

    public void setShowAnim(boolean showAnim) {
        setCanShowAnim(showAnim);
    }

    public boolean getCanShowYear() {
        return canShowYear;
    }

    public void setCanShowYear(boolean canShowYear) {
        this.canShowYear = canShowYear;
    }

    public boolean getCanShowMonth() {
        return canShowMonth;
    }

    public void setCanShowMonth(boolean canShowMonth) {
        this.canShowMonth = canShowMonth;
    }

    public boolean getCanShowDay() {
        return canShowDay;
    }

    public void setCanShowDay(boolean canShowDay) {
        this.canShowDay = canShowDay;
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    /**
     * After destroy the dialog is null, so show and setCancelable must not be called again.
     */
    public void destroy() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public interface DateSelectListener {
        void onDateSelected(long timestamp);
    }
}
