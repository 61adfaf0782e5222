/*
 * Stops the MRAID web view loading, records an entry with value 1 in the player's stats map under
 * a key built from a byte table, then finishes the web view with the configured close action. Any
 * exception is caught and logged, so a failure part way through leaves the web view unfinished.
 */
package com.adsdk.player;

import java.util.HashMap;

final class CloseTask implements Runnable {
  final AdPlayer.MraidWebView webView;

  CloseTask(AdPlayer.MraidWebView webView) {
    this.webView = webView;
  }

  @Override
  public final void run() {
    try {
      this.webView.stopLoading();
      HashMap<String, Object> stats = this.webView.outer.stats;
      // decodes the encoded bytes into a string
      byte key = CloseTask.encoded[13];
      // The key byte sets the start offset, the length and the first character of the built
      // string. Each later character is the previous one plus the next table byte plus 4.
      int pos = 3 - key * 2;
      byte[] data = CloseTask.encoded;
      int length = 12 - key * 4;
      int value = key * 4 + 101;
      byte[] chars = new byte[length];
      int last = length - 1;
      int index;
      if (data == null) {
        value = last + value + 4;
        index = 0;
      } else {
        index = 0;
      }
      while (true) {
        pos++;
        chars[index] = (byte) value;
        int next = index + 1;
        if (index == last) {
          // The key is interned before use, and finishing runs only after the last character has
          // been written.
          stats.put(new String(chars, 0).intern(), 1);
          this.webView.outer.finishWebView(this.webView, this.webView.outer.adConfig.getCloseAction());
          return;
        }
        value = data[pos] + value + 4;
        index = next;
      }
    } catch (Exception e) {
      new StringBuilder("Close:").append(e.getMessage());
      AdLog.init();
    }
  }
  
  private static final byte[] encoded = new byte[] {
	    28, -20, 110, -36, 5, -14, -5, -6, 13, -18, -37, 37, -1, 0, -18
	  };
  private static int seed = 170;
}
