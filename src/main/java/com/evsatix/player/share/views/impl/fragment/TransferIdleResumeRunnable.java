/*
 * Runnable that switches the main share screen to its idle state by hiding the transferring layout
 * and showing the no-transfer layout; because it changes views, it must run on the UI thread.
 */
package com.evsatix.player.share.views.impl.fragment;

import android.view.View;

class TransferIdleResumeRunnable implements Runnable {

    final ShareMainFragment fragment;

    TransferIdleResumeRunnable(ShareMainFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void run() {
        fragment.llShareTranfering.setVisibility(View.GONE);
        fragment.llShareNoTranfer.setVisibility(View.VISIBLE);
    }
}
