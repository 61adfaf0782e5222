/*
 * Click handler on the main settings screen that opens the language settings screen. The explicit
 * intent is built on the application context but started from the activity.
 */
package com.evsatix.player.own.views.impl.activity;

import android.content.Intent;
import android.view.View;

class LanguageClickListener implements View.OnClickListener {
    final SettingMainActivity activity;

    LanguageClickListener(SettingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), LanguageSettingActivity.class);
        activity.startActivity(intent);
    }
}
