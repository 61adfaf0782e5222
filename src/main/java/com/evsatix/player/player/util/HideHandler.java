/*
 * Handler whose message 0 hides both the volume/brightness indicator and the flash layout; any
 * other message code is ignored.
 */
package com.evsatix.player.player.util;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class HideHandler extends Handler {
    final ZedMediaController controller;

    HideHandler(ZedMediaController mediaController) {
        controller = mediaController;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                controller.volumeBrightnessView.setVisibility(View.GONE);
                controller.flashLayout.setVisibility(View.GONE);
                break;
        }
    }
}
