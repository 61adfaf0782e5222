/*
 * Each call formats with a new SimpleDateFormat in Locale.US, so digits stay ASCII whatever the
 * device locale; getCurrentDate gives today in the day form.
 */
package com.evsatix.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts: a day (yyyy-MM-dd) and a moment (yyyy-MM-dd HH:mm:ss).
 */
public class DateFormatter {

    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }

    public static String getCurrentDate() {
        return format(new Date());
    }
}
