/*
 * Runnable that puts the main share screen into its idle state by hiding the transferring layout
 * and showing the no-transfer layout; because it changes views, it must run on the UI thread.
 */
package com.evsatix.player.share.views.impl.fragment;

import android.view.View;

class TransferIdleRunnable implements Runnable {

    final ShareMainFragment fragment;

    TransferIdleRunnable(ShareMainFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void run() {
        fragment.llShareTranfering.setVisibility(View.GONE);
        fragment.llShareNoTranfer.setVisibility(View.VISIBLE);
    }
}
