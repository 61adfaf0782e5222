/*
 * Finishes the player with the ad config's close action, reached through the JS bridge and its web
 * view.
 */
package com.adsdk.player;

final class RefreshStateRunnable implements Runnable {
  final AdPlayer.VpaidWebView.JsBridge bridge;

  RefreshStateRunnable(AdPlayer.VpaidWebView.JsBridge bridge) {
    this.bridge = bridge;
  }

  @Override
  public final void run() {
    this.bridge.outer.outer.finish(this.bridge.outer.outer.adConfig.getCloseAction());
  }
}
