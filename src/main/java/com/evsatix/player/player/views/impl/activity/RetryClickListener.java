/*
 * Click handler that delegates to the history activity's confirmClearAll and clears nothing
 * itself.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final PlayerHistoryActivity activity;

    RetryClickListener(PlayerHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmClearAll();
    }
}
