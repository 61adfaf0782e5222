/*
 * Click handler for a close button over an MRAID web view: it reports true to the supplied
 * callback, then removes the button from its layout only when the player has no listener set.
 */
package com.adsdk.player;

import android.view.View;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.FrameLayout;

final class CloseButtonListener implements android.view.View.OnClickListener {
  final AdPlayer.MraidWebView webView;
  final ValueCallback callback;
  final FrameLayout layout;
  final Button button;

  CloseButtonListener(AdPlayer.MraidWebView webView, ValueCallback valuecallback, FrameLayout framelayout, Button button) {
    this.webView = webView;
    this.callback = valuecallback;
    this.layout = framelayout;
    this.button = button;
  }

  @Override
  public final void onClick(View view) {
    callback.onReceiveValue(true);
    // When a listener is registered, the button is left in the layout here.
    if (webView.outer.listener == null)
      layout.removeView(button);
  }
}
