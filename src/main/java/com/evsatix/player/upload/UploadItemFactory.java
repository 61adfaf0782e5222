/*
 * Builds upload items keyed "head/" plus a random UUID without dashes, keeping the file's
 * extension.
 */
package com.evsatix.player.upload;

import java.io.File;
import java.util.UUID;

public class UploadItemFactory {

    public static String randomKey(String fileName) {
        int dot = fileName.lastIndexOf('.');
        // For example, "me.png" gives "head/" plus 32 hex characters plus ".png". Only the last
        // dot counts, so "a.tar.gz" keeps ".gz", and a name without a dot gets no extension.
        return "head/" + UUID.randomUUID().toString().replace("-", "") + (dot >= 0 ? fileName.substring(dot) : "");
    }

    public static LoggedUploadItem createWithRandomKey(File file) {
        // A null file, a missing file or a directory returns null instead of an item.
        if (file == null || !file.isFile()) {
            return null;
        }
        return new LoggedUploadItem(randomKey(file.getName()), file);
    }
}
