/*
 * Click handler on the main settings screen that opens PremissionSettingActivity, which lives in
 * another package, through an explicit intent with the activity as context.
 */
package com.evsatix.player.own.views.impl.activity;

import android.content.Intent;
import android.view.View;

import com.evsatix.player.player.views.impl.activity.PremissionSettingActivity;

class PremissionClickListener implements View.OnClickListener {
    final SettingMainActivity activity;

    PremissionClickListener(SettingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, PremissionSettingActivity.class));
    }
}
