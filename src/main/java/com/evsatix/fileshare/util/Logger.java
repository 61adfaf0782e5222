/*
 * Android log wrappers that format a message in the English locale and tag it with FileShare.
 * followed by the simple class name of the given object or class.
 */
package com.evsatix.fileshare.util;

import android.util.Log;

import java.util.Locale;

public class Logger {
    public static boolean enabled = false;
    public static boolean debugEnabled = false;
    public static boolean DEBUG = false;

    private static String tag(Object o) {
        // A Class argument is used as it is, so static code can pass Foo.class and get the tag
        // FileShare.Foo; a null argument throws NullPointerException.
        return "FileShare." + ((o instanceof Class) ? ((Class<?>) o) : o.getClass()).getSimpleName();
    }

    public static String format(String msg, Object... args) {
        // Locale.ENGLISH keeps digits and decimal marks the same whatever the device locale is.
        return String.format(Locale.ENGLISH, msg, args);
    }

    public static void debug(Object o, String msg, Object... args) {
        Log.d(tag(o), format(msg, args));
    }

    public static void info(Object o, String msg, Object... args) {
        Log.i(tag(o), format(msg, args));
    }

    public static void log(Object o, String msg, Object... args) {
        Log.v(tag(o), format(msg, args));
    }

    public static void warn(Object o, String msg, Object... args) {
        Log.w(tag(o), format(msg, args));
    }

    public static void error(Object o, String msg, Object... args) {
        Log.e(tag(o), format(msg, args));
    }
}
