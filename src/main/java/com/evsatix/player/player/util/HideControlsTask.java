/*
 * Runnable that calls updateSpeed, then reposts itself on uiHandler to repeat every second.
 */
package com.evsatix.player.player.util;

class HideControlsTask implements Runnable {
    final ZedPlayer player;

    HideControlsTask(ZedPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.updateSpeed();
        player.uiHandler.postDelayed(this, 1000);
    }
}
