/*
 * Formats dates for display. Server timestamps arrive as strings of Unix seconds; they are
 * trimmed, converted to milliseconds and formatted with a new SimpleDateFormat in the default
 * locale and time zone. Other helpers format Date values or give a month's first and last day as
 * yyyy-MM-dd.
 */
package shop.wlxyc.com.wlxycshop.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具，服务器时间为字符串形式的Unix秒
 */
public class DateUtils {

    private static String format(String pattern, Date date) {
        // A new instance on every call means no formatter state is shared between threads.
        return new SimpleDateFormat(pattern).format(date);
    }

    private static Date fromSeconds(String seconds) {
        // Seconds times 1000 gives milliseconds, e.g. "1500000000" becomes 1500000000000L; a null
        // string throws NullPointerException and a non-numeric one throws NumberFormatException.
        return new Date(Long.parseLong(seconds.trim()) * 1000L);
    }

    public static String TimeStamp2Date(String seconds) {
        return format("yyyy-MM-dd HH:mm:ss", fromSeconds(seconds));
    }

    public static String TimeStamp2ChinaDate(String seconds) {
        return format("yyyy年MM月dd日  HH:mm:ss", fromSeconds(seconds));
    }

    public static String getDay(Date date) {
        return format("yyyy-MM-dd", date);
    }

    public static String getTimeShort(Date date) {
        return format("HH:mm", date);
    }

    public static String getYear(Date date) {
        return format("yyyy", date);
    }

    public static String getMonth(Date date) {
        // Pattern M has no leading zero, so March gives "3".
        return format("M", date);
    }

    /**
     * @param month 0开始的月份
     */
    public static String getFirstDayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() removes the current time of day, so the date is taken at midnight and no field
        // from now leaks in.
        calendar.clear();
        calendar.set(year, month, 1);
        return getDay(calendar.getTime());
    }

    /**
     * @param month 0开始的月份
     */
    public static String getLastDayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        // getActualMaximum accounts for month length and leap years, e.g. a leap-year February
        // gives day 29.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return getDay(calendar.getTime());
    }
}
