/*
 * Helpers for storage paths: opening a document tree from a saved URI string, and taking the file
 * name from a slash-separated path.
 */
package com.evsatix.downloader.util;

import android.net.Uri;
import android.support.v4.provider.DocumentFile;
import android.text.TextUtils;

import com.evsatix.downloader.core.DownloadManager2;

/**
 * 外置存储（SAF 目录树）工具
 */
public class DocumentUtil {

    public static DocumentFile getDocumentFile(String treeUri) {
        if (TextUtils.isEmpty(treeUri)) {
            return null;
        }
        try {
            return DocumentFile.fromTreeUri(DownloadManager2.getInstance().getContext(), Uri.parse(treeUri));
        } catch (Exception e) {
            return null;
        }
    }

    public static String getFileName(String path) {
        // Takes the text after the last '/'; with no slash it returns the whole string, and with a
        // trailing slash it returns "".
        return path == null ? null : path.substring(path.lastIndexOf('/') + 1);
    }
}
