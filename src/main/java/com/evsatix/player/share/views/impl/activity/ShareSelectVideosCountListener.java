/*
 * Keeps the video folder picker's controls in step with the adapter's selection. Each count change
 * rewrites the send button label and sets the select-all checkbox from areAllSelected.
 */
package com.evsatix.player.share.views.impl.activity;

import com.bfmovies.R;
import com.evsatix.player.share.views.adapters.VideoFolderAdapter;

 class ShareSelectVideosCountListener implements VideoFolderAdapter.SelectionCountListener {
    final ShareSelectVideosActivity activity;

    ShareSelectVideosCountListener(ShareSelectVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionCountChanged(int count) {
        // With 2 folders selected, the label becomes the ok text followed by "(2)".
        activity.send.setText(activity.getString(R.string.ok) + "(" + count + ")");
        boolean isAllSelected = activity.videoAdapter.areAllSelected();
        if (isAllSelected) {
            activity.selectAll.setChecked(true);
        } else {
            activity.selectAll.setChecked(false);
        }
    }
}
