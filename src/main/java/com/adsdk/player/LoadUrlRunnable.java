/*
 * Runs the owning runnable's script on API levels below 19 by loading it as a javascript: URL.
 */
package com.adsdk.player;

final class LoadUrlRunnable implements Runnable {
  final JavascriptRunnable runnable;

  LoadUrlRunnable(JavascriptRunnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public final void run() {
    this.runnable.webView.loadUrl("javascript:" + this.runnable.script);
  }
}
