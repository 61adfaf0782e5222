/*
 * Runnable that reports a CUSORNULL error to the image scan callback when the cursor is null. If
 * the cursor is present or no callback is set, it does nothing.
 */
package com.evsatix.player.share.models.sharefilesscan;

import android.database.Cursor;

class ImageNullCursorTask implements Runnable {
    final ImageScanner.ImageLoaderCallbacks callbacks;
    final Cursor cursor;

    ImageNullCursorTask(ImageScanner.ImageLoaderCallbacks callbacks, Cursor cursor) {
        this.callbacks = callbacks;
        this.cursor = cursor;
    }

    @Override
    public void run() {
        if (cursor == null) {if (callbacks.callback != null) callbacks.callback.onError(ImageScanner.ImageScanCallback.ImageScanError.CUSORNULL);}
    }
}
