/*
 * Close button on the login screen: it finishes the activity with no login and returns to the
 * screen below it.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;

 class LoginCloseClickListener implements View.OnClickListener {
    final LoginMainActivity activity;
    LoginCloseClickListener(LoginMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
