/*
 * Turns a JSON ad description into a displayed ad. The constructor builds and loads a
 * RemoteConfig, then either shows the ad at once or, when the config flag is on and AdPrefs holds
 * no MRAID script, starts a MraidFetcher thread that stores the script and calls showAd itself.
 * showAd registers the listener with AdPrefs and launches AdActivity carrying the listener's id.
 * Listener and request are static, so each new AdLoader replaces what an earlier one stored.
 */
package com.adsdk.player;

import android.content.Context;
import android.content.Intent;

import com.adsdk.player.AdErrors.AdErrorType;

import java.io.IOException;

import org.json.JSONObject;

final class AdLoader implements ResultCallback2 {
    Context context;
    private static int key = 232;
    private static final byte[] encodedStrings = {44, -52, -101, 125, -5, 8, -1, -17, 7, -11, 11, 43, -2, -5, 1, -84,
            85, -17, -1, 1, -9, -71, 69, -4, 13, -2, -13, 3, -9, -73, 75, 3, -19, 6, -7, -44, -28, 21, -8, 3, -74, 43,
            22, -3, 3, -10, -67, 36, 45, -11, -2, -78, 46, 15, 4, -4, -45, -28, 3, -19, 6, -7, 35, 6, -23, 9, -5, -7,
            -70, 63, 1, -70, 80, -15, -4, 0, 2, 11, -19, -3, -56, -9, 8, 43, -2, -5, 1, -84, 71, 3, -80, 48, -7, -6, 1,
            14, 3, -11, -13, -9, 8, -17, 1};

    /**
     * Overwritten by every constructor call; showAd and the error paths use whichever listener was
     * stored last.
     */
    private static AdConfig listener;
    private static RemoteConfig request;
    static RemoteConfig getRequest() {
        return request;
    }

    static void clearRequest(RemoteConfig config) {
        request = null;
    }

    public final void showAd() {
        try {
            AdController.prepare(this.context);
            Intent intent = new Intent(this.context, AdActivity.class);
            byte actionLength = encodedStrings[42];
            intent.setAction(decode(actionLength, actionLength | 0x48, encodedStrings[75]));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra(decode(encodedStrings[37], 89, encodedStrings[24] - 1),
                    decode(24, encodedStrings[30] + 1, key & 0x30));
            // Registered under the same getId() value that the next extra carries, so the launched
            // activity and the listener share one id.
            AdPrefs.registerListener(listener.getId(), listener);
            intent.putExtra(decode(-encodedStrings[32], encodedStrings[6], encodedStrings[14]), listener.getId());
            this.context.startActivity(intent);
        } catch (Exception e) {
            AdLog.warn(decode(encodedStrings[53], -encodedStrings[51], key & 0x3e), e);
        }
    }

    public AdLoader(Context context, JSONObject json, AdConfig adListener) {
        this.context = context;
        listener = adListener;

        try {
            // Assigned before loadConfig so the IOException handler can still report the status
            // code and text of a load that failed.
            request = new RemoteConfig(context, json);
            request.loadConfig();
            // A null or empty cached script both count as missing.
            if (request.isFlagEnabled() && (AdPrefs.getMraidJs() == null || AdPrefs.getMraidJs().isEmpty())) {
                start();
            } else {
                showAd();
            }
        } catch (IOException e) {
            int messageLength = -encodedStrings[4];
            int messageIndex = key & 0x30;
            AdLog.info(decode(messageLength, messageIndex, messageIndex - 5) + e.getMessage());
            if (request != null) {
                listener.onError(request.getStatusCode(), request.getStatusText());
            }
        } catch (Exception e) {
            listener.onError(AdErrorType.INTERNAL, decode(encodedStrings[8], 57, encodedStrings[47]));
        }
    }


    @Override
    public final void start() {
        try {
            // MraidFetcher ends its run by calling showAd, so the ad still appears if the download
            // fails.
            Thread thread = new Thread(new MraidFetcher(this), decode(encodedStrings[42], 53, encodedStrings[75]));
            thread.setPriority(Thread.MAX_PRIORITY);
            thread.start();
        } catch (Exception e) {
            AdLog.warn(decode(encodedStrings[75], encodedStrings[33], key & 0x3e), e);
            showAd();
        }

    }


    @Override
    public final void onResult(boolean failed, Object result) {
        // Both arguments are ignored; the ad is shown either way.
        showAd();
    }

    // Decodes an obfuscated string from the table.
    private static String decode(int lengthSeed, int indexSeed, int valueSeed) {
        // Builds 27 - lengthSeed bytes: the first is 109 - valueSeed and each later byte k is byte
        // k-1 plus table[indexSeed + 4 + k] plus 2, so lengthSeed 24 gives three bytes using
        // table[indexSeed + 5] and table[indexSeed + 6].
        int value = 109 - valueSeed;
        byte[] table = encodedStrings;
        int index = indexSeed + 4;
        int length = 27 - lengthSeed;
        byte[] out = new byte[length];
        int last = length - 1;
        int pos;
        if (table == null) {
            pos = 0;
            value = value + index + 2;
        } else {
            pos = 0;
        }

        while (true) {
            index++;
            out[pos] = (byte) value;
            if (pos == last) {
                // With a zero high byte each byte becomes the char 0–255 with that low byte;
                // intern returns the shared canonical instance.
                return new String(out, 0).intern();
            }
            pos++;
            value = table[index] + value + 2;
        }
    }

}
