/*
 * Runnable that reports a CUSORNULL error to the contacts scan callback when the loader delivered
 * a null cursor. If the cursor is present or no callback is set, it does nothing.
 */
package com.evsatix.player.share.models.sharefilesscan;

import android.database.Cursor;

class ContactsNullCursorTask implements Runnable {
    final ContactsScanner.ContactsLoaderCallbacks callbacks;
    final Cursor cursor;

    ContactsNullCursorTask(ContactsScanner.ContactsLoaderCallbacks callbacks, Cursor cursor) {
        this.callbacks = callbacks;
        this.cursor = cursor;
    }

    @Override
    public void run() {
        if (cursor == null) {if (callbacks.callback != null) callbacks.callback.onError(ContactsScanner.ContactsScanCallback.ContactsScanError.CUSORNULL);}
    }
}
