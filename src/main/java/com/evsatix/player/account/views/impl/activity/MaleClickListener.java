/*
 * Click handler for the male button that asks the gender screen to request a sex change to "0".
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;

class MaleClickListener implements View.OnClickListener {
    final ChangeGenderActivity activity;

    MaleClickListener(ChangeGenderActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.requestChangeSex("0");
    }
}
