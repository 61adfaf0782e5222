package com.evsatix.player.account.views.impl.activity;

import android.widget.RadioGroup;

/**
 * Listens for checked changes on a radio group of the basic-info screen, keeping the activity it
 * was built with.
 */
class UserBasicInfoRadioListener implements RadioGroup.OnCheckedChangeListener{
    private final UserBasicInfoActivity activity;

    UserBasicInfoRadioListener(UserBasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

    }
}
