/*
 * Ignores the script result value. It shares the stored subject and body, then sends the MRAID web
 * view an event named by a string built from a byte table. If sharing or sending throws, the
 * exception is logged and the ad is closed.
 */
package com.adsdk.player;

import android.webkit.ValueCallback;

final class ScriptResultCallback implements ValueCallback {
  final AdPlayer.MraidWebView webView;
  final String subject;
  final String body;

  ScriptResultCallback(AdPlayer.MraidWebView webView, String subject, String body) {
    this.webView = webView;
    this.subject = subject;
    this.body = body;
  }

  @Override
  public final void onReceiveValue(Object obj) {
    try {
      // Building starts at 101 and reads the table from offset 4. Each next character is the
      // previous one plus the table byte plus 4.
      int value = 101;
      int step = 4;
      int index = 0;
      IntentLauncher.shareText(this.webView.getContext(), this.subject, this.body);
      AdPlayer.MraidWebView target = this.webView;
      // decodes the encoded bytes into a string
      byte[] data = ScriptResultCallback.encoded;
      byte[] chars = new byte[10];
      int pos;
      if (data == null) {
        pos = 4;
        pos++;
        value = step + value + 4;
      } else {
        pos = 4;
        index = 0;
      }
      while (true) {
        chars[index] = (byte) value;
        int next = index + 1;
        // The event is sent only after all ten characters are filled, and the string is interned
        // first.
        if (index == 9) {
          target.sendEvent(new String(chars, 0).intern());
          return;
        }
        byte delta = data[pos];
        pos++;
        value = delta + value + 4;
        index = next;
      }
    } catch (Exception exception) {
      AdLog.warn("Exception", exception);
      this.webView.closeAd();
    }
  }
  
  private static final byte[] encoded = new byte[] {
	    81, -51, 110, 21, 5, -14, -5, -6, 13, -18, -21, 22, 2
	  };
  private static int seed = 12;
}
