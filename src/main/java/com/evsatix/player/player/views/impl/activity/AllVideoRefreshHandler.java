/*
 * On pull-to-refresh, marks the activity as refreshing and reloads its file list from the first
 * page.
 */
package com.evsatix.player.player.views.impl.activity;

import android.app.Activity;

import com.evsatix.player.widget.refresh.RefreshFrameLayout;
import com.evsatix.player.widget.refresh.RefreshRecyclerHandler;

import java.lang.ref.WeakReference;

class AllVideoRefreshHandler extends RefreshRecyclerHandler {
    final AllVideoActivity activity;

    AllVideoRefreshHandler(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(RefreshFrameLayout frame) {
        activity.refreshing = true;
        // Always page 1, unlike load-more, which asks for page + 1; the activity is passed through
        // a weak reference.
        activity.presenter.loadUserFiles(new WeakReference<Activity>(activity), activity.webmasterTag, 1);
    }
}
