/*
 * Click handler that starts PrivateScopePasswordActivity, using the owning MainActivity as the
 * Intent context; which view was clicked makes no difference.
 */
package com.evsatix.player;

import android.content.Intent;
import android.view.View;

import com.evsatix.player.own.views.impl.activity.PrivateScopePasswordActivity;

class PrivateScopeClickListener implements View.OnClickListener {
    final MainActivity activity;

    PrivateScopeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, PrivateScopePasswordActivity.class));
    }
}
