package com.evsatix.player.share.models.sharefilesscan;

import android.content.Context;
import android.content.CursorLoader;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * This class creates a custom cursor loader used to get the contacts
 * stored on the device.
 */
public class ContactsCursorLoader extends CursorLoader {

    @Override
    public void onContentChanged() {
        // We need to have an instant refresh...
        forceLoad();
    }

    /**
     * Create a new custom CursorLoader which takes a list of projection, a
     * selection query and optional selection arguments to query the
     * content provider
     *
     * @param context       Current application context
     * @param uri           The URI of the content provider for querying the data.
     * @param projection    The projection of items to be gotten by the selection
     *                      query.
     * @param selection     The selection query to query on the selected items.
     * @param selectionArgs Optional arguments for the selection query.
     * @param sortOrder     The sort order of the data to be returned.
     */
    private ContactsCursorLoader(Context context, Uri uri, String[] projection,
                                 String selection, String[] selectionArgs, String sortOrder) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
    }

    /**
     * Create a new ContactsCursorLoader using the given context
     *
     * @param context the current application context
     */
    public ContactsCursorLoader(Context context) {
        super(context);
        setUri(ContactsContract.Contacts.CONTENT_URI);
    }
}
