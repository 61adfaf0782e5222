/*
 * Runnable that passes an untyped albums list to the image scan callback's onImagesLoaded when a
 * callback is set.
 */
package com.evsatix.player.share.models.sharefilesscan;

import java.util.List;

class ImageResultTask implements Runnable {
    final ImageScanTask task;
    final List albums;

    ImageResultTask(ImageScanTask task, List albums) {
        this.task = task;
        this.albums = albums;
    }

    @Override
    public void run() {
        if (task.callbacks.callback != null) task.callbacks.callback.onImagesLoaded(albums);
    }
}
