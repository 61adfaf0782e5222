/*
 * Reports a streamed video ad and its pause-screen companion ad to the tracking URLs in the ad
 * data, and opens their click-through links. load() starts the ad request and hands it a callback
 * bound to this controller. The player then calls start, fireImpression, fireComplete, resume,
 * onAdClick and setPauseAdVisibility as playback events happen. Each report is an asynchronous GET
 * on one shared OkHttp client, and its response goes to a TrackingCallback. Most event methods
 * read the ad through inStream, but resume and the pause tracking read the separate stream field,
 * so each does nothing until its source is set.
 */
package com.evsatix.player.player.util.ad;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bfmovies.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evsatix.player.advertisement.AdPlayedRecorder;
import com.evsatix.player.advertisement.bean.InmobiBean;
import com.evsatix.player.advertisement.bean.protocol2.Companion;
import com.evsatix.player.advertisement.bean.protocol2.InStream;
import com.evsatix.player.advertisement.bean.protocol2.Stream;
import com.evsatix.player.advertisement.bean.protocol2.StreamTrackingEvent;
import com.evsatix.player.advertisement.bean.protocol2.VideoClick;
import com.evsatix.player.advertisement.request.AdRequester2;
import com.evsatix.player.advertisement.request.impl.AdRequestImpl;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.player.util.PlayerCallback;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 广告业务处理逻辑config
 */
public class AdController {
    /**
     * Read by resume() and setPauseAdVisibility() for pause and resume tracking; the other event
     * methods use inStream.getStream() instead.
     */
    public Stream stream;
    /**
     * Must be set before setPauseAdVisibility() is called with View.GONE, or with View.VISIBLE
     * while pauseAdData is set.
     */
    public LinearLayout pauseLayout;
    public ImageView pauseImage;
    public boolean timedOut = false;
    public InStream inStream;
    /**
     * Companion ad shown while paused; when null, the pause layout is never made visible and
     * companion clicks are ignored.
     */
    public Companion pauseAdData;
    public String trackingUrl;
    public long duration;
    public long position;
    public boolean playing;

    public boolean autoPlay = true;

    /**
     * Every tracking request shares this client; a beacon that cannot connect or be read within 5
     * seconds fails instead of holding a connection.
     */
    OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(5 * 1000, TimeUnit.MILLISECONDS)
            .readTimeout(5 * 1000, TimeUnit.MILLISECONDS)
            .build();

    PlayerCallback listener;
    boolean requestDone = false;

    public void setListener(PlayerCallback listener) {
        this.listener = listener;
    }

    private AdRequester2 adRequester;

    public AdController() {
        adRequester = new AdRequestImpl();
    }

    /**
     * The callback gets this controller, so the request's result can be delivered back to it.
     */
    public void load() {
        adRequester.requestAd(new AdRequestCallback(this));
    }

    /**
     * Accepts null or empty lists, so callers can pass ad data lists without checking them first.
     */
    private void fireTrackers(List<String> trackings) {
        if (trackings == null || trackings.isEmpty())
            return;
        for (String tracking : trackings) {
            sendTracking(tracking);
        }
    }

    /**
     * Quartile numbering is whatever StreamTrackingEvent.getQuartileEvent expects; a missing ad,
     * stream, event set or URL sends nothing.
     */
    private void fireQuartile(int quartile) {
        if (inStream == null)
            return;
        Stream stream = inStream.getStream();
        if (stream == null)
            return;
        StreamTrackingEvent streamTrackingEvent = stream.getTrackingEvent();
        if (streamTrackingEvent == null)
            return;
        String tracking = streamTrackingEvent.getQuartileEvent(quartile);
        if (!TextUtils.isEmpty(tracking)) {
            sendTracking(tracking);
        }
    }

    /**
     * Sent with enqueue, so the caller never waits for the network; the user agent comes from the
     * shared InmobiBean instance.
     */
    void sendTracking(String tracking) {
        Request request = new Request.Builder()
                .url(tracking)
                .header("User-Agent", InmobiBean.getInstance().getUa())
                .build();
        httpClient.newCall(request).enqueue(new TrackingCallback(this));
    }

    /**
     * playing is set before the null checks, so the state is updated even when there is no start
     * URL to report.
     */
    public void start() {
        playing = true;
        if (inStream == null)
            return;
        Stream stream = inStream.getStream();
        if (stream == null)
            return;
        StreamTrackingEvent streamTrackingEvent = stream.getTrackingEvent();
        if (streamTrackingEvent == null)
            return;
        String tracking = streamTrackingEvent.getStart();
        if (!TextUtils.isEmpty(tracking)) {
            sendTracking(tracking);
        }
    }

    public void fireComplete() {
        if (inStream == null)
            return;
        Stream stream = inStream.getStream();
        if (stream == null)
            return;
        StreamTrackingEvent streamTrackingEvent = stream.getTrackingEvent();
        if (streamTrackingEvent == null)
            return;
        String tracking = streamTrackingEvent.getComplete();
        if (!TextUtils.isEmpty(tracking)) {
            sendTracking(tracking);
        }
    }

