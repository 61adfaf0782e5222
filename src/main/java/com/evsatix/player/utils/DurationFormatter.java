package com.evsatix.player.utils;

/**
 * Sizes and speeds in bytes (format, formatSize, formatBytes) and play times in milliseconds (formatMillis, formatTime).
 */
public class DurationFormatter {

    public static String format(long bytes) {
        return FileUtils2.formatSize(bytes);
    }

    public static String formatSize(long bytes) {
        return FileUtils2.formatSize(bytes);
    }

    public static String formatBytes(long bytes) {
        return FileUtils2.formatSize(bytes);
    }

    public static String formatMillis(long millis) {
        return TimeUtils.formatDuration(millis);
    }

    public static String formatTime(long millis) {
        return TimeUtils.formatDuration(millis);
    }
}
