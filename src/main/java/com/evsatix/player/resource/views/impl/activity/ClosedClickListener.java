/*
 * Click listener that forwards a click to the activity's closed method, while the ButterKnife
 * debouncing base drops rapid repeat clicks.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClosedClickListener extends DebouncingOnClickListener {

    final SearchResultActivity$$ViewBinder.ActivityUnbinder binder;
    final SearchResultActivity activity;

    ClosedClickListener(SearchResultActivity$$ViewBinder.ActivityUnbinder binder, SearchResultActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.closed();
    }
}
