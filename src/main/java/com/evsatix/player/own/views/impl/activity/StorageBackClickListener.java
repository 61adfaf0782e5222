/*
 * Click handler that finishes the storage settings screen.
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;

class StorageBackClickListener implements View.OnClickListener {
    final StorageSettingActivity activity;

    StorageBackClickListener(StorageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
