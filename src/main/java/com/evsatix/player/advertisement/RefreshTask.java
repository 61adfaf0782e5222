/*
 * Runnable that the ad controller posts to the main thread, holding that controller.
 */
package com.evsatix.player.advertisement;

class RefreshTask implements Runnable {

    final AdController controller;

    RefreshTask(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {

    }

}
