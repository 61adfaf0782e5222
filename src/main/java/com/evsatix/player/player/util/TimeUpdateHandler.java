/*
 * Handler that drives ADMeDiaController's countdown: each message with what 2 refreshes the time
 * and, while updating is true, schedules the next refresh one second later.
 */
package com.evsatix.player.player.util;

import android.os.Handler;
import android.os.Message;

class TimeUpdateHandler extends Handler {
    final ADMeDiaController controller;

    TimeUpdateHandler(ADMeDiaController controller) {
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2: // 更新剩余时间
                controller.updateTime();
                if (controller.updating) {
                    // Setting updating to false stops the loop after the message currently being
                    // handled.
                    sendMessageDelayed(obtainMessage(2), 1000);
                }
                break;

        }
    }
}
