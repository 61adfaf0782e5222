/*
 * Handler that runs controller work by message code: 1 hides the controls, 2 refreshes progress
 * and re-arms itself, and 3 clears the pause ad.
 */
package com.evsatix.player.player.util;

import android.os.Handler;
import android.os.Message;

class ControllerHandler extends Handler {
    final ZedMediaController controller;

    ControllerHandler(ZedMediaController mediaController) {
        controller = mediaController;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                controller.hide();
                break;
            case 2:
                long pos = controller.updateProgress();
                // The tick stops while the controller is suspended or hidden. Otherwise the next
                // one lines up with the next whole second of playback: at position 4350 the delay
                // is 1000 - 350 = 650 ms.
                if (!controller.suspended && controller.shown) {
                    msg = obtainMessage(2);
                    sendMessageDelayed(msg, 1000L - pos
                            % 1000L);
                }
                break;
            case 3:
                controller.clearPauseAd();
                break;
        }
    }
}
