/*
 * Opens the followed-users screen when AccountManager reports a logged-in user, and the login
 * screen otherwise. Both are started from the fragment's Context rather than from getActivity().
 */
package com.evsatix.player.own.views.impl.fragment;

import android.content.Intent;
import android.view.View;

import com.evsatix.player.account.views.impl.activity.LoginMainActivity;
import com.evsatix.player.own.views.impl.activity.FollowedUsersActivity;
import zed.accountlib.com.login.AccountManager;

class FollowedUsersClickListener implements View.OnClickListener{
  final CenterFragment fragment;

  FollowedUsersClickListener(CenterFragment centerFragment) {
    fragment = centerFragment;
  }

  @Override
  public void onClick(View v) {
    // Login state is read on each tap, so a login made elsewhere takes effect without rebuilding
    // the listener.
    if(AccountManager.getInstance().isLoggedIn()){
      Intent intent = new Intent(this.fragment.getContext(), FollowedUsersActivity.class);
      this.fragment.getContext().startActivity(intent);
    }else{
      Intent intent = new Intent(this.fragment.getContext(), LoginMainActivity.class);
      this.fragment.getContext().startActivity(intent);
    }
  }
}
