/*
 * Load-more handler for the hot-video list. It marks the fragment as loading more, advances
 * pageNumber by one and asks the presenter, as VideoListView, for that page. The activity goes in
 * a WeakReference, along with the cache manager and true as the last argument.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.app.Activity;

import com.evsatix.player.player.view.VideoListView;
import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecyleViewHandler;
import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecylerViewContainerInterf;

import java.lang.ref.WeakReference;

class HotVideoLoadMoreHandler implements LoadMoreRecyleViewHandler{
    final HotVideoFragment fragment;

    HotVideoLoadMoreHandler(HotVideoFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(LoadMoreRecylerViewContainerInterf loadMoreContainer) {
        fragment.loadingMore = true;
        // Incremented before the request, so if it fails HotVideoRetryListener asks for this same
        // page again; page 3 stays 3.
        fragment.pageNumber += 1;
        ((VideoListView)fragment.presenter).showResourceFromActivity(
                new WeakReference<Activity>(fragment.getActivity()), fragment.cacheManager,
                fragment.pageNumber, true);
    }
}
