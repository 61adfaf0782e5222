/*
 * Flips the select-all checkbox and applies its new state to every item in the adapter.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

class PrivateVideoSelectAllClickListener implements View.OnClickListener {
  final SharePrivateVideoActivity activity;

  PrivateVideoSelectAllClickListener(SharePrivateVideoActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.selelctAll.setChecked(!activity.selelctAll.isChecked());
    // The state is read after the flip, so the adapter follows the box: unchecked becomes checked
    // and selects everything.
    activity.adapter.setAllSelected(activity.selelctAll.isChecked());
  }
}
