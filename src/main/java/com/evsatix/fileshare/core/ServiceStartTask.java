/*
 * Runnable that SendLoader.cancelAll hands to bindAndRun; running it cancels all tasks in the
 * ServiceController. The loader field is only stored.
 */
package com.evsatix.fileshare.core;

import com.evsatix.fileshare.service.ServiceController;

class ServiceStartTask implements Runnable {
    final SendLoader loader;
    ServiceStartTask(SendLoader loader){
        this.loader = loader;
    }
    @Override
    public void run() {
        ServiceController.getInstance().cancelAll();
    }
}
