package com.cyravan.maiwo.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Millisecond timestamps to and from text, with the patterns the screens show.
 */
public class DateUtils2 {
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String CREATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm";
    public static final String TIME_PATTERN = "yyyy-MM-dd HH:mm";
    public static final String LIST_TIME_PATTERN = "yyyy-MM-dd HH:mm";
    public static final String UPDATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";
    public static final String ORDER_STATUS_TIME_FORMAT = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_TIME = "MM-dd HH:mm";
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String PATTERN_DATE = "yyyy-MM-dd";
    public static final String FORMAT_DATE = "yyyy-MM-dd";
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String CAR_TIME_PATTERN = "yyyy-MM-dd";
    public static final String VALIDITY_DATE_FORMAT = "yyyy.MM.dd";

    /** The picker's patterns: with the time of day, or the date alone. */
    private static final String PICKER_DATE_TIME = "yyyy-MM-dd HH:mm";
    private static final String PICKER_DATE = "yyyy-MM-dd";

    private static SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.CHINA);

    /** The signing time of a request, in milliseconds. */
    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /** Sets the pattern that format(long) uses. */
    public static void setDateFormat(SimpleDateFormat format) {
        dateFormat = format;
    }

    public static String format(long millis) {
        return dateFormat.format(new Date(millis));
    }

    /** Month-day and weekday, split by one space: "12-17 周四". */
    public static final String DATE_FORMAT_E = "MM-dd E";

    /** Date and time, split by one space: "2026-12-17 10:30:00". */
    public static String getTime(long millis) {
        return formatTime(millis, DEFAULT_PATTERN);
    }

    public static String getTime(long millis, String pattern) {
        return formatTime(millis, pattern);
    }

    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * The server's text timestamps hold milliseconds; blank or non-numeric text formats to "".
     */
    public static String formatTime(String millis, String pattern) {
        if (TextUtils.isEmpty(millis)) {
            return "";
        }
        try {
            return formatTime(Long.parseLong(millis.trim()), pattern);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static String format(long millis, String pattern) {
        return formatTime(millis, pattern);
    }

    public static String format(String millis, String pattern) {
        return formatTime(millis, pattern);
    }

    public static String formatDate(long millis, String pattern) {
        return formatTime(millis, pattern);
    }

    public static String formatDate(String millis, String pattern) {
        return formatTime(millis, pattern);
    }

    public static String formatMillis(long millis, String pattern) {
        return formatTime(millis, pattern);
    }

    public static String millisToString(long millis, String pattern) {
        return formatTime(millis, pattern);
    }

    public static String formatWithPattern(long millis, String pattern) {
        return formatTime(millis, pattern);
    }

    /** "yyyy-MM-dd HH:mm" when showTime, else "yyyy-MM-dd". */
    public static String formatMillis(long millis, boolean showTime) {
        return formatTime(millis, showTime ? PICKER_DATE_TIME : PICKER_DATE);
    }

    /**
     * Reads text in the picker's pattern ("yyyy-MM-dd HH:mm" when showTime, else "yyyy-MM-dd");
     * text that does not parse gives 0.
     */
    public static long parseToMillis(String text, boolean showTime) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return new SimpleDateFormat(showTime ? PICKER_DATE_TIME : PICKER_DATE, Locale.CHINA)
                    .parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static long stringToMillis(String text, boolean showTime) {
        return parseToMillis(text, showTime);
    }
}
