/*
 * WebView that installs its own WebViewClient at construction and stores any later
 * setWebViewClient argument in a field instead, so the internal client keeps receiving page
 * events. Page start, finish and main-frame errors go to the Listener. URL overriding and SSL
 * errors are delegated to the stored client when one is set. The remaining setters change
 * WebSettings or the process-wide CookieManager.
 */
package com.evsatix.player.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView that reports page start, finish and errors to a Listener and keeps a caller's
 * WebViewClient for link and SSL handling.
 */
public class AdvancedWebView extends WebView {

    /**
     * Both fields may be null, and every callback checks before use. Events that arrive before
     * setListener are dropped.
     */
    private Listener mListener;
    private WebViewClient mCustomWebViewClient;

    public AdvancedWebView(Context context) {
        super(context);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Calls super directly because the overridden setWebViewClient below only stores its
        // argument.
        super.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (mListener != null) {
                    mListener.onPageStarted(url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mListener != null) {
                    mListener.onPageFinished(url);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures are reported; errors loading images, scripts or
                // subframes of the page are ignored.
                if (mListener != null && request.isForMainFrame()) {
                    mListener.onPageError(error.getErrorCode(), String.valueOf(error.getDescription()),
                            request.getUrl().toString());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With no stored client this returns false, so the WebView loads the URL itself.
                return mCustomWebViewClient != null && mCustomWebViewClient.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (mCustomWebViewClient != null) {
                    mCustomWebViewClient.onReceivedSslError(view, handler, error);
                } else {
                    // Without a stored client, any SSL error cancels the load.
                    handler.cancel();
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null stops page event reports.
     */
    public void setListener(Activity activity, Listener listener) {
        this.mListener = listener;
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // The internal client stays in place. Of the given client, only
        // shouldOverrideUrlLoading(WebView, String) and onReceivedSslError are ever called.
        this.mCustomWebViewClient = client;
    }

    public void setGeolocationEnabled(boolean enabled) {
        getSettings().setGeolocationEnabled(enabled);
    }

    public void setMixedContentAllowed(boolean allowed) {
        // true lets https pages load http content, and false blocks it.
        getSettings().setMixedContentMode(allowed ? android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                : android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    public void setCookiesEnabled(boolean enabled) {
        // CookieManager is shared by the whole process, so this affects every WebView in the app.
        CookieManager.getInstance().setAcceptCookie(enabled);
    }

    public void setThirdPartyCookiesEnabled(boolean enabled) {
        // Unlike the general cookie switch, this setting applies to this WebView only.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, enabled);
    }

    /**
     * Receives page events. onPageError gets the WebResourceError code, its description as text,
     * and the failing URL.
     */
    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                 String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);
    }
}
