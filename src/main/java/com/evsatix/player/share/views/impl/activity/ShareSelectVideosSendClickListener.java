/*
 * Send button handler for the video picker. It acts only if getSubtitleConfig returns true. It
 * then forwards the selected files to the presenter's showSharedList, or shows a toast asking for
 * a selection when the list is empty.
 */
package com.evsatix.player.share.views.impl.activity;

import com.evsatix.player.bean.IShareFile;
import android.view.View;

import com.bfmovies.R;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

 class ShareSelectVideosSendClickListener implements View.OnClickListener {
    final ShareSelectVideosActivity activity;

    ShareSelectVideosSendClickListener(ShareSelectVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If the check returns false, the click is ignored here.
        if (activity.getSubtitleConfig()) {
            List<IShareFile> selectList = activity.videoAdapter.getSelectedFiles();
            if (!selectList.isEmpty()) {
                activity.presenter.showSharedList(selectList);
            } else {
                activity.showToast(activity.getString(R.string.shared_select_file));
            }
        }
    }
}
