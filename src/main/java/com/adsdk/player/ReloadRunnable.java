/*
 * Reloads the web view held by the given MRAID client when run.
 */
package com.adsdk.player;

final class ReloadRunnable implements Runnable {
  final MraidClient client;

  ReloadRunnable(MraidClient client) {
    this.client = client;
  }

  @Override
  public final void run() {
    this.client.webView.reload();
  }
}
