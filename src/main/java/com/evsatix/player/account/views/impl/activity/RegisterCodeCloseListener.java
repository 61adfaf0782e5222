/*
 * Butter Knife debounced click handler that calls close on the code-entry activity. Repeat taps
 * within the debounce window are dropped. The binder field is kept but not used here.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterCodeCloseListener extends DebouncingOnClickListener {
    final RegisterCodeActivity$$ViewBinder.RegisterCodeUnbinder binder;
    final RegisterCodeActivity activity;
    RegisterCodeCloseListener(RegisterCodeActivity$$ViewBinder.RegisterCodeUnbinder binder, RegisterCodeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.close();
    }
}
