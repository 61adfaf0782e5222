/*
 * Handles taps on a hot-search item by opening SearchResultActivity with that item's keyword,
 * using a fade transition.
 */
package com.evsatix.player.resource.views.impl.fragment;

import android.content.Intent;

import com.bfmovies.R;
import com.evsatix.player.bean.SearchHotBean;
import com.evsatix.player.player.views.adapter.SearchHotAdapter;
import com.evsatix.player.resource.views.impl.activity.SearchResultActivity;

class SearchHotClickListener implements SearchHotAdapter.SearchHotListener {
  final SearchFragment fragment;

  SearchHotClickListener(SearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onHotItemClick(int pos, SearchHotBean vo) {
    Intent intent = new Intent(fragment.getContext(), SearchResultActivity.class);
    // The keyword travels under extra_data_key. The tapped position is ignored; only the bean is
    // read.
    intent.putExtra("extra_data_key", vo.getHotKeyWord());
    fragment.getActivity().startActivity(intent);
    // The transition is set on the same activity that started the intent, so it applies to this
    // launch.
    fragment.getActivity().overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
  }
}
