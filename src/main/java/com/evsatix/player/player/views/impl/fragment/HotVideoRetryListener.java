/*
 * Retry handler after a failed load that repeats the request for the current pageNumber without
 * changing it. On page 1 it uses the refresh form (refreshing flag, false); on later pages it uses
 * the load-more form (loadingMore flag, true). This mirrors how HotVideoRefreshHandler and
 * HotVideoLoadMoreHandler first issued the call.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.app.Activity;
import android.view.View;

import com.evsatix.player.player.view.VideoListView;
import com.evsatix.player.widget.refresh.loadmore.OnErrorloadRetryListener;

import java.lang.ref.WeakReference;

class HotVideoRetryListener implements OnErrorloadRetryListener{
    final HotVideoFragment fragment;

    HotVideoRetryListener(HotVideoFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onRetry(View view) {
        // For example, pageNumber is 1 after a pull-to-refresh and 4 after three load-mores, so
        // only the first case takes this branch.
        if(fragment.pageNumber == 1){
            fragment.refreshing = true;
            ((VideoListView)fragment.presenter).showResourceFromActivity(
                    new WeakReference<Activity>(fragment.getActivity()),fragment.cacheManager,
                    fragment.pageNumber,false);
        }else {
            fragment.loadingMore = true;
            ((VideoListView)fragment.presenter).showResourceFromActivity(
                    new WeakReference<Activity>(fragment.getActivity()),fragment.cacheManager,
                    fragment.pageNumber,true);
        }
    }
}
