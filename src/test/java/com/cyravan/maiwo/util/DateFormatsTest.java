/*
 * Checks the app's date helpers against values built here with a China-locale SimpleDateFormat, so
 * the expected results come from the same default time zone as the helpers and not from fixed
 * epoch numbers. Each case goes either from text to milliseconds and back, or from a start day to
 * a list of day strings. The current-date case formats the present moment twice and compares the
 * two.
 */
package com.cyravan.maiwo.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The date formats of the screens: the price-index periods (DateUtil.listDatesFrom / getDay),
 * the splash ad's end time, the server's millisecond timestamps, and the booking days of
 * BookCarActivity (DateUtils2.getTime).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DateFormatsTest {

    /**
     * Gives the milliseconds of a local date-time string in the default time zone; the helpers are
     * checked against this value instead of a constant, so the asserts hold in any zone.
     */
    private static long millis(String dateTime) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(dateTime).getTime();
    }

    @Test
    public void priceIndexPeriodListsConsecutiveDays() {
        // The list crosses a month end: three days from 2026-02-27 run through 02-28 into 03-01,
        // since 2026 has no February 29th.
        assertEquals(Arrays.asList("2026-02-27", "2026-02-28", "2026-03-01"), DateUtil.listDatesFrom("2026-02-27", 3));
        // The start day counts as the first day, so 15 days from 12-01 end on 12-15 at index 14,
        // and a count of 1 gives the start day alone.
        assertEquals(15, DateUtil.getDay("2026-12-01", 15).size());
        assertEquals("2026-12-15", DateUtil.getDay("2026-12-01", 15).get(14));
        assertEquals(Arrays.asList("2026-12-01"), DateUtil.getDay("2026-12-01", 1));
    }

    @Test
    public void splashEndTimeIsReadToTheSecond() throws Exception {
        // strToDate keeps the seconds, and parseDateTime must give an equal Date for the same
        // text.
        Date end = DateUtil.strToDate("2026-12-16 08:30:15");
        assertEquals(millis("2026-12-16 08:30:15"), end.getTime());
        assertEquals(end, DateUtil.parseDateTime("2026-12-16 08:30:15"));
    }

    @Test
    public void serverTimestampsFormatToMinuteOrPattern() throws Exception {
        // Server timestamps are millisecond counts sent as text; this one is built from a known
        // local time.
        String ts = "" + millis("2026-12-16 08:30:15");
        assertEquals("2026-12-16 08:30", DateUtil.formatTimestamp(ts));
        assertEquals("2026.12.16", DateUtil.formatTimestampWithPattern(ts, "yyyy.MM.dd"));
        assertEquals("2026-12-16", DateUtils2.formatTime(ts, DateUtils2.PATTERN_DATE));
        // An empty timestamp formats to an empty string and does not throw.
        assertEquals("", DateUtils2.formatTime("", DateUtils2.PATTERN_DATE));
        // The long overload takes the same count without parsing text first.
        assertEquals("12-16 08:30", DateUtils2.formatTime(Long.parseLong(ts), DateUtils2.FORMAT_TIME));
    }

    @Test
    public void pickerTextRoundTrips() throws Exception {
        long t = millis("2026-12-16 08:30:00");
        assertEquals("2026-12-16 08:30", DateUtils2.formatMillis(t, true));
        assertEquals("2026-12-16", DateUtils2.formatMillis(t, false));
        assertEquals(t, DateUtils2.parseToMillis("2026-12-16 08:30", true));
        // Text that doesn't match the pattern parses to 0 rather than throwing.
        assertEquals(0, DateUtils2.parseToMillis("16/12/2026", false));
    }

    @Test
    public void bookingDaysSplitIntoDayAndWeekday() throws Exception {
        long t = millis("2026-12-17 10:00:00");
        // DATE_FORMAT_E gives a day and a weekday split by one space; the weekday is compared with
        // the locale's "E" format, not with a fixed string.
        String[] parts = DateUtils2.getTime(t, DateUtils2.DATE_FORMAT_E).split(" ");
        assertEquals(2, parts.length);
        assertEquals("12-17", parts[0]);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        assertEquals(new SimpleDateFormat("E", Locale.CHINA).format(c.getTime()), parts[1]);
        // the appointment sends the first part of getTime: the date alone
        assertEquals("2026-12-17", DateUtils2.getTime(t).split(" ")[0]);
    }

    @Test
    public void nowInAGivenFormat() {
        String expected = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        // Both helpers apply the given pattern to the current time.
        assertEquals(expected, DateUtil.format(new SimpleDateFormat("yyyyMMdd", Locale.CHINA)));
        assertEquals(expected, DateUtil.getCurrentDate(new SimpleDateFormat("yyyyMMdd", Locale.CHINA)));
    }
}
