/*
 * Opens PlayerHistoryActivity from CenterFragment through the host activity; getActivity() is null
 * after detach, so the fragment must be attached.
 */
package com.evsatix.player.own.views.impl.fragment;

import android.content.Intent;
import android.view.View;

import com.evsatix.player.player.views.impl.activity.PlayerHistoryActivity;

class HistoryClickListener implements View.OnClickListener{
  final CenterFragment fragment;

  HistoryClickListener(CenterFragment centerFragment) {
    fragment = centerFragment;
  }

  @Override
  public void onClick(View v) {
    fragment.getActivity().startActivity(new Intent(fragment.getContext(), PlayerHistoryActivity.class));
  }
}
