/*
 * Click handler that starts AllVideoActivity, using the owning MainActivity as the Intent context;
 * which view was clicked makes no difference.
 */
package com.evsatix.player;

import android.content.Intent;
import android.view.View;

import com.evsatix.player.player.views.impl.activity.AllVideoActivity;

class AllVideoClickListener implements View.OnClickListener {
    final MainActivity activity;

    AllVideoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, AllVideoActivity.class));
    }
}
