/*
 * Click handler that starts PlayerHistoryActivity, using the owning MainActivity as the Intent
 * context; which view was clicked makes no difference.
 */
package com.evsatix.player;

import android.content.Intent;
import android.view.View;

import com.evsatix.player.player.views.impl.activity.PlayerHistoryActivity;

class HistoryClickListener implements View.OnClickListener {
    final MainActivity activity;

    HistoryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, PlayerHistoryActivity.class));
    }
}
