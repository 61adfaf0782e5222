/*
 * Search entry click in the search fragment. It logs a click_search analytics event, then opens
 * SearchResultActivity with no keyword and a fade transition.
 */
package com.evsatix.player.resource.views.impl.fragment;

import android.content.Intent;
import android.view.View;

import com.bfmovies.R;
import com.evsatix.player.resource.views.impl.activity.SearchResultActivity;

class SearchFragmentClickListener implements View.OnClickListener {
  final SearchFragment fragment;

  SearchFragmentClickListener(SearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    com.umeng.analytics.MobclickAgent.onEvent(fragment.getContext(), "click_search");
    Intent intent = new Intent(fragment.getContext(), SearchResultActivity.class);
    fragment.getActivity().startActivity(intent);
    // Overriding the transition right after startActivity replaces the default animation for this
    // launch only.
    fragment.getActivity().overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
  }
}
