/*
 * Handles avatar taps: when no account is logged in, it asks the fragment's progress HUD to show
 * the default head-image prompt, wired to a LoginNickClickListener that wraps this listener.
 */
package com.evsatix.player.own.views.impl.fragment;

import android.view.View;

import zed.accountlib.com.login.AccountManager;

class AvatarClickListener implements View.OnClickListener {
    final CenterFragment fragment;

    AvatarClickListener(CenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!AccountManager.getInstance().isLoggedIn()) {
            fragment.progressHud.showDefaultHeadimg(new LoginNickClickListener(this));
        }
    }
}
