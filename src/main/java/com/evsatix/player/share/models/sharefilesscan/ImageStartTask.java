/*
 * Runnable that tells the image scan callback loading has started, and does nothing when no
 * callback is set.
 */
package com.evsatix.player.share.models.sharefilesscan;

class ImageStartTask implements Runnable {
    final ImageScanner.ImageLoaderCallbacks callbacks;

    ImageStartTask(ImageScanner.ImageLoaderCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        if (callbacks.callback != null) callbacks.callback.onLoadStarted();
    }
}
