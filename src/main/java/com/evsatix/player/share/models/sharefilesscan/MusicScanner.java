/*
 * Starts a music scan through the activity's LoaderManager and forwards the results to a
 * MusicScanCallback. loadMusic registers MusicLoaderCallbacks, and each cursor delivered starts a
 * MusicScanTask thread with a fresh list. Results come back to the main thread through
 * MainThreadRunner.
 */
package com.evsatix.player.share.models.sharefilesscan;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;

import com.evsatix.fileshare.core.MainThreadRunner;
import com.evsatix.player.share.models.sharefilesscan.entity.ShareMusicItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MusicScanner {

    public static final int MUSIC_LOADER_ID = 0;
    /**
     * If the weakly held activity is gone, the callback gets NOMORYRECY immediately and no loader
     * starts.
     */
    public static void loadMusic(WeakReference<Activity> activity, MusicScanCallback callback) {
        Activity act = activity.get();
        if (act == null) {
            callback.onError(MusicScanCallback.MusicScanError.NOMORYRECY);
        } else {
            // Loader id 1, distinct from the id 0 used by ImageScanner, so both loaders can live
            // in one activity's LoaderManager.
            act.getLoaderManager().initLoader(1, null, new MusicLoaderCallbacks(act, callback));
        }
    }

    public interface MusicScanCallback {
        void onLoadStarted();
        void onError(final MusicScanError error);
        void onMusicLoaded(final List<ShareMusicItem> song);

        enum MusicScanError {
            CUSORNULL,
            NOMORYRECY,
        }
    }

    static class MusicLoaderCallbacks implements LoaderManager.LoaderCallbacks {

        MusicScanCallback callback;
        private Context context;

        public MusicLoaderCallbacks(final Context context, MusicScanCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        @Override
        public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
            // Unlike ImageScanner, onLoadStarted is called directly on the thread creating the
            // loader, and a null callback is tolerated here.
            if (callback != null) callback.onLoadStarted();
            return new MusicCursorLoader(context);
        }

        @Override
        public void onLoadFinished(Loader loader, Object data) {
            onCursorLoaded((Loader<Cursor>) loader, (Cursor) data);
        }

        @Override
        public void onLoaderReset(Loader loader) {
        }

        public void onCursorLoaded(Loader<Cursor> loader, Cursor cursor) {
            // Posted for every delivery, including a null cursor, before deciding whether to scan.
            MainThreadRunner.getInstance().post(new MusicNullCursorTask(this, cursor));
            if (cursor == null) {
                return;
            }
            // A fresh list per delivery keeps each scan's result separate from earlier ones.
            final List<ShareMusicItem> songs = new ArrayList<>();
            final Thread thread = new Thread(new MusicScanTask(this, cursor, songs));
            thread.start();
        }
    }
}
