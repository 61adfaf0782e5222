/*
 * Opens the nickname editor for a result under request code 17; ChangeNickCallback answers with
 * result code 20 and the new nickname under "data".
 */
package com.evsatix.player.account.views.impl.activity;

import android.content.Intent;
import android.view.View;

class ChangeInfoNickClickListener implements View.OnClickListener {
    private final ChangeInfoActivity activity;

    ChangeInfoNickClickListener(ChangeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ChangeNickActivity.class);
        activity.startActivityForResult(intent, 17);
    }
}
