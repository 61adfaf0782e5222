/*
 * Click handler on the wait-receive screen: while a neighbor link exists it opens the main
 * activity and asks it to switch fragments, and with no link it just closes this screen.
 */
package com.evsatix.player.share.views.impl.activity;

import android.content.Intent;
import android.view.View;

import com.evsatix.fileshare.download.NeighborLink;
import com.evsatix.player.MainActivity;

class OpenMainClickListener2 implements View.OnClickListener {

    final ShareWaitReceiveActivity activity;

    OpenMainClickListener2(ShareWaitReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NeighborLink.getInstance().getNeighbor() != null) {
            Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
            // These two extras ask MainActivity to switch fragments, to the one at index 2.
            intent.putExtra("extra_swith_fragment", true);
            intent.putExtra("extra_swith_fragment_index", 2);
            activity.startActivity(intent);
        } else {
            activity.finish();
        }
    }
}
