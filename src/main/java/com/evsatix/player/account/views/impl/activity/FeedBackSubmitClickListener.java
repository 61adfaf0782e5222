/*
 * Submits feedback only if the activity's getSubtitleConfig returns true. It logs a "feedback"
 * analytics event, then passes the trimmed contact and message text to the model's showLogin.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;

class FeedBackSubmitClickListener implements View.OnClickListener {
    private final FeedBackActivity activity;

    FeedBackSubmitClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.getSubtitleConfig()) {
            com.umeng.analytics.MobclickAgent.onEvent(activity, "feedback");
            activity.model.showLogin(activity.contactEdt.getText().toString().trim(), activity.msgEdt.getText().toString().trim());
        }
    }
}
