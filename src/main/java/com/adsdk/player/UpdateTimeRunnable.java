/*
 * Stores the remaining ad time on the player and shows it in the timer text, formatted by
 * AdPlayer.formatTime.
 */
package com.adsdk.player;

final class UpdateTimeRunnable implements Runnable {
  final AdPlayer.VpaidWebView.JsBridge bridge;
  final int remaining;

  UpdateTimeRunnable(AdPlayer.VpaidWebView.JsBridge bridge, int remaining) {
    this.bridge = bridge;
    this.remaining = remaining;
  }

  @Override
  public final void run() {
    // The stored value and the label are updated together in the same run.
    this.bridge.outer.outer.remainingTime = this.remaining;
    this.bridge.outer.outer.timerText.setText(AdPlayer.formatTime((long) this.remaining));
  }
}
