/*
 * Runnable that shows the other_reject string as a toast on the image picker. Wrapping it as a
 * Runnable lets callers post it to a thread or handler.
 */
package com.evsatix.player.share.views.impl.activity;

import com.bfmovies.R;

 class ShareSelectImagesRejectRunnable implements Runnable{
    final ShareSelectImagesActivity activity;

    ShareSelectImagesRejectRunnable(ShareSelectImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showToast(activity.getString(R.string.other_reject));
    }
}
