/*
 * Each method ends in a single StorageUtils call and returns its value as is; only getTreeUri
 * converts the result. Several methods share a target: getStoragePath and getRootPath,
 * getTotalSize and getTotalSpace, and getAvailableSize and getFreeSpace(String).
 */
package com.evsatix.player.utils;

import android.content.Context;
import android.net.Uri;

import com.evsatix.fileshare.util.StorageUtils;

/**
 * The storage the user chose (internal, SD card through its document tree, USB) and the space on it,
 * read through the fileshare StorageUtils.
 */
public class SafUtils {

    public static String getUsbPath() {
        return StorageUtils.getUsbStoragePath();
    }

    public static String getExternalSdPath() {
        return StorageUtils.findExtSdCardMount();
    }

    public static String getSdcardPath() {
        return StorageUtils.getPrimaryStoragePath();
    }

    public static String getStoragePath(Context context) {
        return StorageUtils.getSavedDefaultPath(context);
    }

    public static String getRootPath(Context context) {
        return StorageUtils.getSavedDefaultPath(context);
    }

    public static boolean isInternalStorage(Context context) {
        return StorageUtils.isSelectedPathInternal(context);
    }

    /**
     * Returns exactly the answer of isInternalStorage.
     */
    public static boolean isAvailable(Context context) {
        return isInternalStorage(context);
    }

    /**
     * Returns the default selected path string from StorageUtils.
     */
    public static String getNetworkName(Context context) {
        return StorageUtils.getDefaultSelectedPath(context);
    }

    public static String getTreeUri(Context context) {
        Uri uri = StorageUtils.getSavedDefaultUri(context);
        // A missing saved URI gives null instead of a string.
        return uri == null ? null : uri.toString();
    }

    /**
     * The methods that take a path measure that path. The no-argument getFreeSpace measures the
     * saved storage path instead.
     */
    public static long getTotalSize(String path) {
        return StorageUtils.getTotalSpace(path);
    }

    public static long getTotalSpace(String path) {
        return StorageUtils.getTotalSpace(path);
    }

    public static long getUsedSize(String path) {
        return StorageUtils.getUsedSpace(path);
    }

    public static long getAvailableSize(String path) {
        return StorageUtils.getFreeSpace(path);
    }

    public static long getFreeSpace(String path) {
        return StorageUtils.getFreeSpace(path);
    }

    public static long getFreeSpace() {
        return StorageUtils.getSavedPathFreeSpace();
    }
}
