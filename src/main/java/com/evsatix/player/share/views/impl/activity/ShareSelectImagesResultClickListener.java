/*
 * Returns the picker's selection to the caller. It puts the adapter's selected files into a result
 * intent as a parcelable list, sets RESULT_OK and finishes the activity.
 */
package com.evsatix.player.share.views.impl.activity;

import com.evsatix.player.bean.IShareFile;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evsatix.player.share.models.sharefilesscan.entity.ShareImageItem;

import java.util.ArrayList;

 class ShareSelectImagesResultClickListener implements View.OnClickListener {
    final ShareSelectImagesActivity activity;

    ShareSelectImagesResultClickListener(ShareSelectImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        ArrayList<IShareFile> selectFiles = activity.imageAdapter.getSelectedFiles();
        // The caller must read the same key, result_select_images, from the returned intent.
        intent.putParcelableArrayListExtra("result_select_images", selectFiles);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
