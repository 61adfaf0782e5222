package com.evsatix.common.util;

/**
 * Emptiness checks on strings and objects taken by their text.
 */
public class StringUtils {

    public static boolean isEmpty(Object value) {
        return value == null || value.toString().trim().length() == 0;
    }

    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }

    public static boolean isValid(Object value) {
        return !isEmpty(value) && !"null".equalsIgnoreCase(value.toString().trim());
    }
}
