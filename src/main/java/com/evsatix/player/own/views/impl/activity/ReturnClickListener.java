/*
 * Click handler that finishes the main settings screen, returning to the activity below it on the
 * back stack.
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;

class ReturnClickListener implements View.OnClickListener {
    final SettingMainActivity activity;

    ReturnClickListener(SettingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
