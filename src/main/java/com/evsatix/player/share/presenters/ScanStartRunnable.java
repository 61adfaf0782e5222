/*
 * Runnable posted when a scan starts; it calls onLinkCreated on the presenter's view when it runs.
 */
package com.evsatix.player.share.presenters;

class ScanStartRunnable implements Runnable {

    final ScanActivityCallback listener;

    ScanStartRunnable(ScanActivityCallback scanActivityCallback) {
        listener = scanActivityCallback;
    }

    @Override
    public void run() {
        listener.presenter.view.onLinkCreated();
    }
}
