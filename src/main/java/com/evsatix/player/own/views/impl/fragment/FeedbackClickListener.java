/*
 * Opens FeedBackActivity from CenterFragment through the host activity; getActivity() is null
 * after detach, so the tap must come while the fragment is attached.
 */
package com.evsatix.player.own.views.impl.fragment;

import android.content.Intent;
import android.view.View;

import com.evsatix.player.account.views.impl.activity.FeedBackActivity;

class FeedbackClickListener implements View.OnClickListener{
  final CenterFragment fragment;

  FeedbackClickListener(CenterFragment centerFragment) {
    fragment = centerFragment;
  }

  @Override
  public void onClick(View v) {
    fragment.getActivity().startActivity(new Intent(fragment.getContext(), FeedBackActivity.class));
  }
}
