/*
 * Click handler on the main settings screen that opens TransferSettingActivity through an explicit
 * intent, with the activity as context.
 */
package com.evsatix.player.own.views.impl.activity;

import android.content.Intent;
import android.view.View;

class TransferClickListener implements View.OnClickListener {
    final SettingMainActivity activity;

    TransferClickListener(SettingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, TransferSettingActivity.class);
        activity.startActivity(intent);
    }
}
