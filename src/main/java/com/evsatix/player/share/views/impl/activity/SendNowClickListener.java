/*
 * Click handler that opens ShareSendActivityNew and finishes the no-link screen, so pressing back
 * does not return to it.
 */
package com.evsatix.player.share.views.impl.activity;

import android.content.Intent;
import android.view.View;

class SendNowClickListener implements View.OnClickListener {
    final ShareNoLinkActivity activity;

    SendNowClickListener(ShareNoLinkActivity e) {
        activity = e;
    }

    @Override
    public void onClick(View v) {
        Intent sendActivity = new Intent(activity.getApplicationContext(), ShareSendActivityNew.class);
        activity.startActivity(sendActivity);
        activity.finish();
    }
}
