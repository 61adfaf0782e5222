/*
 * Shows a short toast with the share_berak_link_aglin string; the task keeps a SenderManager
 * reference, but run reads only the app-wide context.
 */
package com.evsatix.fileshare.sender;

import android.widget.Toast;

import com.evsatix.fileshare.res.StringRes;
import com.evsatix.fileshare.util.AppContext;

/**
 * 在主线程弹出 share_berak_link_aglin 提示
 */
class BreakLinkAlignTask implements Runnable {
    final SenderManager senderManager;

    BreakLinkAlignTask(SenderManager senderManager) {
        this.senderManager = senderManager;
    }

    @Override
    public void run() {
        // Both the toast and the string lookup use the context from AppContext, not any activity.
        Toast.makeText(AppContext.getContext(), AppContext.getContext().getString(StringRes.share_berak_link_aglin), Toast.LENGTH_SHORT).show();
    }
}
