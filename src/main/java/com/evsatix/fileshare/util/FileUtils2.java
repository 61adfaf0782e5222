package com.evsatix.fileshare.util;

import java.io.File;
import java.util.Locale;

public class FileUtils2 {

    public static String format(String msg, Object... args) {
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
        if (exists && !directory) {

        } else {
            if (Logger.enabled) {
                Logger.debug(FileUtils2.class, "can't continue %s file not suit, exists[%B], directory[%B]", id, exists, directory);
            }
            return false;
        }
        return true;
    }
}
