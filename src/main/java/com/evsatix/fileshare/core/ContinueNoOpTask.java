/*
 * Runnable that keeps a LinkManager reference and does nothing when run.
 */
package com.evsatix.fileshare.core;

class ContinueNoOpTask implements Runnable {

    final LinkManager linkManager;

    ContinueNoOpTask(LinkManager linkmanager) {
        linkManager = linkmanager;
    }

    @Override
    public void run() {
    }
}
