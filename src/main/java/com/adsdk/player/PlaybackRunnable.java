/*
 * Calls updatePlayback with the player's adPlaying flag, read when run rather than when posted.
 */
package com.adsdk.player;

final class PlaybackRunnable implements Runnable {
  final AdPlayer player;

  PlaybackRunnable(AdPlayer player) {
    this.player = player;
  }

  @Override
  public final void run() {
    this.player.updatePlayback(this.player.adPlaying);
  }
}
