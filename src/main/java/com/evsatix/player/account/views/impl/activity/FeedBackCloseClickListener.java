/*
 * Closes the feedback screen when the bound view is clicked by calling the activity's cloase
 * method; the debouncing base class ignores rapid repeat clicks.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedBackCloseClickListener extends DebouncingOnClickListener {
    private final FeedBackActivity$$ViewBinder.FeedBackBinder binder;
    private final FeedBackActivity activity;

    FeedBackCloseClickListener(FeedBackActivity$$ViewBinder.FeedBackBinder binder, FeedBackActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }
    @Override
    public void doClick(View v) {
        activity.cloase();
    }
}
