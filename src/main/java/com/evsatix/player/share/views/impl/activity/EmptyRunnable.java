/*
 * A Runnable bound to the wait-receive activity whose run method performs no work.
 */
package com.evsatix.player.share.views.impl.activity;

class EmptyRunnable implements Runnable {
    final ShareWaitReceiveActivity activity;

    EmptyRunnable(ShareWaitReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

    }
}
