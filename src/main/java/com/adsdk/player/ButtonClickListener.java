/*
 * Click handler that ToggleButtonRunnable sets on the skip button; a click asks the player,
 * reached through the bridge, to skip the ad.
 */
package com.adsdk.player;

import android.view.View;

final class ButtonClickListener implements android.view.View.OnClickListener {
  final ToggleButtonRunnable toggle;

  ButtonClickListener(ToggleButtonRunnable toggle) {
    this.toggle = toggle;
  }

  @Override
  public final void onClick(View view) {
    this.toggle.bridge.outer.skipAd();
  }
}
