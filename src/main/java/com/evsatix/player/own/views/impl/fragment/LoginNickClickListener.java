/*
 * Handles choosing an avatar index while logged out: closes the fragment's progressHud, stores the
 * index as the head image on PlayerApplication, then redraws the logged-out state.
 */
package com.evsatix.player.own.views.impl.fragment;

import com.evsatix.player.PlayerApplication;
import com.evsatix.player.widget.modialog.MoProgressView;

class LoginNickClickListener implements MoProgressView.OnNoLoginNickClickListener{
  final AvatarClickListener avatarListener;

  LoginNickClickListener(AvatarClickListener avatarClickListener) {
    avatarListener = avatarClickListener;
  }

  @Override
  public void onNoLoginNickClick(int index) {
    avatarListener.fragment.progressHud.dismiss();
    ((PlayerApplication)avatarListener.fragment.getContext().getApplicationContext()).setHeadImage(index);
    avatarListener.fragment.showLoggedOutState();
  }
}
