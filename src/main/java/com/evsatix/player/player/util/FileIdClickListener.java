/*
 * Handles a tap on the share control: when the overlay has a video with a file id, it passes that
 * id to the overlay's shareVideo.
 */
package com.evsatix.player.player.util;

import android.view.View;

class FileIdClickListener  implements  View.OnClickListener {

    final PlayerOverlay controller;

    FileIdClickListener(PlayerOverlay controller){
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        if(controller.videoBean ==null || controller.videoBean.getFileId() ==null)return;
        controller.shareVideo(controller.videoBean.getFileId());
    }
}
