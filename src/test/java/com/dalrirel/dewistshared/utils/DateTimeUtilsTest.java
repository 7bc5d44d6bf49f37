/*
 * Checks that a Date written as ISO 8601 text, with milliseconds and a "Z" or ±hh:mm offset,
 * parses back to the same instant, and that text that cannot be parsed gives null. It also checks
 * that isSameDay compares calendar year and day rather than the time between the two dates.
 */
package com.dalrirel.dewistshared.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;

/**
 * Chat message dates are written and read back as ISO 8601 text.
 */
public class DateTimeUtilsTest {

    @Test
    public void isoTextRoundTripsToTheSameInstant() {
        // The trailing 123 checks that milliseconds survive the round trip.
        Date now = new Date(1556713800123L);

        String text = DateTimeUtils.formatDateTimeToISO8601(now);

        // Passing the text as the assertion message shows what was produced when the pattern
        // fails.
        assertTrue(text, text.matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d\\.\\d{3}([+-]\\d\\d:\\d\\d|Z)"));
        assertEquals(now, DateTimeUtils.getDateFromISO8601(text));
        assertEquals(new Date(1556713800000L), DateTimeUtils.getDateFromISO8601("2019-05-01T12:30:00.000Z"));
        assertNull(DateTimeUtils.getDateFromISO8601("yesterday"));
    }

    @Test
    public void sameDayComparesCalendarDaysNotHours() {
        Calendar lateEvening = Calendar.getInstance();
        // Calendar.set keeps the current seconds and milliseconds, which affect no day comparison.
        lateEvening.set(2019, Calendar.MAY, 1, 23, 50);
        Calendar morning = Calendar.getInstance();
        morning.set(2019, Calendar.MAY, 1, 0, 10);
        Calendar nextDay = Calendar.getInstance();
        nextDay.set(2019, Calendar.MAY, 2, 0, 10);
        Calendar nextYear = Calendar.getInstance();
        nextYear.set(2020, Calendar.MAY, 1, 23, 50);

        assertTrue(DateTimeUtils.isSameDay(morning.getTime(), lateEvening.getTime()));
        assertFalse(DateTimeUtils.isSameDay(lateEvening.getTime(), nextDay.getTime()));
        // Same month and day one year apart must differ, so the year counts too.
        assertFalse(DateTimeUtils.isSameDay(lateEvening.getTime(), nextYear.getTime()));
    }
}
