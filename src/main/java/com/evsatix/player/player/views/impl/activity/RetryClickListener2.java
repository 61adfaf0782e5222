/*
 * Retry button of the all-videos screen: hides the search error view, marks the screen as
 * refreshing and asks the presenter again for the user files.
 */
package com.evsatix.player.player.views.impl.activity;

import android.app.Activity;
import android.view.View;

import java.lang.ref.WeakReference;

class RetryClickListener2 implements View.OnClickListener {
    final AllVideoActivity activity;

    RetryClickListener2(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchError.setVisibility(View.INVISIBLE);
        activity.refreshing = true;
        activity.presenter.loadUserFiles(new WeakReference<Activity>(activity), activity.webmasterTag, 1);
    }
}
