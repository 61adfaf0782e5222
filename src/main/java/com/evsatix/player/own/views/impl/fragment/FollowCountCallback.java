/*
 * Receives the follow count requested by CenterFragment.onLinkCreated and shows it as text in the
 * fragment's follow-count view.
 */
package com.evsatix.player.own.views.impl.fragment;

import com.evsatix.player.account.callback.CountCallback;

class FollowCountCallback implements CountCallback {
    final CenterFragment fragment;

    FollowCountCallback(CenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCount(long count) {
        // Writes straight to the view with no null check, so the fragment's views must still be
        // bound when the count arrives.
        fragment.tvFollowCount.setText(String.valueOf(count));
    }

    @Override
    public void onMessage(String message) {

    }
}
