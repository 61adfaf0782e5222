/*
 * Opens PolicyActivity with the center_event string and a URL built by appending a fixed promotion
 * path to ApiConstants.baseUrl, which is read again on each tap.
 */
package com.evsatix.player.own.views.impl.fragment;

import android.view.View;

import com.bfmovies.R;
import com.evsatix.player.account.views.impl.activity.PolicyActivity;
import com.evsatix.player.common.ApiConstants;

class PromotionClickListener implements View.OnClickListener{
  final CenterFragment fragment;

  PromotionClickListener(CenterFragment centerFragment) {
    fragment = centerFragment;
  }

  @Override
  public void onClick(View v) {
    PolicyActivity.start(fragment.getContext(), fragment.getString(R.string.center_event),
            ApiConstants.baseUrl + "player/promotion/showPromotionInfo.action");
  }
}
