/*
 * Wraps a reload of the given MRAID web view as a Runnable so it can be posted and run later.
 */
package com.adsdk.player;

final class ExecuteRunnable implements Runnable {
  final AdPlayer.MraidWebView webView;

  ExecuteRunnable(AdPlayer.MraidWebView webView) {
    this.webView = webView;
  }

  @Override
  public final void run() {
    this.webView.reload();
  }
}
