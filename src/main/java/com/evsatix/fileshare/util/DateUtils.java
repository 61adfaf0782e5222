/*
 * Time helpers: whole seconds elapsed since a millisecond timestamp, truncated toward zero, and a
 * date string with millisecond precision.
 */
package com.evsatix.fileshare.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static long secondsSince(long time) {
        return (System.currentTimeMillis() - time) / 1000;
    }

    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(date);
    }
}
