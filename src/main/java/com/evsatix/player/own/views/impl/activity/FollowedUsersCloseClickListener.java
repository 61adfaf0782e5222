/*
 * Closes the followed-users screen when its close view is clicked, through the debouncing
 * ButterKnife listener.
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FollowedUsersCloseClickListener extends DebouncingOnClickListener {
    final FollowedUsersActivity$$ViewBinder.FollowedUsersBinding binding;
    final FollowedUsersActivity activity;

    FollowedUsersCloseClickListener(FollowedUsersActivity$$ViewBinder.FollowedUsersBinding binding,
                                    FollowedUsersActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.closed();
    }
}
