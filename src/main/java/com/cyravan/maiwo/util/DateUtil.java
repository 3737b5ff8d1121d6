/*
 * Converts between date text, Date objects and epoch-millisecond strings with SimpleDateFormat.
 * Each call builds a new formatter that uses the device's default time zone and locale, so no
 * formatter state is shared. getDay, strToDate and getCurrentDate forward to other methods, and
 * listDatesFrom expands a start date into a run of consecutive days.
 */
package com.cyravan.maiwo.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtil {
    public final static String DATE_FORMAT = "yyyy-MM-dd";
    public final static String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Returns startDate as given, followed by each following day formatted as yyyy-MM-dd. A
     * totalDays of 0 or 1 gives only startDate; 3 gives startDate and the next two days.
     */
    public static List<String> listDatesFrom(String startDate,int totalDays){
        List<String> lDate=new ArrayList<String>();
        lDate.add(startDate);//把开始日期加入
        Calendar calendar = Calendar.getInstance();
        Date date=null;
        try {
            date=new SimpleDateFormat("yy-MM-dd").parse(startDate);
        } catch (ParseException e) {
            // An unparseable start date fails at once with IllegalArgumentException, carrying the
            // ParseException as its cause.
            throw new IllegalArgumentException("Unparseable start date: " + startDate, e);
        }
        calendar.setTime(date);
        // Runs totalDays-1 times because startDate is already in the list; Calendar.add carries
        // over month and year ends.
        for(int i=0;i<totalDays-1;i++){
            calendar.add(Calendar.DATE, 1);//增加一天，默认的日期相加。
            lDate.add(new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
        }
        return lDate;
    }


    /**
     * 将字符串转换为日期。
     *
     * @param dateString 目标字符串
     * @return
     */
    public final static Date parseDateTime(String dateString) {
        // On a failed or null parse, the error is printed and the current time is returned, so the
        // result alone cannot show that parsing failed.
        DateFormat dateFormat = new SimpleDateFormat(DATE_TIME_FORMAT);
        Date tmpDate = new Date();
        try {
            tmpDate = dateFormat.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tmpDate;
    }

    /**
     * 默认年月日时分：yyyy-MM-dd HH:mm
     *
     * @param timestamp 时间戳
     * @return
     */
    public static String formatTimestamp(String timestamp) {
        return formatTimestampWithPattern(timestamp, "");
    }


    /**
     * 根据指定格式返回时间
     *
     * @param timestamp 时间戳
     * @param pattern   指定格式
     * @return
     */
    public static String formatTimestampWithPattern(String timestamp, String pattern) {
        String result = "";
        // timestamp must be epoch milliseconds in decimal text; a non-numeric or null string
        // throws NumberFormatException, which is not caught here.
        Date dateTime = new Date(Long.parseLong(timestamp));
        // An empty or null pattern selects yyyy-MM-dd HH:mm.
        if (TextUtils.isEmpty(pattern)) {//默认格式
            result = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(dateTime);
        } else {//自定义格式
            // A malformed pattern makes SimpleDateFormat throw IllegalArgumentException.
            result = new SimpleDateFormat(pattern).format(dateTime);
        }
        return result;
    }

    /** The totalDays dates from startDate on, as {@link #listDatesFrom(String, int)}. */
    public static List<String> getDay(String startDate, int totalDays) {
        return listDatesFrom(startDate, totalDays);
    }

    /** yyyy-MM-dd HH:mm:ss text to a Date, as {@link #parseDateTime(String)}. */
    public static Date strToDate(String dateString) {
        return parseDateTime(dateString);
    }

    /** The current time in the given format. */
    public static String format(SimpleDateFormat format) {
        return format.format(new Date());
    }

    public static String getCurrentDate(SimpleDateFormat format) {
        return format(format);
    }

    /**
     * 将当前时间转换为字符串。
     *
     * @return
     */
    public final static String getCurrentDateTime() {
        Date date = new Date();
        DateFormat dateFormat = new SimpleDateFormat(DATE_TIME_FORMAT);
        return dateFormat.format(date);
    }
}
