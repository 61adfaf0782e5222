/*
 * Opens DownLoadMainActivity from CenterFragment through the host activity. getActivity() is null
 * once the fragment is detached, so this needs an attached fragment.
 */
package com.evsatix.player.own.views.impl.fragment;

import android.content.Intent;
import android.view.View;

import com.evsatix.player.own.views.impl.activity.DownLoadMainActivity;

class DownloadMainClickListener implements View.OnClickListener{
  final CenterFragment fragment;

  DownloadMainClickListener(CenterFragment centerFragment) {
    fragment = centerFragment;
  }

  @Override
  public void onClick(View v) {
    fragment.getActivity().startActivity(new Intent(fragment.getContext(), DownLoadMainActivity.class));
  }
}
