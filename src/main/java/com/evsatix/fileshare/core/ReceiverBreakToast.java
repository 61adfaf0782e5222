/*
 * Runnable that shows a short toast made of the receiving neighbor's alias followed directly by
 * the share_self_break string resource, with no separator.
 */
package com.evsatix.fileshare.core;

import android.widget.Toast;

import com.evsatix.fileshare.res.StringRes;
import com.evsatix.fileshare.protocol.model.Neighbor;
import com.evsatix.fileshare.util.AppContext;

class ReceiverBreakToast implements Runnable {

    final LinkManager linkManager;
    final  Neighbor receiverNeighbor;

    ReceiverBreakToast(LinkManager linkmanager, Neighbor neighbor) {
        linkManager = linkmanager;
        receiverNeighbor = neighbor;
    }

    @Override
    public void run() {
        // Toast.makeText requires a thread with a Looper, so this must run on one, such as the
        // main thread.
        Toast.makeText(AppContext.getContext(), (new StringBuilder()).append(receiverNeighbor.getAlias()).append(AppContext.getContext().getString(StringRes.share_self_break)).toString(), Toast.LENGTH_SHORT).show();
    }
}
