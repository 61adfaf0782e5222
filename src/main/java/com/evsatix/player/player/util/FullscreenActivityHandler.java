/*
 * ActivityHandler for the given activity that also holds the player. It adds no behaviour of its
 * own.
 */
package com.evsatix.player.player.util;

import android.app.Activity;

import com.evsatix.player.common.ActivityHandler;

class FullscreenActivityHandler extends ActivityHandler {
    final ZedPlayer player;

    FullscreenActivityHandler(ZedPlayer player, Activity activity) {
        super(activity);
        this.player = player;
    }
}
