/*
 * Opens the gender editor for a result under request code 17; ChangeGenderCallback answers with
 * result code 18 and the new sex under "data".
 */
package com.evsatix.player.account.views.impl.activity;

import android.content.Intent;
import android.view.View;

class ChangeInfoGenderClickListener implements View.OnClickListener {
    private final ChangeInfoActivity activity;

    ChangeInfoGenderClickListener(ChangeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ChangeGenderActivity.class);
        activity.startActivityForResult(intent, 17);
    }
}
