/*
 * Click handler for the female button that asks the gender screen to request a sex change to "1".
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;

class FemaleClickListener implements View.OnClickListener {
    final ChangeGenderActivity activity;

    FemaleClickListener(ChangeGenderActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.requestChangeSex("1");
    }
}
