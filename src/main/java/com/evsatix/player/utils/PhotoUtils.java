package com.evsatix.player.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * The two head image sources of the photo dialog: the camera, and the album (request 5002).
 */
public class PhotoUtils {

    public static void openCamera(Activity activity) {
        CameraUtils.openCamera(activity);
    }

    public static void release(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 5002);
    }
}
