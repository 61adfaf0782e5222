/*
 * Click handler that opens ShareReceivedActivityNew and finishes the no-link screen, so pressing
 * back does not return to it.
 */
package com.evsatix.player.share.views.impl.activity;

import android.content.Intent;
import android.view.View;

class ReceivedClickListener implements View.OnClickListener {
    final ShareNoLinkActivity activity;

    ReceivedClickListener(ShareNoLinkActivity e) {
        activity = e;
    }

    @Override
    public void onClick(View v) {
        Intent receivedActivity = new Intent(activity.getApplicationContext(), ShareReceivedActivityNew.class);
        activity.startActivity(receivedActivity);
        activity.finish();
    }
}
