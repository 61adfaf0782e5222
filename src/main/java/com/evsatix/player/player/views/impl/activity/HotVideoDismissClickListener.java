/*
 * Click handler that closes the loading HUD of the HotVideoDetailsActivity it was built with; it
 * holds no other state.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

class HotVideoDismissClickListener implements android.view.View.OnClickListener {
   final HotVideoDetailsActivity activity;

   HotVideoDismissClickListener(HotVideoDetailsActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.loadingHud.dismiss();
   }
}
