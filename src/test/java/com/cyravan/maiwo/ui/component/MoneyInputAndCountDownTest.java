/*
 * Drives the price input filter and the two count-down views inside a Robolectric application.
 * Keystrokes go one character at a time into an EditText whose only filter is a
 * DecimalInputFilter. The timers' static formatters are checked on their own, and their onTick and
 * onFinish are called by hand to write into a plain TextView, so no timer is started and no test
 * waits on real time.
 */
package com.cyravan.maiwo.ui.component;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.text.InputFilter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The rules the price inputs (DecimalInputFilter) and the find-car / group-buy count-downs
 * (CarCountDownTimer, GroupBuyCounter) carry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MoneyInputAndCountDownTest {

    /**
     * Each case gets a fresh field, so no text carries over between assertions; the tests show the
     * int is how many digits may follow the point, since 2 keeps "12.34" and 0 drops the point.
     */
    private EditText moneyInput(int decimals) {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.setFilters(new InputFilter[]{new DecimalInputFilter(decimals)});
        return editText;
    }

    /**
     * Inserts at the cursor one character at a time, so the filter judges each key against the
     * text already kept, as typing does; the returned string is what the filters let through.
     */
    private String type(EditText editText, String keys) {
        for (char c : keys.toCharArray()) {
            editText.getText().insert(editText.getSelectionEnd(), String.valueOf(c));
        }
        return editText.getText().toString();
    }

    @Test
    public void moneyInputKeepsTwoDecimalsAndOnePoint() {
        assertEquals("12.34", type(moneyInput(2), "12.345"));
        // A second point is refused, so "1..5" keeps a single point.
        assertEquals("1.5", type(moneyInput(2), "1..5"));
        // A leading point gets a zero in front: ".5" becomes "0.5".
        assertEquals("0.5", type(moneyInput(2), ".5"));
        // With no decimals allowed the point is dropped and the digits run together, so "1.5"
        // gives "15".
        assertEquals("15", type(moneyInput(0), "1.5"));
        // Letters and the minus sign are refused and only the digits stay.
        assertEquals("120", type(moneyInput(2), "1a2-0"));
    }

    @Test
    public void moneyInputStillDeletes() {
        EditText editText = moneyInput(2);
        type(editText, "9.99");
        // Deleting "99" from "9.99" leaves "9.", so a removal passes even when it leaves a bare
        // point.
        editText.getText().delete(2, 4);
        assertEquals("9.", editText.getText().toString());
    }

    @Test
    public void findCarCountDownShowsDaysHoursMinutesSecondsAndEnd() {
        // 90061000 ms is 86400000 (one day) + 3600000 (one hour) + 60000 (one minute) + 1000 (one
        // second); the next line shows the day part is left out when it is zero.
        assertEquals("剩余 1天01时01分01秒", CarCountDownTimer.formatLeftTime(90061000L));
        assertEquals("剩余 00时01分30秒", CarCountDownTimer.formatLeftTime(90000L));
        TextView textView = new TextView(RuntimeEnvironment.getApplication());
        CarCountDownTimer timer = new CarCountDownTimer(3600 * 1000L, 1000L, textView);
        // The tick is given 3599 s left, and the text it writes is read straight back from the
        // view.
        timer.onTick(3599 * 1000L);
        assertEquals("剩余 00时59分59秒", textView.getText().toString());
        timer.onFinish();
        assertEquals("寻车已结束", textView.getText().toString());
    }

    @Test
    public void groupBuyCountDownShowsClockAndEnd() {
        // The same split as the find-car timer, but written as a clock with colons and no space
        // after 剩 when there is a day part.
        assertEquals("剩1天 01:01:01", GroupBuyCounter.formatLeftTime(90061000L));
        assertEquals("剩 00:01:30", GroupBuyCounter.formatLeftTime(90000L));
        TextView textView = new TextView(RuntimeEnvironment.getApplication());
        GroupBuyCounter counter = new GroupBuyCounter(5000L, 1000L, textView);
        counter.onTick(4000L);
        assertEquals("剩 00:00:04", textView.getText().toString());
        counter.onFinish();
        assertEquals("已结束", textView.getText().toString());
    }
}
