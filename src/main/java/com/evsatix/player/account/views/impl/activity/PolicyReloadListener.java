/*
 * Reload button on the policy screen: it reloads whatever page loadWebView currently shows.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;

class PolicyReloadListener implements View.OnClickListener {
    final PolicyActivity activity;
    PolicyReloadListener(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadWebView.reload();
    }
}
