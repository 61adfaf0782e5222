/*
 * Builds an image upload request for a local path, keyed by a value that
 * UploadItemFactory.randomKey derives from the file name.
 */
package com.evsatix.player.oss;

import com.evsatix.player.upload.UploadItemFactory;

import java.io.File;

public class UploadRequestFactory {

    public static ImageUploadRequest createRandomRequest(String path) {
        File file = new File(path);
        // Returns null when the path is missing or is a directory, so callers must check for null
        // before uploading.
        if (!file.isFile()) {
            return null;
        }
        return new ImageUploadRequest(UploadItemFactory.randomKey(file.getName()), file);
    }
}
