/*
 * Click handler that starts sharing from ShareFileActivityNew: once its storage permission check
 * passes, it asks the user to pick a file if nothing is selected, or passes the selection to the
 * presenter's showFiles.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

import com.bfmovies.R;
import com.evsatix.player.share.contract.ShareFilesContract;

class ShareSelectedClickListener implements View.OnClickListener {
    final ShareFileActivityNew activity;

    ShareSelectedClickListener(ShareFileActivityNew e) {
        activity = e;
    }

    @Override
    public void onClick(View v) {
        // When this check returns false, the click does nothing more here.
        if (activity.checkStoragePermission()) {
            // A null list and an empty list are treated alike, so the presenter is only called
            // with at least one selected file.
            if (activity.selectedFiles == null || activity.selectedFiles.isEmpty()) {
                activity.showToast(activity.getString(R.string.shared_select_file));
            } else {
                ((ShareFilesContract) activity.presenter).showFiles(activity.selectedFiles);
            }
        }
    }
}
