/*
 * Broadcast receiver that reloads the hot-video list from page 1 through showResourceAt with the
 * cache manager and false; unlike pull-to-refresh it leaves the refreshing flag alone and passes
 * no activity.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evsatix.player.player.view.VideoListView;

class HotVideoRefreshReceiver extends BroadcastReceiver {
    final HotVideoFragment fragment;

    HotVideoRefreshReceiver(HotVideoFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.pageNumber = 1;
        ((VideoListView)fragment.presenter).showResourceAt(fragment.cacheManager,
                fragment.pageNumber,false);
    }
}
