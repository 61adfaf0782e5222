/*
 * Ends the header refresh on a CSRefreshView when run.
 */
package com.evsatix.player.own.views.impl.activity;

import com.evsatix.player.widget.refreshview.CSRefreshView;

class FollowedUsersHeaderRefreshRunnable implements Runnable {
    final FollowedUsersActivity activity;
    final CSRefreshView refreshView;

    FollowedUsersHeaderRefreshRunnable(FollowedUsersActivity activity, CSRefreshView refreshView) {
        this.activity = activity;
        this.refreshView = refreshView;
    }

    @Override
    public void run() {
        refreshView.onHeaderRefreshFinish();
    }
}
