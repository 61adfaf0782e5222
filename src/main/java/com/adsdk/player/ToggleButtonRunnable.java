/*
 * Turns the skip button on or off. When enabled, the button becomes enabled and visible and gets a
 * listener that skips the ad. Otherwise it is disabled and hidden with visibility 8 (View.GONE).
 */
package com.adsdk.player;

final class ToggleButtonRunnable implements Runnable {
  final AdPlayer.VpaidWebView.JsBridge bridge;
  final boolean enabled;

  ToggleButtonRunnable(AdPlayer.VpaidWebView.JsBridge bridge, boolean flag) {
    this.bridge = bridge;
    this.enabled = flag;
  }

  @Override
  public final void run() {
    if (this.enabled) {
      this.bridge.outer.outer.skipButton.setEnabled(true);
      this.bridge.outer.outer.skipButton.setVisibility(0);
      // A new listener is set each time the button is enabled, replacing any earlier one.
      this.bridge.outer.outer.skipButton.setOnClickListener(new ButtonClickListener(this));
      return;
    }
    this.bridge.outer.outer.skipButton.setEnabled(false);
    this.bridge.outer.outer.skipButton.setVisibility(8);
  }
}
