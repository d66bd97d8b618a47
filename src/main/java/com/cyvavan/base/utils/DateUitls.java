/*
 * Turns dates and millisecond times into fixed-pattern strings, parses such strings back to
 * millis, and moves a date to the start or end of its day or to a set time today. Every formatter
 * is made fresh with Locale.US, while the day boundaries are set on Calendar.getInstance, which
 * carries the default zone. getShowTime builds on format and picks its pattern by comparing the
 * year and then the day of year with now.
 */
package com.cyvavan.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers, all in the device's time zone.
 */
public final class DateUitls {

    private DateUitls() {
    }

    /**
     * Locale.US keeps digits and separators the same in every app language, and a new formatter
     * per call means no formatter instance is shared between threads.
     */
    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /** "yyyyMMdd", e.g. 20240102. */
    public static String dateToYYYYMMDDString(Date date) {
        return format(date, "yyyyMMdd");
    }

    /** "yyyyMMddHHmmss", e.g. 20240102093005. */
    public static String dateToYYYYMMDDHHMMSSString(Date date) {
        return format(date, "yyyyMMddHHmmss");
    }

    /** The day of millis as "yyyyMMdd". */
    public static String getYmd(long millis) {
        return format(new Date(millis), "yyyyMMdd");
    }

    /** The millis of text read with pattern, or -1 if it does not parse. */
    public static long getTime(String text, String pattern) {
        // Null would make the constructor or parse throw a NullPointerException rather than a
        // ParseException, so it also maps to -1 here.
        if (text == null || pattern == null) {
            return -1;
        }
        try {
            // parse(String) reads only as much text as the pattern needs, so trailing characters
            // after a match are ignored.
            Date date = new SimpleDateFormat(pattern, Locale.US).parse(text);
            return date == null ? -1 : date.getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    public static Calendar dateToCalendar(Date date) {
        // getInstance starts at now in the default zone and setTime then replaces the instant; the
        // caller gets its own mutable Calendar.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /** The start of date's day, 00:00:00.000. */
    public static Date getStartTime(Date date) {
        Calendar calendar = dateToCalendar(date);
        // HOUR_OF_DAY (0 to 23) is set rather than HOUR, so the result is midnight even for an
        // afternoon time.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** The end of date's day, 23:59:59.999. */
    public static Date getEndTime(Date date) {
        Calendar calendar = dateToCalendar(date);
        // With 999 milliseconds this is the last instant of the day, so a range from getStartTime
        // to getEndTime with inclusive ends covers every time of that day.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    /** Today at hour:minute:second. */
    public static Calendar getTodayCertainTime(int hour, int minute, int second) {
        // Starting from now keeps today's date, and zeroing milliseconds too means (9, 30, 0)
        // gives exactly 09:30:00.000.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /** A news time for lists: "HH:mm" today, "MM-dd HH:mm" earlier this year, "yyyy-MM-dd" before. */
    public static String getShowTime(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        // The year is compared first because the same day of year in another year would otherwise
        // pass as today; a time at 08:07 today gives "08:07", and any time in another year,
        // earlier or later, gives the full date.
        if (now.get(Calendar.YEAR) != time.get(Calendar.YEAR)) {
            return format(time.getTime(), "yyyy-MM-dd");
        }
        if (now.get(Calendar.DAY_OF_YEAR) != time.get(Calendar.DAY_OF_YEAR)) {
            return format(time.getTime(), "MM-dd HH:mm");
        }
        return format(time.getTime(), "HH:mm");
    }
}
