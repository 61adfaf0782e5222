/*
 * Click handler that finishes the all-videos activity, closing the screen.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final AllVideoActivity activity;

    CloseClickListener(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
