/*
 * Broadcast receiver that keeps no state and only writes one info log line for each broadcast it
 * receives.
 */
package com.evsatix.player.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ClearReceiver extends BroadcastReceiver {

    public ClearReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("aaa", "app cleared");
    }
}
