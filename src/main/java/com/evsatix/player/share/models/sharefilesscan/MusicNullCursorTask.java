/*
 * Runnable that reports a CUSORNULL error to the music scan callback when the cursor is null. It
 * calls the callback without a null check, so a callback must be set whenever the cursor can be
 * null.
 */
package com.evsatix.player.share.models.sharefilesscan;

import android.database.Cursor;

class MusicNullCursorTask implements Runnable {
    final MusicScanner.MusicLoaderCallbacks callbacks;
    final Cursor cursor;

    MusicNullCursorTask(MusicScanner.MusicLoaderCallbacks callbacks, Cursor cursor) {
        this.callbacks = callbacks;
        this.cursor = cursor;
    }

    @Override
    public void run() {
        if (cursor == null) callbacks.callback.onError(MusicScanner.MusicScanCallback.MusicScanError.CUSORNULL);
    }
}
