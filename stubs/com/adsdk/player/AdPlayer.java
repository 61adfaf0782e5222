// Stand-in for the Airpush SDK's MRAID/VAST/VPAID ad player: never built here (no ad fills); its views and web views are plain.
package com.adsdk.player;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.HashMap;

final class AdPlayer {
    interface Listener {
        void onEvent(AdPlayer player, int code);
    }

    final Context context;
    final AdConfig adConfig;
    final Handler handler = new Handler(Looper.getMainLooper());
    final HashMap<String, Object> stats = new HashMap<>();
    Listener listener;
    boolean forceControls;
    boolean adPlaying;
    boolean videoPlaying;
    boolean iconReady;
    long iconOffset;
    long iconDuration;
    int remainingTime;
    ProgressDialog progressDialog;
    View topBar;
    View bottomBar;
    VideoView videoView;
    ImageView iconView;
    Button skipButton;
    TextView timerText;

    AdPlayer(Context context, AdConfig adConfig) {
        this.context = context;
        this.adConfig = adConfig;
    }

    static long parseTime(String time) {
        String[] parts = time.split(":");
        double seconds = 0;
        for (String part : parts) {
            seconds = seconds * 60 + Double.parseDouble(part);
        }
        return (long) (seconds * 1000);
    }

    static String formatTime(long seconds) {
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }

    void showControls() {
        topBar.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
    }

    void scheduleHide(long delay) {
        handler.postDelayed(new HideViewsRunnable(this), delay);
    }

    void updatePlayback(boolean playing) {
        if (playing) {
            videoView.start();
        } else {
            videoView.pause();
        }
    }

    void resumeContent() {
        updatePlayback(true);
    }

    void sendTracking(String[] urls) {
    }

    void finishWebView(WebView webView, int action) {
        webView.destroy();
        finish(action);
    }

    void finish(int action) {
        handler.removeCallbacksAndMessages(null);
        if (listener != null) {
            listener.onEvent(this, action);
        }
    }

    final class MraidWebView extends WebView {
        final AdPlayer outer = AdPlayer.this;

        MraidWebView() {
            super(context);
        }

        void sendEvent(String event) {
        }

        void closeAd() {
            outer.finishWebView(this, outer.adConfig.getCloseAction());
        }
    }

    final class VpaidWebView extends WebView {
        final AdPlayer outer = AdPlayer.this;

        VpaidWebView() {
            super(context);
        }

        void skipAd() {
            outer.finish(outer.adConfig.getCloseAction());
        }

        final class JsBridge {
            final VpaidWebView outer = VpaidWebView.this;
        }
    }
}
