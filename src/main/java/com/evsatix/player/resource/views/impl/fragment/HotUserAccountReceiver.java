/*
 * Broadcast receiver that reloads the hot-user list from its first page for every intent it gets;
 * it never reads the intent.
 */
package com.evsatix.player.resource.views.impl.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evsatix.player.resource.contract.HotUserContract;

class HotUserAccountReceiver extends BroadcastReceiver {
  final HotUserFragment fragment;

  HotUserAccountReceiver(HotUserFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onReceive(Context context, Intent intent) {
    // The page is reset before the call, so the presenter gets page 1 and later paging starts
    // over.
    this.fragment.page = 1;
    ((HotUserContract) this.fragment.presenter).loadHotUsers(this.fragment.cache, this.fragment.page, false);
  }
}
