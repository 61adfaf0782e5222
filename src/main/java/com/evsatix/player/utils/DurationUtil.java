/*
 * Formats play times through TimeUtils, converting seconds to milliseconds first where needed.
 */
package com.evsatix.player.utils;

import android.content.Context;

/**
 * Play and remaining times: from seconds, from milliseconds.
 */
public class DurationUtil {

    public static String formatSeconds(long seconds) {
        // For example, 90 seconds become 90000 ms, which formats as 01:30.
        return TimeUtils.formatDuration(seconds * 1000);
    }

    public static String format(long millis) {
        return TimeUtils.formatDuration(millis);
    }

    public static String formatDuration(long millis, Context context) {
        // Uses the fixed hh:mm:ss clock form, so 90000 ms gives 00:01:30.
        return TimeUtils.formatClock(millis);
    }
}
