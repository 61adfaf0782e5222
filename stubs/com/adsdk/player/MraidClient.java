// Stand-in for the Airpush SDK's MRAID web client.
package com.adsdk.player;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class MraidClient extends WebViewClient {
    final WebView webView;

    MraidClient(WebView webView) {
        this.webView = webView;
    }
}
