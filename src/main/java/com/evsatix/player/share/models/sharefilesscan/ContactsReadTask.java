/*
 * Background job that turns a contacts cursor into ShareContactItem objects, each carrying a
 * display name and the first phone number found for that contact. It walks the cursor from the
 * last row to the first and runs one extra phone query per contact. Items are appended to the list
 * it was given, and a ContactsResultTask is then posted to the main thread. If the cursor is
 * closed or goes stale mid-scan the job stops without posting, so callers see a result only from a
 * completed scan.
 */
package com.evsatix.player.share.models.sharefilesscan;

import android.database.Cursor;
import android.database.StaleDataException;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Contacts;

import com.evsatix.fileshare.core.MainThreadRunner;
import com.evsatix.player.share.models.sharefilesscan.entity.ShareContactItem;

import java.util.List;

class ContactsReadTask implements Runnable {
    final ContactsScanner.ContactsLoaderCallbacks callbacks;
    final Cursor cursor;
    /**
     * Raw list shared with the caller; items are appended here on the worker thread before the
     * result task is posted.
     */
    final List contacts;

    ContactsReadTask(ContactsScanner.ContactsLoaderCallbacks callbacks, Cursor cursor, List contacts) {
        this.callbacks = callbacks;
        this.cursor = cursor;
        this.contacts = contacts;
    }

    @Override
    public void run() {
        // A null cursor ends the job silently and nothing is posted.
        if (cursor == null) {
            return;
        }
        try {
        // Walking backwards adds contacts in reverse cursor order; an empty cursor skips the loop
        // and still posts an empty list.
        if (cursor.moveToLast()) {
            do {
                final int nameFieldColumnIndex = cursor.getColumnIndex(Contacts.DISPLAY_NAME);
                final String contact = cursor.getString(nameFieldColumnIndex);
                final String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // One query per contact, with the id joined into the selection string rather than
                // passed as an argument.
                final Cursor phone = callbacks.context.getContentResolver().query(
                        CommonDataKinds.Phone.CONTENT_URI, null,
                        CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
                final ShareContactItem song = new ShareContactItem();
                // Only the first phone row is used; a contact with no phone row gets no phone set
                // here.
                if (phone != null && phone.moveToNext()) {
                    // Strips dashes, spaces and plus signs, so "+1 555-0100" becomes "15550100".
                    song.setPhone(phone.getString(phone.getColumnIndex(CommonDataKinds.Phone.NUMBER)).replace("-", "").replace(" ", "").replace("+",""));
                }
                // Closed whether or not a number was read, so each per-contact cursor is released
                // inside the loop.
                if (phone != null) {
                    phone.close();
                }
                song.setName(contact);
                contacts.add(song);
            } while (cursor.moveToPrevious());
        }
        } catch (IllegalStateException e) {
            // The cursor was closed by the loader; a newer cursor will be scanned.
            return;
        } catch (StaleDataException e) {
            // Returning here skips the post, so no partial list reaches the main thread.
            return;
        }
        // From API 14 on, the cursor is left open because the CursorLoader that delivered it
        // closes it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            cursor.close();
        }
        // Hands this task, with its callbacks and filled list, to the main thread.
        MainThreadRunner.getInstance().post(new ContactsResultTask(this));
    }
}
