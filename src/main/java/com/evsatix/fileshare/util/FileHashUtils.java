/*
 * Computes a file's MD5 as a hex string, reading the file in 64 KB chunks so that it is never held
 * in memory whole.
 */
package com.evsatix.fileshare.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileHashUtils {

    public static String computeMd5(String path) {
        // A null path, a directory or a missing file gives null without opening anything; read or
        // digest errors also give null after a stack trace is printed.
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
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
