/*
 * Click handler for the images fragment that sends the user to the app's settings through the
 * fragment, then dismisses the fragment's progress overlay.
 */
package com.evsatix.player.share.views.impl.fragment;

import android.view.View;

class ImagesRetryClickListener implements View.OnClickListener {

    final ShareImagesFragment fragment;

    ImagesRetryClickListener(ShareImagesFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onClick(View v) {
        fragment.openAppSettings();
        fragment.progressHud.dismiss();
    }
}
