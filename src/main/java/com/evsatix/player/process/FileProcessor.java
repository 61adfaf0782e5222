/*
 * Starts uploads of local files and reports their progress through ProcessCallback. process()
 * forwards to processWithCallback() with a null callback string, and processWithCallback() signals
 * onStart() before handing the file to processMedia(). processMedia() wraps the file with
 * UploadItemFactory.createWithRandomKey and passes it to UploadHelper. processTyped() chooses a
 * route by category: "86" sends the file's absolute path through ImageUploader, and any other or
 * null category takes the UploadHelper route.
 */
package com.evsatix.player.process;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.oss.ImageUploadRequest;
import com.evsatix.player.oss.ImageUploader;
import com.evsatix.player.oss.UploadRequestFactory;
import com.evsatix.player.upload.LoggedUploadItem;
import com.evsatix.player.upload.UploadHelper;
import com.evsatix.player.upload.UploadItemFactory;

import java.io.File;

public class FileProcessor extends BaseModel {

    public void process(final File file, ProcessCallback callback) {
        processWithCallback(null, file, callback);
    }

    public void processWithCallback(String callback, final File file, final ProcessCallback processCallback) {
        if (processCallback != null)
            processCallback.onStart();

        processMedia(callback, file, processCallback);
    }

    public void processMedia(String callback, File file, final ProcessCallback processCallback) {
        LoggedUploadItem loggedUploadItem = UploadItemFactory.createWithRandomKey(file);
        // When the factory returns null, the method returns without starting an upload or calling
        // processCallback.
        if (loggedUploadItem != null) {
            UploadHelper.uploadIcon(callback, loggedUploadItem, processCallback);
        }
    }

    public void processTyped(String category, String callback, File file, final ProcessCallback processCallback) {
        // A null category falls to the else branch. Unlike processWithCallback, this method never
        // calls onStart() itself.
        if (category != null && category.equals("86")) {
            // getAbsolutePath() is read here, so a null file throws NullPointerException on this
            // route.
            ImageUploadRequest request = UploadRequestFactory.createRandomRequest(file.getAbsolutePath());
            if (request != null) {
                ImageUploader.uploadIcon(callback, request, processCallback);
            }
        } else {
            LoggedUploadItem loggedUploadItem = UploadItemFactory.createWithRandomKey(file);
            if (loggedUploadItem != null) {
                UploadHelper.uploadIcon(callback, loggedUploadItem, processCallback);
            }
        }
    }
}
