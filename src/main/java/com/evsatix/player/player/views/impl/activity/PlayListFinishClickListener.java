/*
 * Click handler that finishes the PlayListActivity it holds, closing the playlist screen.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

class PlayListFinishClickListener implements android.view.View.OnClickListener {
   final PlayListActivity activity;

   PlayListFinishClickListener(PlayListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      this.activity.finish();
   }
}
