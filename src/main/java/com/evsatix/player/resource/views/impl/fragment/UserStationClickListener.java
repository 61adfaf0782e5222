/*
 * Search entry click on the station fragment. It logs a click_search analytics event, then opens
 * SearchResultActivity with no keyword and a fade transition.
 */
package com.evsatix.player.resource.views.impl.fragment;

import android.content.Intent;
import android.view.View;

import com.bfmovies.R;
import com.evsatix.player.resource.views.impl.activity.SearchResultActivity;

class UserStationClickListener implements View.OnClickListener {
  final UserStationFragment fragment;

  UserStationClickListener(UserStationFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    com.umeng.analytics.MobclickAgent.onEvent(this.fragment.getContext(), "click_search");
    Intent intent = new Intent(this.fragment.getContext(), SearchResultActivity.class);
    this.fragment.getActivity().startActivity(intent);
    // Overriding the transition right after startActivity replaces the default animation for this
    // launch only.
    this.fragment.getActivity().overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
  }
}
