/*
 * Queries images on external storage whose MIME type is JPEG or PNG. It returns the id, file path,
 * bucket id, bucket name and date added, sorted by modification date.
 */
package com.evsatix.photos.loader;

import android.content.Context;
import android.content.CursorLoader;
import android.net.Uri;
import android.provider.MediaStore;

public class PhotoCursorLoader extends CursorLoader {
    final String[] projection = new String[]{///要查询的列
            MediaStore.Images.Media._ID,//ID
            MediaStore.Images.Media.DATA,//路径
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED
    };

    public PhotoCursorLoader(Context context) {
        super(context);
        //查询的列
        this.setProjection(projection);
        this.setUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        //按修改时间排序
        this.setSortOrder(MediaStore.Images.Media.DATE_MODIFIED);
        //查询条件，查询所有JPEG
        this.setSelection("mime_type=? or mime_type=?");
        this.setSelectionArgs(new String[]{"image/jpeg", "image/png"});
    }

    private PhotoCursorLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
    }


    @Override
    public void onContentChanged() {
        // Reloads on every content change, even while the loader is not started.
        this.forceLoad();
    }
}
