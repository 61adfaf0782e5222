/*
 * Send button handler for the image picker. It proceeds only when getSubtitleConfig returns true.
 * It then passes the selected files to the presenter's showSharedList, or shows a toast asking the
 * user to pick a file when none are selected.
 */
package com.evsatix.player.share.views.impl.activity;

import com.evsatix.player.bean.IShareFile;
import android.view.View;

import com.bfmovies.R;
import com.evsatix.player.share.models.sharefilesscan.entity.ShareImageItem;

import java.util.List;

 class ShareSelectImagesSendClickListener implements View.OnClickListener {
    final ShareSelectImagesActivity activity;

    ShareSelectImagesSendClickListener(ShareSelectImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When this check returns false, the click has no effect here.
        if (activity.getSubtitleConfig()) {
            List<IShareFile> itemList = activity.imageAdapter.getSelectedFiles();
            if (!itemList.isEmpty()) {
                activity.presenter.showSharedList(itemList);
            } else {
                activity.showToast(activity.getString(R.string.shared_select_file));
            }
        }
    }
}
