/*
 * Save handler for basic user info. It returns early unless initBus passes, then sends the trimmed
 * name, a sex value, the birthday and the head image URL to showModifyDetail.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;

import com.bfmovies.R;

class UserBasicInfoSaveListener implements View.OnClickListener {
    final UserBasicInfoActivity activity;
    UserBasicInfoSaveListener(UserBasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.initBus()) return;
        String userName = activity.editText.getText().toString().trim();
        int sex = activity.radioGroup.getCheckedRadioButtonId();
        // Only the sex_arg_male button yields "0"; any other id, including -1 when nothing is
        // checked, yields "1". A null headImageUrl is sent as an empty string.
        activity.presenter.showModifyDetail(userName, sex == R.id.sex_arg_male ? "0" : "1", activity.birthday, activity.headImageUrl == null ? "" : activity.headImageUrl);
    }
}
