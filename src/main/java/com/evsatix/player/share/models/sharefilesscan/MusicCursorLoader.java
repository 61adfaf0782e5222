/*
 * Cursor loader that queries the external audio table for each track's id, display name, duration,
 * size and file path, sorted by modification date in ascending (default SQL) order.
 */
package com.evsatix.player.share.models.sharefilesscan;

import android.content.Context;
import android.content.CursorLoader;
import android.provider.MediaStore;

/**
 * Cursor loader of the songs stored on the device.
 */
public class MusicCursorLoader extends CursorLoader {

    final String[] projection = new String[]{
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATA};

    public MusicCursorLoader(Context context) {
        super(context);
        setProjection(projection);
        setUri(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        setSortOrder(MediaStore.Audio.Media.DATE_MODIFIED);
    }

    @Override
    public void onContentChanged() {
        // Forces a new query on every content change, even while the loader is stopped, where the
        // default only marks the content as changed.
        forceLoad();
    }
}
