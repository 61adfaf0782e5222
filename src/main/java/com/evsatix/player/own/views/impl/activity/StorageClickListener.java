/*
 * Click handler on the main settings screen that opens the storage settings screen through an
 * explicit intent built on the application context.
 */
package com.evsatix.player.own.views.impl.activity;

import android.content.Intent;
import android.view.View;

class StorageClickListener implements View.OnClickListener {
    final SettingMainActivity activity;

    StorageClickListener(SettingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), StorageSettingActivity.class);
        activity.startActivity(intent);

    }
}
