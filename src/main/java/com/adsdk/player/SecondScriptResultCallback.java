/*
 * Ignores the script result value. It opens the market page for the stored id, then sends the
 * MRAID web view an event named by a string built from a byte table. Any exception is logged and
 * the ad is closed.
 */
package com.adsdk.player;

import android.webkit.ValueCallback;

final class SecondScriptResultCallback implements ValueCallback {
  final AdPlayer.MraidWebView webView;
  final String marketId;

  SecondScriptResultCallback(AdPlayer.MraidWebView webView, String marketId) {
    this.webView = webView;
    this.marketId = marketId;
  }

  @Override
  public final void onReceiveValue(Object obj) {
    try {
      IntentLauncher.openMarket(this.webView.getContext(), this.marketId);

      AdPlayer.MraidWebView target = this.webView;
      // decodes the encoded bytes into a string
      byte key = SecondScriptResultCallback.encoded[6];
      // The table byte at index 6 sets the string's length, its start offset and its first
      // character. Each later character is the previous one minus the next table byte minus 1.
      int length = key * 3 + 11;
      int pos = 4 - key * 3;
      byte[] data = SecondScriptResultCallback.encoded;
      int value = 101 - key * 2;
      byte[] chars = new byte[length];
      int last = length - 1;
      int index;
      if (data == null) {
        index = 0;
        value = -last + pos - 1;
        pos++;
      } else {
        index = 0;
      }
      while (true) {
        chars[index] = (byte) value;
        // The event is sent only after the last character is written.
        if (index == last) {
          target.sendEvent(new String(chars, 0).intern());
          return;
        }
        index++;
        value = -data[pos] + value - 1;
        pos++;
      }
    } catch (Exception exception) {
      AdLog.warn("Exception", exception);
      this.webView.closeAd();
    }
  }
  
  private static final byte[] encoded = new byte[] {
	    115, 121, -109, -95, -10, 9, 0, 1, -18, 13, 32, -31, -12, -1
	  };
  private static int seed = 95;
}
