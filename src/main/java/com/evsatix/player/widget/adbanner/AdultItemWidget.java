/*
 * Shows an HTML ad inside a list row's container and keeps one web view per container. show()
 * finds the container, reuses the web view already in it or builds a new one, then loads the
 * markup. The web view's client sends every link the ad opens to an outside app through the
 * activity.
 */
package com.evsatix.player.widget.adbanner;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bfmovies.R;
import com.evsatix.player.widget.AdvancedWebView;

/**
 * HTML ad in a list row: the row's ad_root_content gets a web view showing the ad markup;
 * a tap on the ad opens it in the browser.
 */
public class AdultItemWidget {

    /**
     * The row whose ad_root_content receives the web view; rows may be recycled, so show() can run
     * again on the same container.
     */
    private final View itemView;
    private final Activity activity;
    private final String html;

    public AdultItemWidget(View itemView, Activity activity, String html) {
        this.itemView = itemView;
        this.activity = activity;
        this.html = html;
    }

    public void show() {
        ViewGroup container = (ViewGroup) itemView.findViewById(R.id.ad_root_content);
        if (container == null) {
            return;
        }
        container.setVisibility(View.VISIBLE);
        AdvancedWebView webView;
        // A recycled row that already holds a web view keeps it and only gets new markup; anything
        // else in the container is cleared first.
        if (container.getChildCount() > 0 && container.getChildAt(0) instanceof AdvancedWebView) {
            webView = (AdvancedWebView) container.getChildAt(0);
        } else {
            container.removeAllViews();
            webView = new AdvancedWebView(activity);
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.w("AdultItemWidget", url, e);
                    }
                    // Returning true stops the web view from navigating itself, whether or not an
                    // app handled the link.
                    return true;
                }
            });
            container.addView(webView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // A null base URL loads the markup with no page origin; each call replaces what the web
        // view showed before.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
