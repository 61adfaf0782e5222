/*
 * Back-button handler for the private-scope password screen; each accepted click calls the
 * activity's closed method. DebouncingOnClickListener drops further clicks until the current one
 * has been handled, so rapid taps do not run closed twice. The binding is only stored.
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivateScopePasswordBackListener extends DebouncingOnClickListener {
    final PrivateScopePasswordActivity$$ViewBinder.PasswordActivityBinding binding;
    final PrivateScopePasswordActivity activity;

    PrivateScopePasswordBackListener(PrivateScopePasswordActivity$$ViewBinder.PasswordActivityBinding binding,
                                     PrivateScopePasswordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.closed();
    }
}
