/*
 * Plain stand-in for com.tencent.qcloud.tim.uikit.utils.DateTimeUtil (the maker's chat UI module):
 * turns a start time as the server sends it into "yyyy-MM-dd HH:mm:ss". Called members only.
 */
package com.tencent.qcloud.tim.uikit.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {

    private static final String OUT = "yyyy-MM-dd HH:mm:ss";
    private static final String[] DATE_TIMES = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm:ss",
            "yyyy/MM/dd HH:mm", "yyyyMMddHHmmss"};
    private static final String[] TIMES = {"HH:mm:ss", "HH:mm", "HH"};

    /**
     * Epoch seconds or milliseconds, a date and time, or a time of day alone (an hour, "HH:mm" or
     * "HH:mm:ss", taken as today);
     * anything else comes back as it was.
     */
    public static String switchCreateTime(String time) {
        if (time == null) {
            return null;
        }
        String value = time.trim();
        SimpleDateFormat out = new SimpleDateFormat(OUT, Locale.CHINA);
        if (value.matches("\\d{9,13}")) {
            long number = Long.parseLong(value);
            return out.format(new Date(value.length() <= 10 ? number * 1000 : number));
        }
        for (String pattern : DATE_TIMES) {
            Date date = parse(pattern, value);
            if (date != null) {
                return out.format(date);
            }
        }
        for (String pattern : TIMES) {
            Date date = parse(pattern, value);
            if (date != null) {
                Calendar clock = Calendar.getInstance();
                clock.setTime(date);
                Calendar today = Calendar.getInstance();
                today.set(Calendar.HOUR_OF_DAY, clock.get(Calendar.HOUR_OF_DAY));
                today.set(Calendar.MINUTE, clock.get(Calendar.MINUTE));
                today.set(Calendar.SECOND, clock.get(Calendar.SECOND));
                today.set(Calendar.MILLISECOND, 0);
                return out.format(today.getTime());
            }
        }
        return time;
    }

    /** The date, if the whole text reads as the pattern. */
    private static Date parse(String pattern, String value) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        Date date = format.parse(value, position);
        return date != null && position.getIndex() == value.length() ? date : null;
    }
}
