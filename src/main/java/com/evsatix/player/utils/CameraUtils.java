/*
 * Starts the system camera writing into a fixed file in ImageUtils.EXTERNAL_DIR, and starts the
 * system crop activity on a file or URI. Every crop entry point ends in startCrop(Activity, Uri).
 * That method deletes ImageUtils' temp file first, so getTempImagePath returns null until the
 * cropper writes a new non-empty image, and a cancelled crop is not mistaken for a result.
 */
package com.evsatix.player.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Head image capture: the camera writes the photo (request 5001), the system cropper writes a square copy to
 * ImageUtils' temp image (request 5003).
 */
public class CameraUtils {

    /**
     * Both static fields are set together by openCamera to the photo file. They stay set after the
     * call and are overwritten by the next one.
     */
    public static File cameraFile;
    public static File captureTarget;

    private static Uri shareUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    public static void openCamera(Activity activity) {
        File file = new File(ImageUtils.EXTERNAL_DIR, "camer_zillion_player_headimg.png");
        // Creates the app folder if it is missing, so the camera has a place to write the photo.
        file.getParentFile().mkdirs();
        cameraFile = file;
        captureTarget = file;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, shareUri(activity, file));
        // The write grant lets the camera app write through the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, 5001);
    }

    public static void startCrop(Activity activity, Uri source) {
        File target = ImageUtils.tempImageFile();
        target.getParentFile().mkdirs();
        target.delete();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // A 1:1 aspect ratio and a 300x300 output give a square 300-pixel image. With return-data
        // false, the cropper writes to EXTRA_OUTPUT instead of putting a bitmap in the result
        // intent.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", "PNG");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(target));
        activity.startActivityForResult(intent, 5003);
    }

    /**
     * Wraps the file the same way openCamera does, so on API 24+ the cropper reads through the
     * FileProvider with the read grant set in startCrop.
     */
    public static void startCrop(Activity activity, File source) {
        startCrop(activity, shareUri(activity, source));
    }

    /**
     * cropImage and cropImageUri are alternate names that forward to the matching startCrop
     * overload.
     */
    public static void cropImage(Activity activity, File source) {
        startCrop(activity, source);
    }

    public static void cropImageUri(Activity activity, Uri source) {
        startCrop(activity, source);
    }
}
