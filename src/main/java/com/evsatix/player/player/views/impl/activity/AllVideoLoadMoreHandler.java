/*
 * Fetches the next page of the activity's file list when the recycler view container asks for more
 * rows.
 */
package com.evsatix.player.player.views.impl.activity;

import android.app.Activity;

import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecyleViewHandler;
import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecylerViewContainerInterf;

import java.lang.ref.WeakReference;

class AllVideoLoadMoreHandler implements LoadMoreRecyleViewHandler {
    final AllVideoActivity activity;

    AllVideoLoadMoreHandler(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(LoadMoreRecylerViewContainerInterf container) {
        // Marks a load-more as in progress on the activity before the request starts.
        activity.loadingMore = true;
        // Asks for page + 1 with the same webmaster tag; the weak reference does not keep the
        // activity alive while the request is pending.
        activity.presenter.loadUserFiles(new WeakReference<Activity>(activity), activity.webmasterTag, activity.page + 1);
    }
}
