/*
 * Opens DownLoadDeleteTaskActivity from DownLoadMainActivity when clicked, using
 * startActivityForResult so the main activity receives a result back.
 */
package com.evsatix.player.own.views.impl.activity;

import android.content.Intent;
import android.view.View;

/**
 * Listener for delete click.
 * 
 */
class OpenDeleteTaskClickListener implements View.OnClickListener {
    final DownLoadMainActivity activity;

    /**
     * Constructs a new OpenDeleteTaskClickListener.
     *
     * @param activity calling activity.
     */
    OpenDeleteTaskClickListener(final DownLoadMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final Intent intent = new Intent(this.activity, DownLoadDeleteTaskActivity.class);
        // Request code 2000 is the value the main activity's onActivityResult must match to
        // recognise the reply from this screen.
        this.activity.startActivityForResult(intent, 2000);
    }
}
