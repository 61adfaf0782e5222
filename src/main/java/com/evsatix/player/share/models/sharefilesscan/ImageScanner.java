/*
 * Starts an image scan through the activity's LoaderManager and forwards the results to an
 * ImageScanCallback. loadImages registers ImageLoaderCallbacks under loader id 0, and each cursor
 * the loader delivers is handed to a new ImageScanTask thread. That thread groups the images and
 * posts the results back through MainThreadRunner. isImageFile is the shared check that a path
 * exists and decodes as a bitmap.
 */
package com.evsatix.player.share.models.sharefilesscan;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.evsatix.fileshare.core.MainThreadRunner;
import com.evsatix.player.share.models.sharefilesscan.entity.ShareImageGroup;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public class ImageScanner {

    /**
     * Only a weak reference is held; if the activity has been collected, the callback gets
     * NOMORYRECY at once and no loader is created.
     */
    public static void loadImages(WeakReference<Activity> activity, ImageScanCallback callback) {
        Activity act = activity.get();
        if (act == null) {
            callback.onError(ImageScanCallback.ImageScanError.NOMORYRECY);
        } else {
            // initLoader reuses a live loader with id 0, so a repeat call attaches the new
            // callbacks rather than creating another loader.
            act.getLoaderManager().initLoader(0, null, new ImageLoaderCallbacks(act, callback));
        }
    }

    public interface ImageScanCallback {
        void onLoadStarted();
        void onError(final ImageScanError error);
        void onImagesLoaded(final List<ShareImageGroup> albums);

        enum ImageScanError {
            CUSORNULL,
            NOMORYRECY,
        }
    }

    static class ImageLoaderCallbacks implements LoaderManager.LoaderCallbacks {

        ImageScanCallback callback;
        private Context context;

        public ImageLoaderCallbacks(final Context context, ImageScanCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        @Override
        public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
            // The start notification is posted to the main thread rather than called directly.
            MainThreadRunner.getInstance().post(new ImageStartTask(this));
            return new ImagesCursorLoader(context);
        }

        @Override
        public void onLoadFinished(Loader loader, Object data) {
            // The callbacks use the raw LoaderCallbacks type, so data arrives as Object and is
            // cast to Cursor here.
            onCursorLoaded((Loader<Cursor>) loader, (Cursor) data);
        }

        @Override
        public void onLoaderReset(Loader loader) {
        }

        public void onCursorLoaded(Loader<Cursor> loader, Cursor cursor) {
            // Posted for every delivery, including a null cursor, before deciding whether to scan.
            MainThreadRunner.getInstance().post(new ImageNullCursorTask(this, cursor));
            // These methods will run on a non-UI thread.
            if (cursor == null) {
                return;
            }
            // A new thread per delivery; because the loader force-reloads on content changes,
            // several scans can run for one registration.
            final Thread thread = new Thread(new ImageScanTask(this, cursor));
            thread.start();
        }
    }

    /**
     * Returns false for a null or empty path or a missing file, and true only when bounds decoding
     * gives a width and height; decodeFile leaves them at -1 for an undecodable file.
     */
    static boolean isImageFile(String path) {
        boolean flag = false;
        if (!TextUtils.isEmpty(path)) {
            File f = new File(path);
            if (f == null || !f.exists()) {
                return false;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(f.getPath(), options);
            if (options.outWidth == -1 || options.outHeight == -1) {
                return false;
            } else {
                flag = true;
            }
        }
        return flag;
    }
}
