package com.cyvavan.trade.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Dates to and from text by a SimpleDateFormat pattern, in the device's time zone unless one is given. */
public final class DateTimeUtils {

    private DateTimeUtils() {
    }

    /** A millisecond time stamp as text, e.g. (0, "yyyyMMdd") in UTC+8 gives "19700101". */
    public static String getDateByTimeStamp(long timeStamp, String pattern) {
        return getDateByTimeStamp(timeStamp, TimeZone.getDefault(), pattern);
    }

    public static String getDateByTimeStamp(long timeStamp, TimeZone timeZone, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(timeZone);
        return format.format(new Date(timeStamp));
    }

    /** Milliseconds of a date text read by pattern, e.g. ("20240102", "yyyyMMdd") is that day's midnight; 0 if it does not parse. */
    public static long getTime(String date, String pattern) {
        if (date == null) {
            return 0;
        }
        try {
            Date parsed = new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
            return parsed == null ? 0 : parsed.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getStrTime(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
