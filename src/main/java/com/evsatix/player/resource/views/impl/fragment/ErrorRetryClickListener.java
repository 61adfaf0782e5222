/*
 * Retry handler for the hot-search error view. It hides the error layout and then asks the
 * presenter to load hot searches again.
 */
package com.evsatix.player.resource.views.impl.fragment;

import android.view.View;

import com.evsatix.player.resource.contract.FollowStatusView;

class ErrorRetryClickListener implements View.OnClickListener {
  final SearchFragment fragment;

  ErrorRetryClickListener(SearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    // 4 is View.INVISIBLE, so the layout keeps its space but stops showing while the reload runs.
    this.fragment.errorHotVideoLl.setVisibility(4);
    ((FollowStatusView) this.fragment.presenter).loadHotSearch(this.fragment.settings, Boolean.valueOf(false));
  }
}
