/*
 * Runnable posted on a scan error; it hides the loading indicator of the presenter's current view.
 */
package com.evsatix.player.share.presenters;

class ScanErrorRunnable implements Runnable {

    final ScanActivityCallback listener;

    ScanErrorRunnable(ScanActivityCallback scanActivityCallback) {
        listener = scanActivityCallback;
    }

    @Override
    public void run() {
        listener.presenter.view.hideLoading();
    }
}
