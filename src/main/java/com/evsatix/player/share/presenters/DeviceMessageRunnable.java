/*
 * Runnable that reloads the presenter's control-view subtitle and then cancels sending with the
 * stored message.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.share.views.ShareControlView;

class DeviceMessageRunnable implements Runnable {

    final SendFilesPresenter2 presenter;
    final String message;

    DeviceMessageRunnable(SendFilesPresenter2 presenter, String message) {
        this.presenter = presenter;
        this.message = message;
    }

    /**
     * Reads presenter.view at run time, and the cast requires it to be a ShareControlView; the
     * subtitle reload happens before cancelSending.
     */
    @Override
    public void run() {
        ((ShareControlView) presenter.view).reloadSubtitle();
        presenter.cancelSending(message);
    }
}
