/*
 * Hides the player's top and bottom bars with visibility 8 (View.GONE); any exception, such as a
 * null bar, is swallowed.
 */
package com.adsdk.player;

final class HideViewsRunnable implements Runnable {
  final AdPlayer player;

  HideViewsRunnable(AdPlayer player) {
    this.player = player;
  }

  @Override
  public final void run() {
    try {
      this.player.topBar.setVisibility(8);
      this.player.bottomBar.setVisibility(8);
    } catch (Exception e) {}
  }
}
