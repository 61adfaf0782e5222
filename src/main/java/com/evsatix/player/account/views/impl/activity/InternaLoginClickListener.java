/*
 * Wraps an IInternaLoginActivity in a click listener that forwards each click, with its view, to
 * onLoginClick. The constructor is private, so instances come from the static create factory.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;

final class InternaLoginClickListener implements View.OnClickListener {
    private final IInternaLoginActivity activity;

    private InternaLoginClickListener(IInternaLoginActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(IInternaLoginActivity activity) {
        return new InternaLoginClickListener(activity);
    }

    private static View.OnClickListener newListener(IInternaLoginActivity activity) {
        return new InternaLoginClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onLoginClick(view);
    }
}
