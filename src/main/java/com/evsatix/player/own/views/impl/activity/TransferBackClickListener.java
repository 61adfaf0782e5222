/*
 * Click handler that finishes the transfer settings screen.
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;

class TransferBackClickListener implements View.OnClickListener {
    final TransferSettingActivity activity;

    TransferBackClickListener(TransferSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
