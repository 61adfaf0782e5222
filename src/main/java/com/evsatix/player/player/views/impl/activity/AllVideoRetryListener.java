/*
 * Retries a failed load by flagging the activity as refreshing and asking its presenter for the
 * next page of user files.
 */
package com.evsatix.player.player.views.impl.activity;

import android.app.Activity;
import android.view.View;

import com.evsatix.player.widget.refresh.loadmore.OnErrorloadRetryListener;

import java.lang.ref.WeakReference;

class AllVideoRetryListener implements OnErrorloadRetryListener {
    final AllVideoActivity activity;

    AllVideoRetryListener(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry(View view) {
        activity.refreshing = true;
        // Requests page + 1, so with page at 2 it asks for page 3.
        activity.presenter.loadUserFiles(new WeakReference<Activity>(activity),
                activity.webmasterTag, activity.page + 1);
    }
}
