/*
 * Closes the change-info screen when the bound view is clicked by calling the activity's closed
 * method; the debouncing base class ignores rapid repeat clicks.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeInfoCloseClickListener extends DebouncingOnClickListener {
    private final ChangeInfoActivity$$ViewBinder.ChangeInfoBinding binder;
    private final ChangeInfoActivity activity;

    ChangeInfoCloseClickListener(ChangeInfoActivity$$ViewBinder.ChangeInfoBinding binder, ChangeInfoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.closed();
    }
}
