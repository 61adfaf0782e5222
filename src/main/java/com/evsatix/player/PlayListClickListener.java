/*
 * Opens the playlist screen: each click on the attached view starts PlayListActivity from the
 * MainActivity it was built with.
 */
package com.evsatix.player;

import android.content.Intent;
import android.view.View;

import com.evsatix.player.player.views.impl.activity.PlayListActivity;

class PlayListClickListener implements View.OnClickListener {
    final MainActivity activity;

    PlayListClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, PlayListActivity.class));
    }
}
