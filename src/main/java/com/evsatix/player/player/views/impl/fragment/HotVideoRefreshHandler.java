/*
 * Pull-to-refresh handler that resets pageNumber to 1, sets refreshing and requests page 1 from
 * the presenter as VideoListView, with the activity in a WeakReference and false as the last
 * argument.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.app.Activity;

import com.evsatix.player.player.view.VideoListView;
import com.evsatix.player.widget.refresh.RefreshFrameLayout;
import com.evsatix.player.widget.refresh.RefreshRecyclerHandler;

import java.lang.ref.WeakReference;

class HotVideoRefreshHandler extends RefreshRecyclerHandler {
    final HotVideoFragment fragment;

    HotVideoRefreshHandler(HotVideoFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(RefreshFrameLayout rl) {
        // Reset before the request so later load-more calls continue from page 2.
        fragment.pageNumber = 1;
        fragment.refreshing = true;
        ((VideoListView)fragment.presenter).showResourceFromActivity(
                new WeakReference<Activity>(fragment.getActivity()), fragment.cacheManager,
                fragment.pageNumber, false);
    }
}
