/*
 * Click handler on the main settings screen that starts NotifiSettingActivity through an explicit
 * intent, with the activity as context.
 */
package com.evsatix.player.own.views.impl.activity;

import android.content.Intent;
import android.view.View;

class NotifiClickListener implements View.OnClickListener{
    final SettingMainActivity activity;

    NotifiClickListener(SettingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, NotifiSettingActivity.class);
        activity.startActivity(intent);
    }
}
