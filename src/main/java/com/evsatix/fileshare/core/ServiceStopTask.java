/*
 * Runnable that SendLoader.pauseAll hands to bindAndRun; running it pauses all tasks in the
 * ServiceController.
 */
package com.evsatix.fileshare.core;

import com.evsatix.fileshare.service.ServiceController;

class ServiceStopTask implements Runnable {
    final SendLoader loader;
    ServiceStopTask(SendLoader loader){
        this.loader = loader;
    }
    @Override
    public void run() {
        ServiceController.getInstance().pauseAll();
    }
}
