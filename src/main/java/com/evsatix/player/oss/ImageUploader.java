/*
 * Forwards an image upload to UploadHelper.uploadIcon with the same three arguments, adding no
 * checks of its own.
 */
package com.evsatix.player.oss;

import com.evsatix.player.process.ProcessCallback;
import com.evsatix.player.upload.UploadHelper;

public class ImageUploader {

    public static void uploadIcon(String callback, ImageUploadRequest request, ProcessCallback processCallback) {
        UploadHelper.uploadIcon(callback, request, processCallback);
    }
}
