/*
 * Supplies ad request identifiers and fires ad tracker URLs through one shared singleton. The
 * advertising id is fetched lazily and cached, and device ids are reduced to lowercase hex SHA-1
 * digests. Tracker requests go out asynchronously on a shared OkHttp client, using the InmobiBean
 * user agent. Impressions pass through AdPlayedRecorder first, so a recorded request id never
 * fires its impression trackers again, while clicks fire every time.
 */
package com.evsatix.player.player.util.ad;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.evsatix.player.advertisement.AdPlayedRecorder;
import com.evsatix.player.advertisement.bean.InmobiBean;
import com.evsatix.player.advertisement.bean.inmobiapi.response.EventTrack;
import com.evsatix.player.common.AppHelper;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 广告配置
 */
public class AdConfig {
    public boolean enabled = true;

    /**
     * Eager singleton, so every caller shares this one http client and the cached advertising id.
     */
    private static final AdConfig instance = new AdConfig();
    private final OkHttpClient httpClient = new OkHttpClient();
    private String gpid;
    private boolean gpidLoaded;

    public static AdConfig getInstance() {
        return instance;
    }

    /**
     * Google advertising id; looked up once (off the main thread by AdLoader).
     */
    public synchronized String getGpid() {
        if (!gpidLoaded) {
            // Set before the lookup, so a failed lookup is not retried and later calls keep
            // returning null.
            gpidLoaded = true;
            try {
                gpid = AdvertisingIdClient.getAdvertisingIdInfo(AppHelper.getContext()).getId();
            } catch (Exception ignored) {
                // no advertising id without Google Play services
            }
        }
        return gpid;
    }

    /**
     * SHA-1 of the Android id.
     */
    public String getO1(String androidId) {
        return sha1(androidId);
    }

    /**
     * SHA-1 of the IMEI, null without the phone permission.
     */
    public String getIem() {
        try {
            TelephonyManager manager = (TelephonyManager) AppHelper.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            // sha1 returns null for a null or empty id, so a device without an IMEI also yields
            // null.
            return sha1(manager.getDeviceId());
        } catch (Exception e) {
            return null;
        }
    }

    public String getUserAgent() {
        return InmobiBean.getInstance().getUa();
    }

    /**
     * Fires the render trackers of an ad once per request id.
     */
    public void reportImpression(String requestId, EventTrack eventTrack) {
        if (eventTrack == null || AdPlayedRecorder.getInstance().hasRecorded(requestId)) {
            return;
        }
        // Recorded before the trackers are queued, so a second call with the same id returns early
        // even while the first requests are still in flight.
        AdPlayedRecorder.getInstance().record(requestId);
        fire(eventTrack.getImpression());
    }

    public void reportClick(EventTrack eventTrack) {
        if (eventTrack != null) {
            fire(eventTrack.getClick());
        }
    }

    private void fire(EventTrack.Urls trackers) {
        if (trackers == null || trackers.getUrls() == null) {
            return;
        }
        // Each URL becomes its own asynchronous request. A failure of one does not stop the rest
        // and is never reported.
        for (String url : trackers.getUrls()) {
            Request request = new Request.Builder().url(url).header("User-Agent", getUserAgent()).build();
            httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // Closing the response releases its connection back to the client; the body is
                    // never read.
                    response.close();
                }
            });
        }
    }

    private static String sha1(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            StringBuilder sb = new StringBuilder();
            // Each byte becomes two lowercase hex digits, so the 20-byte digest gives a
            // 40-character string; for example, byte -1 is written as ff.
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure here yields null, the same result as empty input.
            return null;
        }
    }
}
