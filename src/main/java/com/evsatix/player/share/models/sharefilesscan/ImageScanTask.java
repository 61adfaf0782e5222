/*
 * Background job that groups image rows from a MediaStore cursor into albums keyed by parent
 * folder name. Each row whose path decodes as an image becomes a ShareImageItem linked to its
 * ShareImageGroup. The groups are collected in first-seen order and posted to the main thread in
 * an ImageResultTask. A closed or stale cursor aborts the scan without posting anything.
 */
package com.evsatix.player.share.models.sharefilesscan;

import android.database.Cursor;
import android.database.StaleDataException;
import android.os.Build;
import android.provider.MediaStore;

import com.evsatix.fileshare.core.MainThreadRunner;
import com.evsatix.player.share.models.sharefilesscan.entity.ShareImageGroup;
import com.evsatix.player.share.models.sharefilesscan.entity.ShareImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.FilenameUtils;

class ImageScanTask implements Runnable {
    final ImageScanner.ImageLoaderCallbacks callbacks;
    final Cursor cursor;

    ImageScanTask(ImageScanner.ImageLoaderCallbacks callbacks, Cursor cursor) {
        this.callbacks = callbacks;
        this.cursor = cursor;
    }

    @Override
    public void run() {
        // LinkedHashMap keeps albums in the order their first image is met; the loader sorts by
        // ascending DATE_MODIFIED and this reads from the end, so the newest come first.
        final Map<String, ShareImageGroup> imageAlbum = new LinkedHashMap<String, ShareImageGroup>();
        try {
        // No null check here; ImageScanner starts this task only for a non-null cursor.
        if (cursor.moveToLast()) {
            do {
                final String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME));
                final long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.SIZE));
                // isImageFile decodes only the bounds, so each row costs a file read but no pixel
                // memory.
                if (ImageScanner.isImageFile(path) && new File(path).exists()) {
                    // The key is the bare folder name, so /a/DCIM/x.jpg and /b/DCIM/y.jpg fall
                    // into one group whose stored absolute path belongs to the folder met first.
                    final String abPath = new File(path).getParentFile().getName();
                    final String abAbPath = new File(path).getParentFile().getAbsolutePath();
                    final String name = FilenameUtils.getName(path);
                    final ShareImageItem image = new ShareImageItem(name, size, path);
                    if (!imageAlbum.containsKey(abPath)) {
                        final ShareImageGroup album = new ShareImageGroup(abPath, abAbPath);
                        // Item and group point at each other: the image records its group and the
                        // group lists the image.
                        image.setGroup(album);
                        album.addImage(image);
                        imageAlbum.put(abPath, album);
                    } else {
                        image.setGroup(imageAlbum.get(abPath));
                        imageAlbum.get(abPath).addImage(image);
                    }
                }
            } while (cursor.moveToPrevious());
        }
        } catch (IllegalStateException e) {
            // The cursor was closed by the loader; a newer cursor will be scanned.
            return;
        } catch (StaleDataException e) {
            return;
        }
        // From API 14 on, the cursor is left open for its CursorLoader to close.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            cursor.close();
        }
        // Copies the groups out in map order, so the result list keeps the first-seen ordering.
        final List albums = new ArrayList();
        final Set<String> keys = imageAlbum.keySet();
        for (final String path : keys) {
            albums.add(imageAlbum.get(path));
        }
        MainThreadRunner.getInstance().post(new ImageResultTask(this, albums));
    }
}
