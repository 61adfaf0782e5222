/*
 * Submit handler: when checkCode accepts the entry, it passes the phone, the area code without its
 * first character, the country name, the stored password and the trimmed code text to the
 * presenter's showShareDetail.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;

class RegisterCodeSubmitListener implements View.OnClickListener {
    final RegisterCodeActivity activity;
    RegisterCodeSubmitListener(RegisterCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.checkCode()) {
            activity.presenter.showShareDetail(activity.phone, activity.areaCode.getCode().substring(1), activity.areaCode.getName(), activity.password, activity.codeEditext.getText().toString().trim());
        }
    }
}
