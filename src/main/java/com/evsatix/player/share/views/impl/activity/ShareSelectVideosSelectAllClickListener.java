/*
 * Select-all toggle for the video picker. It inverts the checkbox, then tells the adapter to
 * select or clear every item to match.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

 class ShareSelectVideosSelectAllClickListener implements View.OnClickListener {
    final ShareSelectVideosActivity activity;

    ShareSelectVideosSelectAllClickListener(ShareSelectVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectAll.setChecked(!activity.selectAll.isChecked());
        // Reading isChecked after the toggle passes the updated state to the adapter.
        activity.videoAdapter.selectAll(activity.selectAll.isChecked());
    }
}
