/*
 * Reloads the MRAID client's web view when run, just as ReloadRunnable does.
 */
package com.adsdk.player;

final class RetryRunnable implements Runnable {
  final MraidClient client;

  RetryRunnable(MraidClient client) {
    this.client = client;
  }

  @Override
  public final void run() {
    this.client.webView.reload();
  }
}
