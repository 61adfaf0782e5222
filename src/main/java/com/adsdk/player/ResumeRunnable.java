/*
 * Clears the player's adPlaying flag first, then resumes content playback.
 */
package com.adsdk.player;

final class ResumeRunnable implements Runnable {
  final AdPlayer.VpaidWebView.JsBridge bridge;

  ResumeRunnable(AdPlayer.VpaidWebView.JsBridge bridge) {
    this.bridge = bridge;
  }

  @Override
  public final void run() {
    this.bridge.outer.outer.adPlaying = false;
    this.bridge.outer.outer.resumeContent();
  }
}
