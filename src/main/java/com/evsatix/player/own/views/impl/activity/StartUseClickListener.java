/*
 * Click handler for the first-use panel of the private-scope settings screen. It records an
 * analytics event, clears the application's first-open-private flag, and starts the activity's
 * fadeOut animation on the panel. The cast fails if the application context is not a
 * PlayerApplication.
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;

import com.evsatix.player.PlayerApplication;

class StartUseClickListener implements View.OnClickListener {
    final PrivateScopeSettingActivity activity;

    StartUseClickListener(PrivateScopeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        com.umeng.analytics.MobclickAgent.onEvent(activity, "start_user_personal");
        ((PlayerApplication) activity.getApplicationContext()).setFirstOpenPrivate(false);
        activity.llFirstUse.startAnimation(activity.fadeOut);
    }
}
