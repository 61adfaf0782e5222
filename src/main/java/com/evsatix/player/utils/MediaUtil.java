package com.evsatix.player.utils;

/**
 * Media file sizes as text.
 */
public class MediaUtil {

    public static String formatSize(long bytes) {
        return FileUtils2.formatSize(bytes);
    }
}
