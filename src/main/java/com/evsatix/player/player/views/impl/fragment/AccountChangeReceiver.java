/*
 * Broadcast receiver that restarts its fragment's hot-video list from the first page each time the
 * broadcast it is registered for arrives.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evsatix.player.player.view.VideoListView;

import java.lang.ref.WeakReference;

/**
 * Login or logout: the hot videos are reloaded (their uploaders' follow states change).
 */
class AccountChangeReceiver extends BroadcastReceiver {
    final HotVideoFragment fragment;

    AccountChangeReceiver(HotVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // pageNumber is reset first because the same field is passed as the page to request, so
        // the call always asks for page 1.
        fragment.pageNumber = 1;
        // The flag is raised before the request starts. The activity is wrapped in a WeakReference
        // so the request does not hold it strongly.
        fragment.refreshing = true;
        ((VideoListView) fragment.presenter).showResourceFromActivity(
                new WeakReference<Activity>(fragment.getActivity()), fragment.cacheManager, fragment.pageNumber, false);
    }
}
