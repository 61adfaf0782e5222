/*
 * Hands the video selection back to the caller. The adapter's selected files go into a result
 * intent as a parcelable list, the result is set to RESULT_OK, and the activity finishes.
 */
package com.evsatix.player.share.views.impl.activity;

import com.evsatix.player.bean.IShareFile;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.ArrayList;

 class ShareSelectVideosResultClickListener implements View.OnClickListener {
    final ShareSelectVideosActivity activity;

    ShareSelectVideosResultClickListener(ShareSelectVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        ArrayList<IShareFile> selectFiles = activity.videoAdapter.getSelectedFiles();
        // This key is result_select_video, which is not the image picker's result_select_images,
        // so readers must use this exact string.
        intent.putParcelableArrayListExtra("result_select_video", selectFiles);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
