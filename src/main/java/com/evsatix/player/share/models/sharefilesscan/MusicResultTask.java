/*
 * Runnable that delivers the song list from a MusicScanTask to the music scan callback when a
 * callback is set.
 */
package com.evsatix.player.share.models.sharefilesscan;

class MusicResultTask implements Runnable {
    final MusicScanTask task;

    MusicResultTask(MusicScanTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.callbacks.callback != null) task.callbacks.callback.onMusicLoaded(task.songs);
    }
}
