package com.evsatix.fileshare.util;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileHashUtils {

    /** The MD5 of a file, by its path or (a received file kept in a document folder) its URI; null if it can't be read. */
    public static String computeMd5(String path) {
        boolean uri = path != null && path.contains("://");
        if (path == null || !uri && !new File(path).isFile()) {
            return null;
        }
        try (InputStream in = uri ? AppContext.getContext().getContentResolver().openInputStream(Uri.parse(path)) : new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            return ByteUtils.toHex(digest.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }
}
