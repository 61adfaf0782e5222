/*
 * Handles the guide's start button by launching MainActivity and then finishing the guide, so Back
 * does not return to it.
 */
package com.evsatix.player.player.views.impl.activity;

import android.content.Intent;
import android.view.View;

import com.evsatix.player.MainActivity;

class GuideStartClickListener implements View.OnClickListener {
    final GuideActivity activity;

    GuideStartClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
