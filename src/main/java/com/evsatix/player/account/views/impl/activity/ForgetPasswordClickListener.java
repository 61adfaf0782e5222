/*
 * Click handler on the login screen that opens ForgetPasswordActivity, starting it through the
 * activity so the new screen is pushed on top of the login screen.
 */
package com.evsatix.player.account.views.impl.activity;

import android.content.Intent;
import android.view.View;

 class ForgetPasswordClickListener implements View.OnClickListener {
    final LoginMainActivity activity;
    ForgetPasswordClickListener(final LoginMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), ForgetPasswordActivity.class);
        activity.startActivity(intent);
    }
};
