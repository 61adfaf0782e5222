/*
 * Builds a camera capture intent that writes to a new, uniquely named JPEG in the public DCIM
 * folder. It remembers that file's path so the caller can read the picture after the camera
 * returns. getPhotoPath gives the file of the most recent intent.
 */
package com.evsatix.photos.camera;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;

/**
 * Camera capture into a new file of the camera folder.
 */
public class CameraHelper {
    private final Context context;
    private String photoPath;

    public CameraHelper(Context context) {
        this.context = context;
    }

    public Intent createCaptureIntent() throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        // createTempFile inserts a generated unique part between IMG_ and .jpg and creates the
        // empty file at once.
        File file = File.createTempFile("IMG_", ".jpg", dir);
        photoPath = file.getAbsolutePath();
        Uri uri = Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file) : Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The write grant lets the camera app write through the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    public String getPhotoPath() {
        return photoPath;
    }
}