    /**
     * Uses the stream field, not inStream, so it reports nothing until that field has been set.
     */
    public void resume() {
        if (stream == null)
            return;
        StreamTrackingEvent streamTrackingEvent = stream.getTrackingEvent();
        if (streamTrackingEvent == null)
            return;
        String tracking = streamTrackingEvent.getResume();
        if (!TextUtils.isEmpty(tracking)) {
            sendTracking(tracking);
        }
    }

    /**
     * The id is recorded even when the impression list is null, so a second call for the same ad
     * sends nothing either way.
     */
    public void fireImpression() {
        // the impression is reported only once per ad id
        if (inStream != null && !AdPlayedRecorder.getInstance().hasRecorded(inStream.getId())) {
            List<String> tracking = inStream.getImpression();
            if (tracking != null) {
                fireTrackers(tracking);
            }
            AdPlayedRecorder.getInstance().record(inStream.getId());
        }
    }

    private void openClickUrl(String clickUrl) {
        if (!TextUtils.isEmpty(clickUrl)) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(clickUrl);
            intent.setData(content_url);
            // Required for starting an activity from a context that is not an Activity, which
            // AppHelper.getContext() may return.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppHelper.getContext().startActivity(intent);
        }
    }

    /**
     * The click-through page is opened first, then the click report URLs are sent; with no
     * click-through URL the reports are still sent.
     */
    public void onAdClick() {
        if (inStream == null)
            return;
        Stream stream = inStream.getStream();
        if (stream == null)
            return;
        VideoClick videoClick = stream.getVideoClick();
        if (videoClick == null)
            return;
        String url = videoClick.getClickThrough();
        if (!TextUtils.isEmpty(url)) {
            openClickUrl(url);
        }
        List<String> trackings = videoClick.getReportEvents();
        fireTrackers(trackings);
    }

    /**
     * Click trackers are sent before the browser is opened.
     */
    public void handleCompanionClick() {
        if (pauseAdData == null)
            return;
        List<String> tracking = pauseAdData.getCompanionClickTrackings();
        String clickUrl = pauseAdData.getCompanionClickThrough();
        if (tracking != null) {
            fireTrackers(tracking);
        }
        if (!TextUtils.isEmpty(clickUrl)) {
            openClickUrl(clickUrl);
        }
    }

    /**
     * state is expected to be View.VISIBLE or View.GONE; any other value leaves the layout
     * unchanged but still sends the resume URL below.
     */
    public void setPauseAdVisibility(int state, Context context, boolean isFullScreen) {
        if (state == View.VISIBLE) {
            // Skipping an already visible layout avoids resizing and reloading the image again.
            if (pauseAdData != null && pauseLayout.getVisibility() != View.VISIBLE) {
                pauseLayout.setVisibility(View.VISIBLE);
                // Full screen uses the smaller min dimensions; otherwise the max dimensions are
                // used.
                if (isFullScreen) {
                    ViewGroup.LayoutParams params = pauseImage.getLayoutParams();
                    params.height = context.getResources().getDimensionPixelSize(R.dimen.player_ad_min_h);
                    params.width = context.getResources().getDimensionPixelSize(R.dimen.player_ad_min_w);
                    pauseImage.setLayoutParams(params);
                    pauseImage.requestLayout();
                } else {
                    ViewGroup.LayoutParams params = pauseImage.getLayoutParams();
                    params.height = context.getResources().getDimensionPixelSize(R.dimen.player_ad_max_h);
                    params.width = context.getResources().getDimensionPixelSize(R.dimen.player_ad_max_w);
                    pauseImage.setLayoutParams(params);
                    pauseImage.requestLayout();
                }
                String uri = pauseAdData.getStaticResource();
                if (!TextUtils.isEmpty(uri)) {
                    // RESULT caches the transformed, center-cropped image, so showing the same ad
                    // again can reuse it.
                    Glide.with(context)
                            .load(uri)
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .centerCrop()
                            .into(pauseImage);
                }
            }
        } else if (state == View.GONE) {
            pauseLayout.setVisibility(View.GONE);
        }
        // Runs whether or not the layout changed: View.VISIBLE sends the pause URL, and every
        // other state sends the resume URL.
        if (stream != null) {
            StreamTrackingEvent streamTrackingEvent = stream.getTrackingEvent();
            if (streamTrackingEvent != null) {
                if (state == View.VISIBLE) {
                    String url = streamTrackingEvent.getPause();
                    if (!TextUtils.isEmpty(url)) {
                        sendTracking(url);
                    }
                } else {
                    String url = streamTrackingEvent.getResume();
                    if (!TextUtils.isEmpty(url)) {
                        sendTracking(url);
                    }
                }
            }
        }

    }
}
