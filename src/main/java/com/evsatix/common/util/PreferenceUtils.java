/*
 * Static access to values in named SharedPreferences files, each call taking the context, the file
 * name and the key. Every getter and setter hands the call straight to PrefsUtils, so the storage,
 * write behaviour and defaults are those of PrefsUtils. The OrDefault, getValue, readString and
 * put methods are second spellings that end in the same PrefsUtils calls, so any of them can be
 * used for the same key.
 */
package com.evsatix.common.util;

import android.content.Context;

import com.evsatix.fileshare.util.PrefsUtils;

/**
 * Values kept in a named SharedPreferences file, read and written by file and key (stored through PrefsUtils).
 */
public class PreferenceUtils {

    /**
     * With no default given, a missing key yields whatever the three-argument PrefsUtils.getInt
     * returns.
     */
    public static int getInt(Context context, String file, String key) {
        return PrefsUtils.getInt(context, file, key);
    }

    public static int getInt(Context context, String file, String key, int defaultValue) {
        return PrefsUtils.getInt(context, file, key, defaultValue);
    }

    /**
     * Same result as the four-argument getInt, under the name some callers use.
     */
    public static int getIntOrDefault(Context context, String file, String key, int defaultValue) {
        return getInt(context, file, key, defaultValue);
    }

    public static boolean getBoolean(Context context, String file, String key) {
        return PrefsUtils.getBoolean(context, file, key);
    }

    public static boolean getBoolean(Context context, String file, String key, boolean defaultValue) {
        return PrefsUtils.getBoolean(context, file, key, defaultValue);
    }

    public static boolean getBooleanOrDefault(Context context, String file, String key, boolean defaultValue) {
        return getBoolean(context, file, key, defaultValue);
    }

    /**
     * Reads a boolean only: despite the general name, it is getBoolean with the given default.
     */
    public static boolean getValue(Context context, String file, String key, boolean defaultValue) {
        return getBoolean(context, file, key, defaultValue);
    }

    public static String getString(Context context, String file, String key) {
        return PrefsUtils.getString(context, file, key);
    }

    public static String getString(Context context, String file, String key, String defaultValue) {
        return PrefsUtils.getString(context, file, key, defaultValue);
    }

    public static String getStringOrDefault(Context context, String file, String key, String defaultValue) {
        return getString(context, file, key, defaultValue);
    }

    /**
     * Same as the three-argument getString, so a missing key gives the PrefsUtils default.
     */
    public static String readString(Context context, String file, String key) {
        return getString(context, file, key);
    }

    /**
     * The only long reader here; there is no long getter without a default.
     */
    public static long getLongOrDefault(Context context, String file, String key, long defaultValue) {
        return PrefsUtils.getLong(context, file, key, defaultValue);
    }

    public static void putInt(Context context, String file, String key, int value) {
        PrefsUtils.saveInt(context, file, key, value);
    }

    public static void putBoolean(Context context, String file, String key, boolean value) {
        PrefsUtils.saveBoolean(context, file, key, value);
    }

    public static void putString(Context context, String file, String key, String value) {
        PrefsUtils.saveString(context, file, key, value);
    }

    public static void putLong(Context context, String file, String key, long value) {
        PrefsUtils.saveLong(context, file, key, value);
    }

    /**
     * The put overloads are chosen at compile time by the value's type: an int goes to putInt, a
     * boolean to putBoolean and a String to putString. There is no long overload, so long values
     * go through putLong.
     */
    public static void put(Context context, String file, String key, int value) {
        putInt(context, file, key, value);
    }

    public static void put(Context context, String file, String key, boolean value) {
        putBoolean(context, file, key, value);
    }

    public static void put(Context context, String file, String key, String value) {
        putString(context, file, key, value);
    }

    /**
     * Removes only this key, and only from the named file.
     */
    public static void remove(Context context, String file, String key) {
        PrefsUtils.remove(context, file, key);
    }
}
