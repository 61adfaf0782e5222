/*
 * Wraps a key and a local file in the LoggedUploadItem type for image uploads.
 */
package com.evsatix.player.oss;

import com.evsatix.player.upload.LoggedUploadItem;

import java.io.File;

public class ImageUploadRequest extends LoggedUploadItem {

    public ImageUploadRequest(String key, File file) {
        super(key, file);
    }
}
