/*
 * Shows a short toast with the broken-link message from the app's context; NeighborLink.send posts
 * it through MainThreadRunner when it refuses to send.
 */
package com.evsatix.fileshare.download;

import android.widget.Toast;

import com.evsatix.fileshare.res.StringRes;
import com.evsatix.fileshare.util.AppContext;

class BreakLinkToast implements Runnable {

    final NeighborLink owner;

    BreakLinkToast(NeighborLink owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Toast.makeText(AppContext.getContext(), AppContext.getContext().getString(StringRes.share_berak_link_aglin), Toast.LENGTH_SHORT).show();
    }
}
