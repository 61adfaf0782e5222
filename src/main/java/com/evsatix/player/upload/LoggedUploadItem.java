package com.evsatix.player.upload;

import java.io.File;

/**
 * A file to upload and the storage key it is kept under (oss/<key> on the app's server).
 */
public class LoggedUploadItem {
    private final String key;
    private final File file;

    public LoggedUploadItem(String key, File file) {
        this.key = key;
        this.file = file;
    }

    public String getKey() {
        return key;
    }

    public File getFile() {
        return file;
    }
}
