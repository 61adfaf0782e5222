/*
 * Click handler that forwards to PlayListActivity.onActionClick; the action itself lives in the
 * activity, and this class keeps only the activity reference.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

class PlayListActionClickListener implements android.view.View.OnClickListener {
   final PlayListActivity activity;

   PlayListActionClickListener(PlayListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      this.activity.onActionClick();
   }
}
