/*
 * Holds the app's folder on external storage and the fixed file the system cropper writes the head
 * image into.
 */
package com.evsatix.player.utils;

import android.os.Environment;

import com.evsatix.fileshare.util.AppPaths;

import java.io.File;

/**
 * The app's picture folder and the cropped head image waiting for upload.
 */
public class ImageUtils {

    /**
     * Computed once, when the class is loaded.
     */
    public static final String EXTERNAL_DIR =
            Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + AppPaths.APP_NAME;

    static File tempImageFile() {
        return new File(EXTERNAL_DIR, "crop_headimg.png");
    }

    public static String getTempImagePath() {
        File file = tempImageFile();
        // A missing or zero-length file gives null, so a cancelled or empty crop is never reported
        // as an image.
        return file.exists() && file.length() > 0 ? file.getAbsolutePath() : null;
    }

    public static void deleteTempImage() {
        tempImageFile().delete();
    }
}
