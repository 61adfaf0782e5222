/*
 * Debounced Butter Knife click handler for the gender screen's return icon; once the click passes
 * the debounce, doClick calls the activity's closed method, which finishes the screen.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseClickListener extends DebouncingOnClickListener {
    final ChangeGenderActivity$$ViewBinder.ChangeGenderUnbinder binder;
    final ChangeGenderActivity activity;

    CloseClickListener(ChangeGenderActivity$$ViewBinder.ChangeGenderUnbinder binder1, ChangeGenderActivity activity1) {
        binder = binder1;
        activity = activity1;
    }

    @Override
    public void doClick(View view) {
        activity.closed();
    }
}
