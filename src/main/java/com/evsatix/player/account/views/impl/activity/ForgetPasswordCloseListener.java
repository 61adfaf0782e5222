/*
 * A butterknife DebouncingOnClickListener that closes ForgetPasswordActivity. The base class
 * suppresses clicks that repeat in quick succession before doClick runs.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPasswordCloseListener extends DebouncingOnClickListener {
    final ForgetPasswordActivity$$ViewBinder.ForgetPasswordBinder binder;
    final ForgetPasswordActivity activity;

    ForgetPasswordCloseListener(ForgetPasswordActivity$$ViewBinder.ForgetPasswordBinder binder, ForgetPasswordActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.close();
    }
}
