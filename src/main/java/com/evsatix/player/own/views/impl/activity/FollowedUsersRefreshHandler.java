/*
 * Pull-to-refresh callback for the followed-users list. It rewinds the activity to page 1, flags a
 * refresh and asks the presenter for that page with the append flag false.
 */
package com.evsatix.player.own.views.impl.activity;

import com.evsatix.player.widget.refresh.RefreshFrameLayout;
import com.evsatix.player.widget.refresh.RefreshRecyclerHandler;

class FollowedUsersRefreshHandler extends RefreshRecyclerHandler {
    final FollowedUsersActivity activity;

    FollowedUsersRefreshHandler(FollowedUsersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(RefreshFrameLayout frame) {
        // The page is reset before the request, so a refresh always asks for page 1, even if
        // load-more had reached page 4.
        activity.pageIndex = 1;
        activity.isRefreshing = true;
        activity.presenter.updateItem(activity.userAccount, activity.pageIndex, false);
    }
}
