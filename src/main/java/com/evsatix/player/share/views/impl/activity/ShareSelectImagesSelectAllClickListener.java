/*
 * Select-all toggle for the image picker. It flips the checkbox itself, then applies the new state
 * to every image in the adapter.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

 class ShareSelectImagesSelectAllClickListener implements View.OnClickListener {
    final ShareSelectImagesActivity activity;

    ShareSelectImagesSelectAllClickListener(ShareSelectImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectAll.setChecked(!activity.selectAll.isChecked());
        // isChecked is read after the flip, so the adapter receives the new state.
        activity.imageAdapter.selectAll(activity.selectAll.isChecked());
    }
}
