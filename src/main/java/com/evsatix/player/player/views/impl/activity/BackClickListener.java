/*
 * Closes the history screen on click by calling finish on the activity passed in at construction.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final PlayerHistoryActivity activity;

    BackClickListener(PlayerHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
