/*
 * Runnable that starts the file-share services using the application's profile. It reads the
 * no-login name and head image from PlayerApplication, starts PointManager, then starts
 * RobotManager with those two values.
 */
package com.evsatix.player.share.views.impl.activity;

import com.evsatix.fileshare.manager.PointManager;
import com.evsatix.fileshare.manager.RobotManager;
import com.evsatix.player.PlayerApplication;

 class ShareReceivedStartSenderTask implements Runnable {
    final ShareReceivedActivityNew activity;

    ShareReceivedStartSenderTask(ShareReceivedActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The cast requires the app's Application class to be PlayerApplication.
        String name = ((PlayerApplication) activity.getApplication()).getNologinName();
        int headImage = ((PlayerApplication) activity.getApplication()).getHeadImage();
        PointManager.getInstance().start();
        RobotManager.getInstance().start(headImage, name);
    }
}
