/*
 * Butter Knife debounced click handler that calls close on the phone-change activity. The
 * debouncing base class drops rapid repeat taps. The stored binder is not read in the click path.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneChangeCloseListener extends DebouncingOnClickListener {
    final PhoneChangeActivity$$ViewBinder.Binding binder;
    final PhoneChangeActivity activity;
    PhoneChangeCloseListener(PhoneChangeActivity$$ViewBinder.Binding binder, PhoneChangeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.close();
    }
}
