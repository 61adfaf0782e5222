/*
 * Retry handler for the followed-users error view. It repeats the request that fits the activity's
 * current page index, with the same account and page.
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;

import com.evsatix.player.widget.refresh.loadmore.OnErrorloadRetryListener;

class FollowedUsersRetryListener implements OnErrorloadRetryListener {
    final FollowedUsersActivity activity;

    FollowedUsersRetryListener(FollowedUsersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry(View view) {
        // Page 1 is retried as a refresh with append false. Any later page, for example 3, is
        // retried as a load-more of page 3 with append true.
        if (activity.pageIndex == 1) {
            activity.isRefreshing = true;
            activity.presenter.updateItem(activity.userAccount, activity.pageIndex, false);
        } else {
            activity.isLoadingMore = true;
            activity.presenter.updateItem(activity.userAccount, activity.pageIndex, true);
        }
    }
}
