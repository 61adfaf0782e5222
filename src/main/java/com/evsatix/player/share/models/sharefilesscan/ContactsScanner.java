/*
 * Loads contacts through the platform LoaderManager and reports progress to a
 * ContactsScanCallback. Creating the loader posts a start notice to the main thread. When the
 * cursor arrives, a null-cursor check is posted there as well, and a new thread runs
 * ContactsReadTask over the cursor and an empty list.
 */
package com.evsatix.player.share.models.sharefilesscan;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;

import com.evsatix.fileshare.core.MainThreadRunner;
import com.evsatix.player.share.models.sharefilesscan.entity.ShareContactItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ContactsScanner {

    public static void loadContacts(WeakReference<Activity> activity, ContactsScanCallback callback) {
        Activity act = activity.get();
        if (act == null) {
            // If the activity has already been collected, the error goes straight to the callback
            // on the caller's thread, so the callback must be non-null here.
            callback.onError(ContactsScanCallback.ContactsScanError.NOMORYRECY);
        } else {
            // initLoader with id 2 reuses an existing loader with that id, so onCreateLoader runs
            // only when the manager has no such loader yet.
            act.getLoaderManager().initLoader(2, null, new ContactsLoaderCallbacks(act, callback));
        }
    }

    public interface ContactsScanCallback {
        void onLoadStarted();
        void onError(final ContactsScanError error);
        void onContactsLoaded(final List<ShareContactItem> contacts);

        enum ContactsScanError {
            CUSORNULL,
            NOMORYRECY,
        }
    }

    static class ContactsLoaderCallbacks implements LoaderManager.LoaderCallbacks {

        ContactsScanCallback callback;
        Context context;

        public ContactsLoaderCallbacks(final Context context, ContactsScanCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        @Override
        public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
            MainThreadRunner.getInstance().post(new ContactsStartTask(this));
            return new ContactsCursorLoader(context);
        }

        @Override
        public void onLoadFinished(Loader loader, Object data) {
            onCursorLoaded((Loader<Cursor>) loader, (Cursor) data);
        }

        @Override
        public void onLoaderReset(final Loader loader) {
        }

        public void onCursorLoaded(Loader<Cursor> loader, Cursor cursor) {
            // The null-cursor check is posted whatever the cursor value is. The read thread also
            // starts either way, so ContactsReadTask receives the same cursor, which may be null.
            MainThreadRunner.getInstance().post(new ContactsNullCursorTask(this, cursor));
            List<ShareContactItem> contacts = new ArrayList<>();
            final Thread thread = new Thread(new ContactsReadTask(this, cursor, contacts));
            thread.start();
        }
    }
}
