package com.evsatix.fileshare.util;

import android.content.Context;
import android.net.Uri;
import android.support.v4.provider.DocumentFile;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class FileUtils2 {

    public static String format(String msg, Object... args) {
        // Locale.ENGLISH keeps digits and separators the same whatever the device locale is.
        return String.format(Locale.ENGLISH, msg, args);
    }

    public static boolean isFileSendable(String taskId, String path) {

        String id = taskId;

        String filePath = path;
        if (filePath == null) {
            if (Logger.enabled) {
                Logger.debug(FileUtils2.class, "can't continue %s path = null", id);
            }
            return false;
        }
        File file = new File(filePath);
        boolean exists = file.exists();
        boolean directory = file.isDirectory();
        // Only an existing path that is not a directory passes; a missing file or a folder returns
        // false.
        if (exists && !directory) {

        } else {
            if (Logger.enabled) {
                Logger.debug(FileUtils2.class, "can't continue %s file not suit, exists[%B], directory[%B]", id, exists, directory);
            }
            return false;
        }
        return true;
    }

    /** The id of a transfer task on either side: the peer's id and the file's MD5. */
    public static String buildTaskId(String pid, String md5) {
        // For example, pid A1 and md5 ff give A1_ff.
        return pid + "_" + md5;
    }

    public static String generateId(String path, String fileName) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // The MD5 is taken over the folder, the separator and the name joined together, such
            // as /sdcard + / + a.txt, and ByteUtils encodes it as hex.
            return ByteUtils.toHex(digest.digest((path + File.separator + fileName).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    /** Whether a file already present at a task's path counts as received. */
    public static boolean isFileCheckEnabled(Context context) {
        return PrefsUtils.getBoolean(context, "config", "file_check");
    }

    public static long getMinProgressBytes() {
        // 65536 bytes, that is 64 KiB.
        return 65536;
    }

    public static long getMinProgressInterval() {
        return 2000;
    }

    public static File toFile(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            // The File is returned whether or not mkdirs succeeded.
            file.mkdirs();
        }
        return file;
    }

    /** A received-files folder: a document tree URI or a plain path. */
    public static DocumentFile toDocumentFile(String dir) {
        // A content: string is read as a tree URI through the app context; anything else is a
        // path, whose folder is created if it is missing.
        if (dir.startsWith("content:")) {
            return DocumentFile.fromTreeUri(AppContext.getContext(), Uri.parse(dir));
        }
        return DocumentFile.fromFile(toFile(dir));
    }
}
