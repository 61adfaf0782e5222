/*
 * Broadcast receiver that ignores the intent's content and reloads PlayListActivity's data through
 * refreshData on any broadcast it is registered for.
 */
package com.evsatix.player.player.views.impl.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PlayListReceiver extends BroadcastReceiver {
   final PlayListActivity activity;

   PlayListReceiver(PlayListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      this.activity.refreshData();
   }
}
