/*
 * Butter Knife debounced click handler that calls cloased on the policy activity. Rapid repeat
 * taps are filtered by the base class, and the stored binder is not read when a click arrives.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PolicyCloseListener extends DebouncingOnClickListener {
    final PolicyActivity$$ViewBinder.PolicyUnbinder binder;
    final PolicyActivity activity;
    PolicyCloseListener(PolicyActivity$$ViewBinder.PolicyUnbinder binder, PolicyActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.cloased();
    }
}
