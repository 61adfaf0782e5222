/*
 * Click handler that finishes the PlayListDetailActivity it holds, closing the detail screen; it
 * keeps no other state.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

class PlayListDetailFinishClickListener implements android.view.View.OnClickListener {
   final PlayListDetailActivity activity;

   PlayListDetailFinishClickListener(PlayListDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      this.activity.finish();
   }
}
