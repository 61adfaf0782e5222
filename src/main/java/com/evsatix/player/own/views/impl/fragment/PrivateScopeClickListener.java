/*
 * Opens PrivateScopePasswordActivity from CenterFragment through the host activity, which
 * getActivity() returns only while the fragment is attached.
 */
package com.evsatix.player.own.views.impl.fragment;

import android.content.Intent;
import android.view.View;

import com.evsatix.player.own.views.impl.activity.PrivateScopePasswordActivity;

class PrivateScopeClickListener implements View.OnClickListener{
  final CenterFragment fragment;

  PrivateScopeClickListener(CenterFragment centerFragment) {
    fragment = centerFragment;
  }

  @Override
  public void onClick(View v) {
    fragment.getActivity().startActivity(new Intent(fragment.getContext(), PrivateScopePasswordActivity.class));
  }
}
