package com.evsatix.player.share.models.sharefilesscan;

import android.content.Context;
import android.content.CursorLoader;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * This class creates a custom cursor loader used to get the information about
 * images stored on the device.
 */
public class ImagesCursorLoader extends CursorLoader {

    final String[] projection = new String[]{
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED};

    /**
     * Create a new custom CursorLoader which takes a list of projection, a
     * selection query and optional selection arguments to query the
     * {@link MediaStore}
     *
     * @param context       Current application context
     * @param uri           The URI of the content provider for querying the data.
     * @param projection    The projection of items to be gotten by the selection
     *                      query.
     * @param selection     The selection query to query on the selected items.
     * @param selectionArgs Optional arguments for the selection query.
     * @param sortOrder     The sort order of the data to be returned.
     */
    private ImagesCursorLoader(Context context, Uri uri, String[] projection,
                               String selection, String[] selectionArgs, String sortOrder) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
    }

    /**
     * Create a new ImagesCursorLoader using the given context
     *
     * @param context the current application context
     */
    public ImagesCursorLoader(Context context) {
        super(context);
        setProjection(projection);
        setUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        setSortOrder(MediaStore.Images.Media.DATE_MODIFIED);
        setSelection(MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?");
        setSelectionArgs(new String[]{"image/jpeg", "image/png"});
    }

    @Override
    public void onContentChanged() {
        // We need to have an instant refresh...
        forceLoad();
    }
}
