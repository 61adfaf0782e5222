/*
 * Load-more callback for the followed-users list. It marks the activity as loading more, then asks
 * the presenter for the activity's current page with the append flag true, using the activity's
 * stored account.
 */
package com.evsatix.player.own.views.impl.activity;

import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecyleViewHandler;
import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecylerViewContainerInterf;

class FollowedUsersLoadMoreHandler implements LoadMoreRecyleViewHandler {
    final FollowedUsersActivity activity;

    FollowedUsersLoadMoreHandler(FollowedUsersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(LoadMoreRecylerViewContainerInterf loadMoreContainer) {
        activity.isLoadingMore = true;
        activity.presenter.updateItem(activity.userAccount, activity.pageIndex, true);
    }
}
