/*
 * Runnable that refreshes the subtitle text for the player's current position. In display mode 3
 * it writes to two subtitle views, and otherwise to one.
 */
package com.evsatix.player.player.util;

class ProgressUpdater implements Runnable {
    final ZedMediaController controller;

    ProgressUpdater(ZedMediaController mediaController) {
        controller = mediaController;
    }

    @Override
    public void run() {
        Long position = controller.player.getCurrentPosition();
        // While a subtitle is loaded and not finished, it schedules controller.hideTask again
        // after 300 ms. Otherwise it blanks the views and schedules nothing.
        if (SubtitleManager.currentSubtitle != null && !SubtitleManager.currentSubtitle.isFinished()) {
            String text = SubtitleManager.currentSubtitle.getTextAt(position);
            if (controller.displayMode == 3) {
                controller.activity.getPlayerSubtitleL().setText(text);
                controller.activity.getPlayerSubtitleR().setText(text);
            } else {
                controller.activity.getPlayerSubtitle().setText(text);
            }
            controller.hideHandler.postDelayed(controller.hideTask, 300);
        } else {
            if (controller.displayMode == 3) {
                controller.activity.getPlayerSubtitleL().setText(null);
                controller.activity.getPlayerSubtitleR().setText(null);
            } else {
                controller.activity.getPlayerSubtitle().setText(null);
            }
        }
    }
}
