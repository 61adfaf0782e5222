/*
 * Receives the value returned by evaluateJavascript and logs it as a String.
 */
package com.adsdk.player;

import android.webkit.ValueCallback;

final class JavascriptResultCallback implements ValueCallback {
  final JavascriptRunnable runnable;

  JavascriptResultCallback(JavascriptRunnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public final void onReceiveValue(Object obj) {
    AdLog.info("Callback>>" + (String)obj);
  }
}
