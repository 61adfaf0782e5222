/*
 * Shows the player controls and schedules them to hide after 3000 ms, only for ad config types 0
 * or 3 or when controls are forced.
 */
package com.adsdk.player;

final class DelayedResetRunnable implements Runnable {
  final AdPlayer.VpaidWebView.JsBridge bridge;

  DelayedResetRunnable(AdPlayer.VpaidWebView.JsBridge bridge) {
    this.bridge = bridge;
  }

  @Override
  public final void run() {
    if (this.bridge.outer.outer.adConfig.getType() == 0 || this.bridge.outer.outer.adConfig.getType() == 3 || this.bridge.outer.outer.forceControls) {
      this.bridge.outer.outer.showControls();
      this.bridge.outer.outer.scheduleHide(3000L);
    }
  }
}
