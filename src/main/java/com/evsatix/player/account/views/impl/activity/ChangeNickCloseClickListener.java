/*
 * Closes the nickname screen when the bound view is clicked by calling the activity's closed
 * method; the debouncing base class ignores rapid repeat clicks.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeNickCloseClickListener extends DebouncingOnClickListener {
    private final ChangeNickActivity$$ViewBinder.ChangeNickBinding binder;
    private final ChangeNickActivity activity;

    ChangeNickCloseClickListener(ChangeNickActivity$$ViewBinder.ChangeNickBinding binder, ChangeNickActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.closed();
    }
}
