/*
 * Shows one web page, named by intent extras, in a WebView with a title bar, a progress bar, an
 * error panel and a container for full-screen HTML5 video. onCreate reads the extras, binds the
 * views and then configures and loads the WebView. ContentWebViewClient records the last http link
 * followed in currentUrl, which the refresh button reloads, and swaps to the error panel when
 * loading fails. FullscreenChromeClient moves a page's full-screen view into videoContainer in
 * landscape and puts it back, and a non-null customView marks that state. The return button and
 * the BACK key both leave full screen first, then go back in page history, and only then finish.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bfmovies.R;
import com.evsatix.player.utils.ErrorCodeConfig;
import com.evsatix.player.utils.NetworkUtils;
import com.evsatix.player.widget.MProgressBar;

public class WebViewDetailActivity extends Activity implements View.OnClickListener {

    private WebView webView;
    private View customView;
    private FrameLayout videoContainer;
    private FrameLayout titleLayout;
    private LinearLayout contentLayout;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private FullscreenChromeClient chromeClient;
    private ImageView returnButton;
    private MProgressBar progressBar;
    private TextView titleText;
    private LinearLayout errorLayout;
    private ImageView refreshButton;
    /**
     * Comes from the "webUrl" extra, so it is null when the intent lacks that extra.
     */
    private String url;
    private String webName;
    /**
     * When the extra turns this off, the whole settings block in initWebView is skipped and the
     * WebView keeps its default settings.
     */
    private boolean javaScriptEnabled = true;
    /**
     * The page the refresh button reloads: the starting url at first, then each http or https link
     * the page navigates to.
     */
    private String currentUrl = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_aggregation);
        url = getIntent().getStringExtra("webUrl");
        webName = getIntent().getStringExtra("webName");
        // An intent without this extra leaves JavaScript and the other custom settings on.
        javaScriptEnabled = getIntent().getBooleanExtra("JavaScriptEnabled", true);
        // Views are bound before the WebView starts loading, so the client callbacks find the
        // progress bar, error panel and containers in place.
        initViews();
        initWebView();
    }

    private void initViews() {
        errorLayout = (LinearLayout) findViewById(R.id.ll_error);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        titleLayout = (FrameLayout) findViewById(R.id.fl_title);
        videoContainer = (FrameLayout) findViewById(R.id.video_fullView);
        titleText = (TextView) findViewById(R.id.tv_title);
        returnButton = (ImageView) findViewById(R.id.iv_return);
        returnButton.setOnClickListener(this);
        refreshButton = (ImageView) findViewById(R.id.iv_refresh);
        refreshButton.setOnClickListener(this);
        titleText.setText(webName);
        progressBar = (MProgressBar) findViewById(R.id.pb_webview_progress_bar);
    }

    private void initWebView() {
        // Any exception during setup is printed and swallowed, so the activity stays open without
        // a loaded page.
        try {
            webView = (WebView) this.findViewById(R.id.webView);
            if(javaScriptEnabled) {
                WebSettings setting = webView.getSettings();
                setting.setBuiltInZoomControls(false);
                setting.setCacheMode(WebSettings.LOAD_DEFAULT);
                setting.setDefaultTextEncodingName("UTF -8");
                setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                setting.setUseWideViewPort(false);
                setting.setLoadWithOverviewMode(true);
                setting.setJavaScriptEnabled(true);
                setting.setSavePassword(true);
                setting.setSaveFormData(true);
                setting.setGeolocationEnabled(true);
                setting.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
                setting.setDomStorageEnabled(true);
                setting.setSupportMultipleWindows(false);
            }
            webView.setVisibility(View.VISIBLE);

            chromeClient = new FullscreenChromeClient();
            webView.setWebChromeClient(chromeClient);
            webView.setWebViewClient(new ContentWebViewClient());
            // Set before loading, so a refresh before any link is followed reloads the starting
            // page.
            currentUrl = url;
            webView.loadUrl(url);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class ContentWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Resets the cache mode to LOAD_DEFAULT, which undoes the cache-first mode that
            // BACK-key navigation sets, so links followed afterwards load normally.
            view.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            view.loadUrl(url);
            webView.setVisibility(View.VISIBLE);
            System.out.println("aaaaaaaaaaaaaaaaaaa:      shouldOverrideUrlLoading  ");
            // Only URLs starting with "http" are recorded, which covers both http and https, so
            // other schemes never become the refresh target.
            if(url.startsWith("http")) {
                currentUrl = url;
            }

            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The error panel replaces the page until a refresh with a network connection hides it
            // again.
            webView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            System.out.println("aaaaaaaaaaaaaaaaaaa:      onReceivedError  ");
        }

    }

    @Override
    public void onClick(View v) {
        // Follows the same order as the BACK key (full screen, then history, then finish) but
        // leaves the cache mode unchanged.
        if (v.getId() ==  R.id.iv_return) {

            if (isCustomViewShowing()) {
                exitFullscreen();
            } else if (webView.canGoBack()) {
                webView.setVisibility(View.VISIBLE);
                webView.goBack();
            } else {
                finish();
            }

        } else if (v.getId() == R.id.iv_refresh) {

            if (webView != null) {
                // Without any network the page stays as it is and a toast shows the message
                // ErrorCodeConfig gives for code 1111.
                if(NetworkUtils.isAnyNetworkConnected(this)) {
                    errorLayout.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    webView.loadUrl(currentUrl);
                } else {
                    Toast.makeText(this, ErrorCodeConfig.getErrorMessage(1111), Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    /**
     * customView is non-null exactly between FullscreenChromeClient showing a full-screen view and
     * hiding it.
     */
    public boolean isCustomViewShowing() {
        return customView != null;
    }

    public void exitFullscreen() {
        // onHideCustomView does nothing when no view is showing, so this call is harmless outside
        // full screen, and portrait is forced in either case.
        chromeClient.onHideCustomView();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        super.onResume();
        webView.onResume();
        webView.resumeTimers();
        // Landscape is kept, as it is while full-screen video is showing, and any other
        // orientation becomes portrait.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // WebView.pauseTimers pauses the timers of every WebView in the process, which is why
        // onResume always calls resumeTimers to match.
        webView.onPause();
        webView.pauseTimers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        super.onDestroy();
        // Tear-down order: the full-screen container is emptied and a blank page is loaded, then
        // both clients are detached so no callback reaches this activity, and only then is the
        // WebView destroyed.
        videoContainer.removeAllViews();
        webView.loadUrl("about:blank");
        webView.stopLoading();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.destroy();
        webView = null;
    }

    /**
     * Handles the BACK key: leaves full-screen mode or navigates back inside the page.
     *
     * @param   event   A KeyEvent object.
     * @return
     *  true:   if processing the BACK key event to exit full-screen mode.
     *  true:   if processing the BACK key event to navigate back inside HTML.
     *  otherwise the result of the default handling
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        System.out.println("aaaaaaaaaaaaaaaaaaa:      1111111111111 ");
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isCustomViewShowing()) {
                exitFullscreen();
                return true;
            } else if (webView.canGoBack()) {
                System.out.println("aaaaaaaaaaaaaaaaaaa:      222222222222222222 ");
                // Going back uses cached copies where they exist, for example a list page returns
                // without refetching, and the next link clicked restores LOAD_DEFAULT.
                webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                webView.setVisibility(View.VISIBLE);
                webView.goBack();
                return true;
            }
        }

        System.out.println("aaaaaaaaaaaaaaaaaaa:      3333333333333333333333 ");

        // Other keys, and BACK with neither full screen nor history, fall through to the default
        // handling, which finishes the activity for BACK.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Moves HTML5 full-screen content into videoContainer and back, and drives the progress bar
     * from load progress.
     */
    public class FullscreenChromeClient extends WebChromeClient {
        private View loadingView;

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            webView.setVisibility(View.INVISIBLE);
            // A second request while one view is already shown is declined at once by reporting it
            // hidden, and the first view stays in place.
            if (customView != null) {
                callback.onCustomViewHidden();
            } else {
                videoContainer.addView(view);
                customView = view;
                customViewCallback = callback;
                videoContainer.setVisibility(View.VISIBLE);
                titleLayout.setVisibility(View.GONE);
                contentLayout.setBackgroundColor(getResources().getColor(R.color.title_bg));
            }
        }

        @Override
        public void onHideCustomView() {
            // The guard makes repeated hide calls harmless, and customView is cleared before the
            // callback is told so the state is consistent if the page reacts.
            if (customView != null) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                customView.setVisibility(View.GONE);
                videoContainer.removeView(customView);
                customView = null;
                videoContainer.setVisibility(View.GONE);
                titleLayout.setVisibility(View.VISIBLE);
                customViewCallback.onCustomViewHidden();
                webView.setVisibility(View.VISIBLE);
                contentLayout.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }

        @Override
        public View getVideoLoadingProgressView() {
            // Inflated on first request and then reused for every later video.
            if (loadingView == null) {
                loadingView = LayoutInflater.from(WebViewDetailActivity.this).inflate(R.layout.video_loading_progress, null);
            }
            return loadingView;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if(progressBar != null) {
                // At 100 the bar is hidden, and any lower value, for example 40, shows it filled
                // to that amount.
                if(newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setDurProgress(newProgress);
                }
            }

            super.onProgressChanged(view, newProgress);
        }
    }

}
