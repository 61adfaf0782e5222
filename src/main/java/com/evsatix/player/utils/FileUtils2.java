/*
 * Turns byte counts into text with two decimals and binary units, and maps file URIs and
 * external-storage document URIs to file paths. Every URI conversion ends in getPathFromUri, and
 * fileExists accepts either an absolute path or a URI string.
 */
package com.evsatix.player.utils;

import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * File sizes as text, and files behind file:// and external-storage document URIs.
 */
public class FileUtils2 {

    /**
     * Below 1024 the raw count is shown with "B", negative counts included. Above that it divides
     * by 1024 per step, up to TB. For example, 1536 gives 1.50KB and 5242880 gives 5.00MB. Larger
     * sizes stay in TB.
     */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal separator a dot whatever the device language.
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }

    public static String formatFileSize(double bytes) {
        // The cast drops any fraction before formatting.
        return formatSize((long) bytes);
    }

    public static String formatSizeText(String bytes) {
        try {
            return formatSize(Long.parseLong(bytes.trim()));
        } catch (NumberFormatException e) {
            return formatSize(0);
        }
    }

    public static String getPathFromUri(Uri uri) {
        // A URI without a scheme is treated as a plain path.
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // document ids of external storage read "volume:relative/path"
        String id = uri.getLastPathSegment();
        int colon = id.indexOf(':');
        String volume = colon < 0 ? id : id.substring(0, colon);
        String relative = colon < 0 ? "" : id.substring(colon + 1);
        // For example, "primary:Movies/a.mp4" maps to the external storage directory plus
        // "/Movies/a.mp4", and "1234-5678:x.mp4" maps to "/storage/1234-5678/x.mp4". An id without
        // a colon maps to the volume root.
        String root = "primary".equalsIgnoreCase(volume)
                ? Environment.getExternalStorageDirectory().getAbsolutePath() : "/storage/" + volume;
        return relative.isEmpty() ? root : root + File.separator + relative;
    }

    public static File getFileFromUri(Uri uri) {
        return new File(getPathFromUri(uri));
    }

    public static File getFile(Uri uri) {
        return getFileFromUri(uri);
    }

    public static File uriToFile(Uri uri) {
        return getFileFromUri(uri);
    }

    public static boolean fileExists(String path) {
        // A string starting with the separator is checked as a path and any other string is parsed
        // as a URI. Null gives false.
        return path != null && (path.startsWith(File.separator) ? new File(path) : getFileFromUri(Uri.parse(path))).exists();
    }
}
