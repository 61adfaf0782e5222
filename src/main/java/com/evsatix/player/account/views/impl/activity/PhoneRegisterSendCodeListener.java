/*
 * When checkInput accepts the form, it sends the area code without its first character and the
 * trimmed phone number to the presenter's updateContact.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;

class PhoneRegisterSendCodeListener implements View.OnClickListener {
    final PhoneRegisterActivity activity;
    PhoneRegisterSendCodeListener(PhoneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.checkInput()) {
            activity.presenter.updateContact(activity.areaCode.getCode().substring(1), activity.etPhoneNum.getText().toString().trim());
        }
    }
}
