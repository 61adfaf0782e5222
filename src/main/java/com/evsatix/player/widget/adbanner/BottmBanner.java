/*
 * Shows an HTML ad string in a WebView as a bar that slides up from the bottom of the window,
 * counts down and slides back out. A caller passes the markup to the constructor and then calls
 * show(). If a bar with the same root id is already showing, show() first slides it away, and then
 * load() hands the markup to the WebView. When the page finishes, showBottomToTop() animates the
 * bar in and starts a once-per-second countdown on a main-looper Handler. At zero, or on the close
 * button, showTopToBottom() animates it out and dismisses it, while an optional OnBannerListener
 * hears start, finish and close.
 */
package com.evsatix.player.widget.adbanner;

import android.animation.Animator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.player.widget.AdvancedWebView;
import com.evsatix.player.widget.adbanner.anim.SlideInUpAnimator;
import com.evsatix.player.widget.adbanner.anim.SlideOutDownAnimator;

/**
 * 底部H5广告条
 */

public class BottmBanner extends BaseADBanner {
    /**
     * Markup given to the WebView by load(); it is fed in as data with a null base URL, not
     * fetched from a link.
     */
    private String html;

    public BottmBanner(Banner banner, String html) {
        super(banner);
        this.html = html;
    }

    /**
     * Countdown label; it is hidden when a page starts loading and shown again by showADTime on
     * the first tick.
     */
    TextView timeTv;

