/*
 * Click listener for the private-scope screen's back control. It finishes the activity, which
 * returns the user to the screen below it on the back stack.
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;

class PrivateScopeBackClickListener implements View.OnClickListener {
    final PrivateScopeActivity activity;

    PrivateScopeBackClickListener(PrivateScopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
