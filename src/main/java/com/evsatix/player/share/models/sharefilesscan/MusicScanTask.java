/*
 * Background job that turns an audio cursor into ShareMusicItem objects for files that still exist
 * on disk. It walks the rows from last to first, appends to the list it was given, and posts a
 * MusicResultTask to the main thread when done. A closed or stale cursor stops the scan without
 * posting.
 */
package com.evsatix.player.share.models.sharefilesscan;

import android.database.Cursor;
import android.database.StaleDataException;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.AudioColumns;

import com.evsatix.fileshare.core.MainThreadRunner;
import com.evsatix.player.share.models.sharefilesscan.entity.ShareMusicItem;

import java.io.File;
import java.util.List;

class MusicScanTask implements Runnable {
    final MusicScanner.MusicLoaderCallbacks callbacks;
    final Cursor cursor;
    final List songs;

    MusicScanTask(MusicScanner.MusicLoaderCallbacks callbacks, Cursor cursor, List songs) {
        this.callbacks = callbacks;
        this.cursor = cursor;
        this.songs = songs;
    }

    @Override
    public void run() {
        try {
        // Column indices are looked up once, before the loop, since every row shares them.
        if (cursor.moveToLast()) {
            final int nameFieldColumnIndex = cursor
                    .getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME);
            final int idFieldColumnIndex = cursor.getColumnIndex(AudioColumns._ID);
            final int lengthFieldColumnIndex = cursor.getColumnIndex(AudioColumns.DURATION);
            final int sizeFieldColumnIndex = cursor.getColumnIndex(AudioColumns.SIZE);
            final int FILE_PATH = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
            do {
                final String name = cursor.getString(nameFieldColumnIndex);
                final long id = cursor.getLong(idFieldColumnIndex);
                final int length = cursor.getInt(lengthFieldColumnIndex);
                final long size = cursor.getLong(sizeFieldColumnIndex);
                final String path = cursor.getString(FILE_PATH);
                // continue in a do-while jumps to moveToPrevious, so a missing file is skipped
                // without ending the walk.
                if (!new File(path).exists()) {
                    continue;
                }
                final ShareMusicItem song = new ShareMusicItem(name, size, path);
                songs.add(song);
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
        // Posts this task, holding the filled songs list, to the main thread.
        MainThreadRunner.getInstance().post(new MusicResultTask(this));
    }
}
