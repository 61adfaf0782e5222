/*
 * Click handler for the preview's use button: it passes the activity's current preview path to
 * selectPhoto.
 */
package com.evsatix.photos;

import android.view.View;

class PreviewUseClickListener implements View.OnClickListener {
    final SelectPhotosMainActivity activity;

    PreviewUseClickListener(SelectPhotosMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectPhoto(activity.previewPath);
    }
}
