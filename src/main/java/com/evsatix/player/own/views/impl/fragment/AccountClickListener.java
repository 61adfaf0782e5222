/*
 * Click handler for the account area of the center fragment. If the AccountManager reports a
 * logged-in user it opens ChangeInfoActivity, otherwise it opens LoginMainActivity, in both cases
 * from the fragment's context.
 */
package com.evsatix.player.own.views.impl.fragment;

import android.content.Intent;
import android.view.View;

import com.evsatix.player.account.views.impl.activity.ChangeInfoActivity;
import com.evsatix.player.account.views.impl.activity.LoginMainActivity;
import zed.accountlib.com.login.AccountManager;

class AccountClickListener implements View.OnClickListener{
  final CenterFragment fragment;

  AccountClickListener(CenterFragment centerFragment) {
    fragment = centerFragment;
  }

  @Override
  public void onClick(View v) {
    // The login state is read at click time, so a login or logout just before the tap is already
    // reflected.
    if(AccountManager.getInstance().isLoggedIn()){
      // getContext is null once the fragment is detached, so this relies on clicks arriving only
      // while the fragment is attached.
      this.fragment.getContext().startActivity(new Intent(this.fragment.getContext(), ChangeInfoActivity.class));
    }else{
      this.fragment.getContext().startActivity(new Intent(this.fragment.getContext(), LoginMainActivity.class));
    }
  }
}
