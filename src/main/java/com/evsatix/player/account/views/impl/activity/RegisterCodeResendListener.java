/*
 * Resend handler: it asks the presenter's showShare to send again for the stored phone, the area
 * code without its first character, and the fixed value 1.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;

class RegisterCodeResendListener implements View.OnClickListener {
    final RegisterCodeActivity activity;
    RegisterCodeResendListener(RegisterCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.presenter.showShare(activity.phone, activity.areaCode.getCode().substring(1), 1);
    }
}