    @Override
    public View initView(View contentListener) {
        // With a null argument the banner inflates its own ad_dialog_content_layout; otherwise the
        // given view must already contain the ad_view_layout, tv_show_time, ad_view and iv_close
        // children looked up below.
        if (contentListener == null) {
            contentListener = LayoutInflater.from(mContext).inflate(R.layout.ad_dialog_content_layout, null);
        }
        final View adViewLayout = contentListener.findViewById(R.id.ad_view_layout);
        timeTv = (TextView) contentListener.findViewById(R.id.tv_show_time);
        adWebView = (AdvancedWebView) contentListener.findViewById(R.id.ad_view);
        closeView = contentListener.findViewById(R.id.iv_close);
        // Scripts, DOM storage and cache-first loading are turned on so the ad markup can run, and
        // network images stay unblocked.
        WebSettings webSetting = adWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setDomStorageEnabled(true);
        webSetting.setBlockNetworkImage(false);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setBlockNetworkImage(false);
        webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSetting.setNeedInitialFocus(false);
        if (Build.VERSION.SDK_INT >= 21) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//，允许https中加载http
        }
        adWebView.setClickable(true);
        adWebView.requestFocus();
        adWebView.setGeolocationEnabled(false);
        adWebView.setMixedContentAllowed(false);
        adWebView.setCookiesEnabled(false);
        adWebView.clearHistory();
        adWebView.clearCache(true);
        adWebView.setBackgroundColor(Color.TRANSPARENT);
        adWebView.setThirdPartyCookiesEnabled(false);
        adWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.w("aaaa", url, e);
                }
                return true;

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling refuses any resource whose certificate check fails instead of going
                // on with it.
                handler.cancel();

            }
        });

        // The cast requires the banner's context to be an Activity; any other context type throws
        // ClassCastException here.
        adWebView.setListener((Activity) mContext, new AdvancedWebView.Listener() {
            @Override
            public void onPageStarted(String url, Bitmap favicon) {
                // The label and ad layout are hidden while loading so nothing half-drawn shows;
                // they come back on finish or on the first countdown tick.
                Log.i("aaaa", url);
                timeTv.setVisibility(View.GONE);
                adViewLayout.setVisibility(View.GONE);
                if (onBannerListener != null) {
                    onBannerListener.onStart();
                }
            }

            @Override
            public void onPageFinished(String url) {
                // Only a finished page starts the slide-in and the countdown; onFinsh is reported
                // both here and on error, so that call alone does not tell the two apart.
                adViewLayout.setVisibility(View.VISIBLE);
                showBottomToTop();
                if (onBannerListener != null) {
                    onBannerListener.onFinsh();
                }
            }

            @Override
            public void onPageError(int errorCode, String description, String failingUrl) {
                // On error the ad layout stays hidden and no slide-in or countdown runs, so this
                // path does not lead to showTopToBottom.
                adViewLayout.setVisibility(View.GONE);
                if (onBannerListener != null) {
                    onBannerListener.onFinsh();
                }
            }

            @Override
            public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String contentLocation) {

            }

            @Override
            public void onExternalPageRequest(final String url) {
                Log.i("aaaa", url);
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pending ticks are removed first so a countdown reaching zero cannot start a
                // second slide-out after the one the close button starts.
                mAdHandler.removeMessages(SHOW_CENTER_AD_PROGRESS);
                showTopToBottom();
            }
        });
        return contentListener;
    }

    private View closeView;
    private AdvancedWebView adWebView;

    /**
     * 原来页面有底部广告条 移除出去再加载
     */
    @Override
    public void show() {
        // Scans the window's decor children for one with the banner root's id; when one is found,
        // a visible-rect top of 0 for the WebView is taken to mean a banner is on screen now.
        int childCount = decorView.getChildCount();
        boolean isBottomBannerViewExist = false;
        int id = adRootView.getId();
        for (int j = 0; j < childCount; j++) {
            View mView = decorView.getChildAt(j);
            if (mView.getId() == id) {
                Rect rect = new Rect();
                adWebView.getLocalVisibleRect(rect);
                isBottomBannerViewExist = rect.top == 0;
                break;
            }
        }
        // An existing banner slides down for 2000 ms and load() runs only when that animation
        // ends, so the old bar is off screen before the new markup loads.
        if (isBottomBannerViewExist) {
            SlideOutDownAnimator slideOutDownAnimator = new SlideOutDownAnimator();
            slideOutDownAnimator.setTarget(adRootView);
            slideOutDownAnimator.setDuration(2000);
            slideOutDownAnimator.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animCancelBanner) {

                }

                @Override
                public void onAnimationEnd(Animator animCancelBanner) {
                    load();
                }

                @Override
                public void onAnimationCancel(Animator animCancelBanner) {

                }

                @Override
                public void onAnimationRepeat(Animator animCancelBanner) {

                }
            });
            slideOutDownAnimator.animate();
            return;
        }
        load();
    }

    /**
     * 加载数据到webview中
     */
    final void load() {
        // After the base class show(), the root is kept GONE until onPageFinished lets
        // showBottomToTop reveal it.
        super.show();
        adRootView.setVisibility(View.GONE);
        // Content loads as text/html in UTF-8 with neither a base URL nor a history URL.
        adWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * Callbacks for page start, page end (success or error) and close after the slide-out; each
     * call site checks for a null listener.
     */
    public interface OnBannerListener {
        void onStart();

        void onFinsh();

        void onClose();
    }

    OnBannerListener onBannerListener;

    /**
     * The listener is stored before show() so the onStart raised by the coming page load already
     * reaches it.
     */
    public void show(OnBannerListener contentListener) {
        this.onBannerListener = contentListener;
        show();
    }

    /**
     * Message code for countdown ticks, also used to remove pending ticks on close.
     */
    private final static int SHOW_CENTER_AD_PROGRESS = 1012;
    /**
     * Starting count of the countdown, in seconds.
     */
    private final static int SHOW_CENTER_AD_TOTAL_TIME = 10;

    /**
     * Runs on the main looper so ticks can touch views. Each tick with arg1 > 0 shows that value
     * and posts arg1 - 1 one second later. With a start of 10, the label reads 10 one second after
     * the slide-in, 1 at ten seconds, and the tick carrying 0 at eleven seconds starts the
     * slide-out.
     */
    Handler mAdHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_CENTER_AD_PROGRESS:
                    int time = msg.arg1;
                    if (time > 0) {
                        showADTime(time);
                        Message message = Message.obtain();
                        message.what = SHOW_CENTER_AD_PROGRESS;
                        message.arg1 = time - 1;
                        mAdHandler.sendMessageDelayed(message, 1000);
                    } else {
                        showTopToBottom();
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 底部往顶部升起 之后倒计时
     */
    final void showBottomToTop() {
        // The root is made visible before animating, since load() left it GONE.
        adRootView.setVisibility(View.VISIBLE);
        SlideInUpAnimator slideInUpAnimator = new SlideInUpAnimator();
        slideInUpAnimator.setTarget(adRootView);
        slideInUpAnimator.setDuration(2000);
        slideInUpAnimator.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Message message = Message.obtain();
                message.what = SHOW_CENTER_AD_PROGRESS;
                message.arg1 = SHOW_CENTER_AD_TOTAL_TIME;
                // The first tick waits one second after the 2000 ms slide-in ends.
                mAdHandler.sendMessageDelayed(message, 1000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        slideInUpAnimator.animate();
    }

    /**
     * 从顶部往下滑出 之后关闭
     */
    final void showTopToBottom() {
        // Visible again before sliding out so the animation shows even if the root had been
        // hidden.
        adRootView.setVisibility(View.VISIBLE);
        SlideOutDownAnimator easeCancelBanner = new SlideOutDownAnimator();
        easeCancelBanner.setTarget(adRootView);
        easeCancelBanner.setDuration(2000);
        easeCancelBanner.animate();
        easeCancelBanner.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // onClose fires once the 2000 ms slide-out has ended, before dismiss().
                if (onBannerListener != null) {
                    onBannerListener.onClose();
                }
                BottmBanner.this.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

    }

    /**
     * 显示倒计时
     */
    final void showADTime(int time) {
        // Visibility is set only when needed, in effect once per countdown after onPageStarted hid
        // the label.
        if (timeTv.getVisibility() != View.VISIBLE) {
            timeTv.setVisibility(View.VISIBLE);
        }
        // Text is the seconds left followed by "/s", so 7 becomes "7/s".
        timeTv.setText(time + "/s");
    }


}
