/*
 * Tests that TimeUtils and CusTimeUtils turn server times in "yyyy-MM-dd HH:mm:ss" form into
 * millis, trimmed text, elapsed hour slots and relative labels. Inputs are built with Calendar or
 * the text helper in the default zone, so the expected values hold on any machine's time zone.
 */
package com.dorrivik.wujigou.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The time conversions the countdowns, the flash-sale slots and the message list rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeRulesTest {

    /**
     * Formats with the same pattern, locale and zone the utilities parse, so times relative to now
     * read back as the same instant.
     */
    private static String text(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }

    @Test
    public void serverTimesToMillis() {
        Calendar c = Calendar.getInstance();
        // Zeroes every field, milliseconds included, so the expected value is exactly 10:00:00.000
        // local time.
        c.clear();
        c.set(2021, Calendar.JUNE, 1, 10, 0, 0);
        assertEquals(c.getTimeInMillis(), TimeUtils.string2Millis("2021-06-01 10:00:00"));
        assertEquals(c.getTimeInMillis(), TimeUtils.getDate("2021-06-01 10:00:00", 0, 1000).getTime());
        // Seconds are dropped: "10:00:05" shows as "10:00".
        assertEquals("2021-06-01 10:00", TimeUtils.getTime("2021-06-01 10:00:05"));
        assertEquals("", TimeUtils.getTime(null));
        // The countdown callers catch the failure and show no countdown.
        try {
            // Slashes and no time of day don't match the pattern, so this must throw
            // IllegalArgumentException; fail() runs if it returns.
            TimeUtils.string2Millis("2021/06/01");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void flashSaleSlotIsCurrentWithinItsHour() {
        long now = System.currentTimeMillis();
        // With a one-hour unit, 30 minutes since the start gives 0 whole hours and 90 minutes
        // gives 1; a start two hours ahead gives a negative count.
        assertEquals(0, TimeUtils.getTimeSpanByNow(text(now - 30 * 60000L), 3600000));
        assertEquals(1, TimeUtils.getTimeSpanByNow(text(now - 90 * 60000L), 3600000));
        assertTrue(TimeUtils.getTimeSpanByNow(text(now + 2 * 3600000L), 3600000) < 0);
    }

    @Test
    public void messageTimesReadRelativeToNow() {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", CusTimeUtils.smartTime(text(now - 10000)));
        assertEquals("5分钟前", CusTimeUtils.smartTime(text(now - 5 * 60000L - 1000)));
        // Yesterday at 12:30, keeping the current seconds, which the label doesn't show.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        yesterday.set(Calendar.HOUR_OF_DAY, 12);
        yesterday.set(Calendar.MINUTE, 30);
        assertEquals("昨天 12:30", CusTimeUtils.smartTime(text(yesterday.getTimeInMillis())));
        // Times before yesterday show the full date down to minutes.
        assertEquals("2019-03-04 05:06", CusTimeUtils.smartTime("2019-03-04 05:06:07"));
        assertEquals("", CusTimeUtils.smartTime(null));
    }
}
