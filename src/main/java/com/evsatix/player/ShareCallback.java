/*
 * ShareHelper callback that reaches the loading dialog through the listener's activity. On share
 * start it dismisses the dialog, but only if the dialog is showing. On share end it shows the
 * dialog with the loading string.
 */
package com.evsatix.player;

import com.bfmovies.R;
import com.evsatix.player.player.util.ShareHelper;

class ShareCallback implements ShareHelper.ShareCallback {
    final ShareClickListener shareListener;
    ShareCallback(ShareClickListener listener){
        this.shareListener = listener;
    }
    @Override
    public void onShareStart() {
        if (shareListener.activity.loadingDialog.isShow()) {
            shareListener.activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onShareEnd() {
        shareListener.activity.loadingDialog.showLoading(shareListener.activity.getString(R.string.loading));
    }
}
