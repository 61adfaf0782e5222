/*
 * Share callback that ties ShareHelper's hooks to the controller's progress HUD. onShareEnd,
 * called first, shows a loading message. onShareStart, called once the board or short URL is
 * ready, dismisses the message if it is still shown.
 */
package com.evsatix.player.player.util;

import android.content.Context;

import com.bfmovies.R;

class ShareProgressCallback implements ShareHelper.ShareCallback {
    final ZedMediaController controller;
    final Context context;

    ShareProgressCallback(ZedMediaController mediaController, Context context) {
        controller = mediaController;
        this.context = context;
    }

    @Override
    public void onShareStart() {
        if (controller.progressHud.isShow()) {
            controller.progressHud.dismiss();
        }
    }

    @Override
    public void onShareEnd() {
        controller.progressHud.showLoading(context.getString(R.string.loading));
    }
}
