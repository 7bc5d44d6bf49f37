/*
 * Converts between Date and ISO 8601 text with a zone offset, and turns such text into date or
 * time strings in the device's locale. Every call builds its own SimpleDateFormat or DateFormat,
 * and text that cannot be parsed becomes null.
 */
package com.dalrirel.dewistshared.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as ISO 8601 text with milliseconds and zone offset, for example
 * 2019-05-01T14:30:00.000+02:00, and their display forms in the device's locale.
 */
public class DateTimeUtils {

    /**
     * XXX writes the offset as +02:00, or Z for a zero offset; SSS always writes three millisecond
     * digits.
     */
    private static final String ISO_8601_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";

    /**
     * A new formatter per call means no SimpleDateFormat state is shared between threads.
     * Locale.US keeps the digits ASCII, and the default time zone sets the offset written.
     */
    public static String formatDateTimeToISO8601(Date date) {
        return new SimpleDateFormat(ISO_8601_PATTERN, Locale.US).format(date);
    }

    /**
     * Null when the text is not in the ISO 8601 form above.
     */
    public static Date getDateFromISO8601(String date) {
        // Parsing is lenient by default, so a field out of range, such as month 13, rolls over
        // instead of failing. A null argument throws NullPointerException, which is not caught.
        try {
            return new SimpleDateFormat(ISO_8601_PATTERN, Locale.US).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Compares year and day of year in the default time zone, so 23:30 and 00:10 the next day
     * count as different days even though they are 40 minutes apart.
     */
    public static boolean isSameDay(Date first, Date second) {
        Calendar firstCalendar = Calendar.getInstance();
        firstCalendar.setTime(first);
        Calendar secondCalendar = Calendar.getInstance();
        secondCalendar.setTime(second);
        return firstCalendar.get(Calendar.YEAR) == secondCalendar.get(Calendar.YEAR)
                && firstCalendar.get(Calendar.DAY_OF_YEAR) == secondCalendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Unparsable text gives null to format(), which throws, so the input must be valid ISO text.
     * The result is a MEDIUM date in the device locale.
     */
    public static String getDateFormattedFromISO8601(String date) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(getDateFromISO8601(date));
    }

    /**
     * SHORT time in the device locale and default time zone, for example 14:30 or 2:30 PM.
     */
    public static String getTimeFormattedFromISO8601(String date) {
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(getDateFromISO8601(date));
    }
}
