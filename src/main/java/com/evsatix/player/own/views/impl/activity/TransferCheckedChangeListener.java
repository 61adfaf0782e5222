/*
 * Switch listener on the transfer settings screen. It writes every new checked state to the
 * "config" preferences as the boolean "transfer_close_net", on each toggle.
 */
package com.evsatix.player.own.views.impl.activity;

import android.widget.CompoundButton;

import com.evsatix.common.util.PreferenceUtils;

class TransferCheckedChangeListener implements CompoundButton.OnCheckedChangeListener{
    final TransferSettingActivity activity;

    TransferCheckedChangeListener(TransferSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        PreferenceUtils.put(activity, "config",
                "transfer_close_net", b);
    }
}
