/*
 * A debounced butterknife click listener that calls close on ForgetPasswordCodeActivity. The
 * DebouncingOnClickListener base ignores rapid repeat clicks before doClick is reached.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPasswordCodeCloseListener extends DebouncingOnClickListener {
    final ForgetPasswordCodeActivity$$ViewBinder.ForgetPasswordCodeBinder binder;
    final ForgetPasswordCodeActivity activity;

    ForgetPasswordCodeCloseListener(ForgetPasswordCodeActivity$$ViewBinder.ForgetPasswordCodeBinder binder, ForgetPasswordCodeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.close();
    }
}
