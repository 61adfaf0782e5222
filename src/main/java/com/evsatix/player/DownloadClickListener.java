/*
 * Click handler that starts DownLoadMainActivity, using the owning MainActivity as the Intent
 * context; which view was clicked makes no difference.
 */
package com.evsatix.player;

import android.content.Intent;
import android.view.View;

import com.evsatix.player.own.views.impl.activity.DownLoadMainActivity;

class DownloadClickListener implements View.OnClickListener {
    final MainActivity activity;

    DownloadClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, DownLoadMainActivity.class));
    }
}
