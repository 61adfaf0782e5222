/*
 * Butter Knife debounced click handler that calls closed on the registration activity. The base
 * class ignores taps that come in quick succession. The binder reference it holds is not used when
 * a click is handled.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneRegisterCloseListener extends DebouncingOnClickListener {
    final PhoneRegisterActivity$$ViewBinder.PhoneRegisterUnbinder binder;
    final PhoneRegisterActivity activity;
    PhoneRegisterCloseListener(PhoneRegisterActivity$$ViewBinder.PhoneRegisterUnbinder binder, PhoneRegisterActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.closed();
    }
}
