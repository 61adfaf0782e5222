/*
 * Runs a script in the VPAID web view. On API 19 and later it uses evaluateJavascript with a
 * logging callback. On older versions it posts a load of a javascript: URL to the view.
 */
package com.adsdk.player;

import android.os.Build;

final class JavascriptRunnable implements Runnable {
  final AdPlayer.VpaidWebView webView;
  final String script;

  JavascriptRunnable(AdPlayer.VpaidWebView webView, String script) {
    this.webView = webView;
    this.script = script;
  }

  @Override
  public final void run() {
    if (Build.VERSION.SDK_INT >= 19) {
      this.webView.evaluateJavascript(this.script, new JavascriptResultCallback(this));
      return;
    }
    this.webView.post(new LoadUrlRunnable(this));
  }
}
