package com.dorrivik.wujigou.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Conversions between the server's time text ("yyyy-MM-dd HH:mm:ss", local time) and
 * milliseconds, for the countdowns and the "is the sale running" checks.
 */
public final class TimeUtils {

    /**
     * The pattern every time field of the server uses.
     */
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static final String SHOW_PATTERN = "yyyy-MM-dd HH:mm";

    private TimeUtils() {
    }

    /**
     * "2021-06-01 10:00:00" to its epoch milliseconds. Text that does not match the pattern (or is
     * empty) throws IllegalArgumentException; the countdown callers catch it and show no countdown.
     */
    public static long string2Millis(String time) {
        return parse(time).getTime();
    }

    /**
     * Same conversion as string2Millis, used where a start/end pair is checked against now.
     */
    public static long formatDate(String time) {
        return string2Millis(time);
    }

    public static Date getNowDate() {
        return new Date();
    }

    /**
     * The time shifted by timeSpan units of unit milliseconds, e.g. (t, 0, 1000) is t itself and
     * (t, 2, 3600000) is two hours later.
     */
    public static Date getDate(String time, long timeSpan, int unit) {
        return new Date(string2Millis(time) + timeSpan * unit);
    }

    /**
     * Whole units of unit milliseconds that have passed from time until now, rounded toward zero;
     * negative for a time still ahead. With unit 3600000 a start 30 minutes ago gives 0, one 90
     * minutes ago gives 1.
     */
    public static long getTimeSpanByNow(String time, int unit) {
        return (System.currentTimeMillis() - string2Millis(time)) / unit;
    }

    /**
     * The stored time shown to the minute: "2021-06-01 10:00:05" gives "2021-06-01 10:00". Other
     * text is shown unchanged, and null as "".
     */
    public static String getTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            return new SimpleDateFormat(SHOW_PATTERN, Locale.getDefault()).format(parse(time));
        } catch (IllegalArgumentException e) {
            return time;
        }
    }

    static Date parse(String time) {
        if (TextUtils.isEmpty(time)) {
            throw new IllegalArgumentException("empty time");
        }
        SimpleDateFormat format = new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault());
        format.setLenient(false);
        try {
            return format.parse(time.trim());
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a time: " + time, e);
        }
    }
}
