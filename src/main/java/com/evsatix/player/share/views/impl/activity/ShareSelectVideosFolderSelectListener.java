/*
 * Opens a video folder in another ShareSelectVideosActivity. It passes the tapped PlayFolder and
 * the current selection to the new screen and waits for its result.
 */
package com.evsatix.player.share.views.impl.activity;

import android.content.Intent;

import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.share.views.adapters.VideoFolderAdapter;

 class ShareSelectVideosFolderSelectListener implements VideoFolderAdapter.ItemClickListener {
    final ShareSelectVideosActivity activity;

    ShareSelectVideosFolderSelectListener(ShareSelectVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(PlayFolder playFolder) {
        Intent intent = new Intent(activity, ShareSelectVideosActivity.class);
        intent.putExtra("extra_videos", playFolder);
        intent.putParcelableArrayListExtra("extra_select_files", activity.videoAdapter.getSelectedFiles());
        // The result arrives back in this activity under request code 10010, so the result
        // handling must check for that same code.
        activity.startActivityForResult(intent, 10010);
    }
}
