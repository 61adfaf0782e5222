/*
 * Works like the receiver variant but for the sending neighbor: shows its alias joined to the
 * share_self_break string in a short toast.
 */
package com.evsatix.fileshare.core;

import android.widget.Toast;

import com.evsatix.fileshare.res.StringRes;
import com.evsatix.fileshare.protocol.model.Neighbor;
import com.evsatix.fileshare.util.AppContext;

class SenderBreakToast implements Runnable {

    final LinkManager linkManager;
    final Neighbor senderNeighbor;

    SenderBreakToast(LinkManager linkmanager, Neighbor neighbor) {
        linkManager = linkmanager;
        senderNeighbor = neighbor;
    }

    @Override
    public void run() {
        // A null alias would be appended as the text "null" by StringBuilder.
        Toast.makeText(AppContext.getContext(), (new StringBuilder()).append(senderNeighbor.getAlias()).append(AppContext.getContext().getString(StringRes.share_self_break)).toString(), Toast.LENGTH_SHORT).show();
    }
}
