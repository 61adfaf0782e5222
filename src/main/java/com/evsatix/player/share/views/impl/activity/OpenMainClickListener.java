/*
 * Click handler that opens the main screen when SenderManager reports a neighbour. When there is
 * none, it simply finishes the current activity.
 */
package com.evsatix.player.share.views.impl.activity;

import android.content.Intent;
import android.view.View;

import com.evsatix.fileshare.sender.SenderManager;
import com.evsatix.player.MainActivity;

class OpenMainClickListener implements View.OnClickListener {
    final ShareFileActivityNew activity;

    OpenMainClickListener(ShareFileActivityNew e) {
        activity = e;
    }

    @Override
    public void onClick(View v) {
        if (SenderManager.getInstance().getNeighbor() != null) {
            Intent i = new Intent(activity.getApplicationContext(), MainActivity.class);
            // These extras ask MainActivity to switch to the fragment at index 2, so the key
            // spelling must match what MainActivity reads.
            i.putExtra("extra_swith_fragment", true);
            i.putExtra("extra_swith_fragment_index", 2);
            activity.startActivity(i);
        } else {//没有连接的状态，相当于finished
            activity.finish();
        }
    }
}
