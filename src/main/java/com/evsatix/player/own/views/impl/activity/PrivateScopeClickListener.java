/*
 * Click handler on the main settings screen that opens the private-scope settings screen through
 * an explicit intent built on the application context.
 */
package com.evsatix.player.own.views.impl.activity;

import android.content.Intent;
import android.view.View;

class PrivateScopeClickListener implements View.OnClickListener {
    final SettingMainActivity activity;

    PrivateScopeClickListener(SettingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), PrivateScopeSettingActivity.class);
        activity.startActivity(intent);
    }
}
