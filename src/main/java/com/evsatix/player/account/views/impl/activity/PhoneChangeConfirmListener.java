/*
 * Confirm handler for a phone change. Empty input shows the error_code_1020 string. An unchanged
 * phone and area code just closes the screen. Any other input is stored on the activity and sent
 * to changePresenter.loadAccount.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;

import com.bfmovies.R;

class PhoneChangeConfirmListener implements View.OnClickListener {
    final PhoneChangeActivity activity;
    PhoneChangeConfirmListener(PhoneChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //校验手机号
        if (activity.phonenumberEdt.getText().toString().length() > 0) {
            // Both the phone and the area code must match for the early exit; the same number with
            // a different area still triggers a load.
            if (activity.phone.equals(activity.phonenumberEdt.getText().toString()) && activity.area.getCode().equals(activity.currentArea.getCode())) {
                activity.finish();
            } else {
                activity.phone = activity.phonenumberEdt.getText().toString();
                activity.area = activity.currentArea;
                // The area code loses its first character before sending, and activity.type is
                // passed through as is.
                activity.changePresenter.loadAccount(activity.phone, activity.area.getCode().substring(1), activity.type);

            }
        } else {
            activity.showSaved(activity.getString(R.string.error_code_1020));
        }
    }
}
