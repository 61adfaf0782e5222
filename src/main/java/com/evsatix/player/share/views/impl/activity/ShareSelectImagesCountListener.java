/*
 * Keeps the image picker's controls in step with the adapter's selection. On each count change it
 * relabels the send button and syncs the select-all checkbox with whether every image is selected.
 */
package com.evsatix.player.share.views.impl.activity;

import com.bfmovies.R;
import com.evsatix.player.share.views.adapters.ShareImageAdapter2;

 class ShareSelectImagesCountListener implements ShareImageAdapter2.SelectCountListener {
    final ShareSelectImagesActivity activity;

    ShareSelectImagesCountListener(ShareSelectImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountChanged(int count) {
        // With 3 images selected, the label reads the ok text followed by "(3)".
        activity.send.setText(activity.getString(R.string.ok) + "(" + count + ")");
        boolean isAllSelected = activity.imageAdapter.isAllSelected();
        if (isAllSelected) {
            activity.selectAll.setChecked(true);
        } else {
            activity.selectAll.setChecked(false);
        }
    }
}
