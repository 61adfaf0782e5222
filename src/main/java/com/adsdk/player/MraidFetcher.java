/*
 * Downloads a script on a background thread and then shows the owner's ad. When MraidSupport
 * reports support for the owner's context, run requests a URL built by AdPrefs. A non-empty 200
 * response body is stored through AdPrefs.setMraidJs before showAd is called. Each path through
 * run reaches owner.showAd once, so the ad is shown whether the fetch succeeds, fails or is
 * skipped.
 */
package com.adsdk.player;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

final class MraidFetcher implements Runnable {

    private static int key = 65;
    final AdLoader owner;
    MraidFetcher(AdLoader owner) {
        this.owner = owner;
    }
    private static final byte[] encodedStrings = {5, 48, -102, 104, 1, 18, 15, 3, -1, -51, -8, 3, 53, 18, 3, 2, 6, 5,
            -16, 14, -59, 54, 11, 12, 1, 8, 1, -8, -55, 56, 15, 1, -59, 65, 8, -14, 11, -2, 21, -65, -1, 63, 12};
    @Override
    public final void run() {
        HttpURLConnection con = null;
        try {
            if (MraidSupport.isSupported(this.owner.context)) {
                AdLog.info("Getting mraid>>>>");
                byte seed = encodedStrings[4];
                URL url = new URL(AdPrefs.buildUrl(decode(seed, seed, seed - 1).intern()));
                con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod(decode(encodedStrings[4] - 1, encodedStrings[8], encodedStrings[4]).intern());
                con.setConnectTimeout(15000);
                con.setReadTimeout(15000);
                con.setUseCaches(false);
                con.setDefaultUseCaches(false);
                con.connect();
                int responseCode = con.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream in = con.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    StringBuilder sb = new StringBuilder();

                    String line;
                    // readLine strips line terminators, so each line gets a newline again and the
                    // stored text ends with one.
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                        sb.append("\n");
                    }

                    reader.close();
                    in.close();
                    line = sb.toString();
                    if (line != null && !line.isEmpty()) {
                        AdPrefs.setMraidJs(line);
                        // Returning here skips the final showAd, so a successful fetch shows the
                        // ad once; finally still disconnects.
                        this.owner.showAd();
                        return;
                    }

                    AdLog.warn("Invalid js file.");
                } else {
                    AdLog.info("Status Code: " + con.getResponseCode());
                    AdLog.info("HTTP Reason: " + con.getResponseMessage());
                }
            }
        } catch (Exception e) {
            AdLog.warn("Error in native mraid: ", e);
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
        // Reached when isSupported returns false, on a non-200 status, on an empty body or after
        // an exception.
        this.owner.showAd();
    }

    // Decodes an obfuscated string from the table.
    private static String decode(int lengthSeed, int indexSeed, int valueSeed) {
        int index = indexSeed + 4;
        int value = 104 - valueSeed * 33;
        byte[] table = encodedStrings;
        // Builds 35*lengthSeed + 3 bytes starting at 104 - 33*valueSeed; each later byte k is byte
        // k-1 plus table[indexSeed + 4 + k] minus 3, so lengthSeed 1 gives 38 bytes.
        int length = lengthSeed * 35 + 3;
        byte[] out = new byte[length];
        int last = length - 1;
        int pos;
        if (table == null) {
            pos = 0;
            value = index + value - 3;
        } else {
            pos = 0;
        }

        while (true) {
            out[pos] = (byte) value;
            if (pos == last) {
                return new String(out, 0);
            }
            index++;
            pos++;
            value = table[index] + value - 3;
        }
    }
}
