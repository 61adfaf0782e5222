package com.evsatix.player.share.models.sharefilesscan;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.database.Cursor;
import android.database.MatrixCursor;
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
            callback.onError(ContactsScanCallback.ContactsScanError.NOMORYRECY);
        } else {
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
            MainThreadRunner.getInstance().post(new ContactsNullCursorTask(this, cursor));
            List<ShareContactItem> contacts = new ArrayList<>();
            final Thread thread = new Thread(new ContactsReadTask(this, copyCursor(cursor), contacts));
            thread.start();
        }

        private static Cursor copyCursor(Cursor cursor) {
            if (cursor == null) {
                return null;
            }
            String[] columns = cursor.getColumnNames();
            MatrixCursor copy = new MatrixCursor(columns, cursor.getCount());
            int position = cursor.getPosition();
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_INTEGER: row[i] = cursor.getLong(i); break;
                        case Cursor.FIELD_TYPE_FLOAT: row[i] = cursor.getDouble(i); break;
                        case Cursor.FIELD_TYPE_BLOB: row[i] = cursor.getBlob(i); break;
                        case Cursor.FIELD_TYPE_NULL: row[i] = null; break;
                        default: row[i] = cursor.getString(i);
                    }
                }
                copy.addRow(row);
            }
            cursor.moveToPosition(position);
            copy.moveToPosition(position);
            return copy;
        }
    }
}
