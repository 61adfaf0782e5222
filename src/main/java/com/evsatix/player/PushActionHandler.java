/*
 * Subclass of aj whose g method runs the superclass g first, even for a null message. It then
 * reads the "type" entry of msg.E: "movie" opens hot video details for the "fileId" entry, and
 * "activity" opens the "url" entry through openLinkWithBackup.
 */
package com.evsatix.player;

import android.content.Context;
import android.util.Log;

import com.umeng.message.aj;
import com.umeng.message.b.C;
import com.evsatix.player.player.share.SocialLinkOpener;

class PushActionHandler extends aj {
    final PlayerApplication application;

    PushActionHandler(PlayerApplication application) {
        this.application = application;
    }

    @Override
    public void g(Context context, C msg) {
        super.g(context, msg);
        if (msg != null) {
            Log.d("PlayerApplication", "dealWithCustomAction() uMessage" + msg.a().toString());
            // The literals call equals, so a missing or unknown type fails both checks and the
            // message is dropped without action.
            if (msg.E != null) {
                if ("movie".equals(msg.E.get("type"))) {
                    String fileId = msg.E.get("fileId");
                    SocialLinkOpener.openHotVideoDetailsAlt(application, fileId);
                } else if ("activity".equals(msg.E.get("type"))) {
                    String actUrl = msg.E.get("url");
                    SocialLinkOpener.openLinkWithBackup(application, actUrl);
                }
            }
        }

    }
}
