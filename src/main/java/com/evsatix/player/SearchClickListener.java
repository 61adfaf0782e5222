/*
 * Click handler that starts SearchResultActivity, using the owning MainActivity as the Intent
 * context; which view was clicked makes no difference.
 */
package com.evsatix.player;

import android.content.Intent;
import android.view.View;

import com.evsatix.player.resource.views.impl.activity.SearchResultActivity;

class SearchClickListener implements View.OnClickListener {
    final MainActivity activity;

    SearchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SearchResultActivity.class));
    }
}
