/*
 * Runnable posted after image groups are shown; it hides the loading indicator on the presenter's
 * current view.
 */
package com.evsatix.player.share.presenters;

class ScanFilesRunnable implements Runnable {

    final ScanActivityCallback listener;

    ScanFilesRunnable(ScanActivityCallback scanActivityCallback) {
        listener = scanActivityCallback;
    }

    @Override
    public void run() {
        listener.presenter.view.hideLoading();
    }
}
