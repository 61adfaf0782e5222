/*
 * Runnable that toasts the other_reject string on the video picker. Being a Runnable lets callers
 * post it to a thread or handler.
 */
package com.evsatix.player.share.views.impl.activity;

import com.bfmovies.R;

 class ShareSelectVideosRejectRunnable implements Runnable{
    final ShareSelectVideosActivity activity;

    ShareSelectVideosRejectRunnable(ShareSelectVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showToast(activity.getString(R.string.other_reject));
    }
}
