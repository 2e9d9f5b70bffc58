/*
 * Converts between Unix timestamps in seconds, date strings and readable Chinese phrases. Each
 * method stands alone and builds its own SimpleDateFormat, so no formatter is shared between
 * calls. Formatting and parsing use the device's default time zone. The millisecond constants set
 * the thresholds for the relative "ago" phrases.
 */
package com.norvilor.warmtopline.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    private static final long year = 32140800000L;
    private static final long month = 2678400000L;
    private static final long day = 86400000L;
    private static final long hour = 3600000L;
    private static final long minute = 60000L;

    /**
     * 把时间戳转化为时间格式
     */
    public static String TimeStamp2Date(String number) {
        String format = "yyyy-MM-dd HH:mm:ss";// 注意字母y不能大写。
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(format, Locale.CHINA);
        // The argument is in seconds, and multiplying by 1000 gives the milliseconds that Date
        // expects. A non-numeric string throws NumberFormatException out of this method.
        Long times = Long.parseLong(number) * 1000;
        String date = sdf.format(new java.util.Date(times));
        return date;
    }

    /**
     * 把时间戳转化为时间格式
     */
    public static String TimeStamp3Date(String number) {
        String format = "yyyy-MM-dd";// 注意字母y不能大写。
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(format, Locale.CHINA);
        // This is the same seconds-to-milliseconds step as TimeStamp2Date, but only the year,
        // month and day are printed.
        Long times = Long.parseLong(number) * 1000;
        String date = sdf.format(new java.util.Date(times));
        return date;
    }

    /**
     * The argument is split into days, hours, minutes and seconds by integer division. For
     * example, 93784 gives second 4, minute 1563 % 60 = 3, hour 26 % 24 = 2 and day 1, so the
     * result is 剩余付款时间:1天2小时3分4秒.
     */
    public static String getTimeToDate(int time) {
        int second = time % 60;
        int minute = time / 60 % 60;
        int hour = time / 60 / 60 % 24;
        int day = time / 60 / 60 / 24;
        return "剩余付款时间:" + day + "天" + hour + "小时" + minute + "分" + second + "秒";
    }

    /**
     * 将字符串转为时间戳
     */
    public static String getTimeStamp(String user_time) {
        String withTimeString = null;
        try {
            String re_time = "yyyy-MM-dd";
            SimpleDateFormat d = new SimpleDateFormat(re_time, Locale.CHINA);
            Date d1 = d.parse(user_time);
            // The millisecond value divided by 1000 gives the seconds. A parse
            // failure returns null.
            withTimeString = String.valueOf(d1.getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
            withTimeString = null;
        }
        return withTimeString;
    }

    /**
     * @param user_time
     * @return 时间戳
     */
    public static long getTimeStamp2(String user_time) {
        // Unlike getTimeStamp, this returns milliseconds rather than seconds, and it returns 0
        // instead of null when the text does not parse.
        Long withTimeString = 0L;
        try {
            String re_time = "yyyy-MM-dd HH:mm:ss";
            SimpleDateFormat d = new SimpleDateFormat(re_time, Locale.CHINA);
            Date d1 = d.parse(user_time);
            withTimeString = (d1.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return withTimeString;
    }

    public static String getTimeAgo(long timestamp) {
        // The argument is in seconds. The checks run from the largest unit down and use strict
        // comparisons. For example, 90 seconds ago gives 90000 ms, which is above minute, so the
        // result is 1分钟前. Exactly 60000 ms, or a timestamp in the future that makes the difference
        // negative, falls through to 刚刚.
        long time = System.currentTimeMillis() - timestamp * 1000;
        if (time > year) {
            return (time / year) + "年前";
        }
        if (time > month) {
            return (time / month) + "月前";
        }
        if (time > day) {
            return (time / day) + "天前";
        }
        if (time > hour) {
            return (time / hour) + "小时前";
        }
        if (time > minute) {
            return (time / minute) + "分钟前";
        }
        return "刚刚";
    }
    public static String getTimeAgo2(long timestamp) {
        // This uses the same ladder as getTimeAgo, but the timestamp is already in milliseconds,
        // so no scaling is applied.
        long time = System.currentTimeMillis() - timestamp;
        if (time > year) {
            return (time / year) + "年前";
        }
        if (time > month) {
            return (time / month) + "月前";
        }
        if (time > day) {
            return (time / day) + "天前";
        }
        if (time > hour) {
            return (time / hour) + "小时前";
        }
        if (time > minute) {
            return (time / minute) + "分钟前";
        }
        return "刚刚";
    }

}
