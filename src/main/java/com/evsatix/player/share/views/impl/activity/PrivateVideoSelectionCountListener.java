/*
 * Refreshes the controls whenever the adapter's selection count changes. The send button shows the
 * ok text with the count in parentheses, and the select-all box mirrors adapter.isAllSelected().
 */
package com.evsatix.player.share.views.impl.activity;

import com.bfmovies.R;
import com.evsatix.player.share.views.adapters.PrivateVideoAdapter;

class PrivateVideoSelectionCountListener implements PrivateVideoAdapter.OnSelectedCountChangedListener {
  final SharePrivateVideoActivity activity;

  PrivateVideoSelectionCountListener(SharePrivateVideoActivity activity) {
    this.activity = activity;
  }

  @Override public void onSelectedCountChanged(int count) {
    // For example, a count of 3 with an ok text of "OK" gives "OK(3)".
    activity.send.setText(activity.getString(R.string.ok)+"("+count+")");
    if (activity.adapter.isAllSelected()) {
      activity.selelctAll.setChecked(true);
    } else {
      activity.selelctAll.setChecked(false);
    }
  }
}
