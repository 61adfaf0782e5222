/*
 * Downloads one image over HTTP on an AsyncTask worker and hands it to a ResultCallback2 on the
 * main thread. doInBackground runs downloadBitmap, which returns a Bitmap only for a 200 response
 * that BitmapFactory can decode; every other outcome yields null. onPostExecute turns null into
 * onResult(true, null) and a bitmap into onResult(false, bitmap), so the first argument marks
 * failure.
 */
package com.adsdk.player;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class BitmapLoader extends AsyncTask {
    private static int key = 65;
    private static final byte[] encodedStrings = {19, -25, -24, 17, -25, -17, -5, 6, -5, 5, 73, -39, -47, -2, 1, -5,
            68, 10, -82, 2, 5, 2, -20, 12, 67, -86, 0, -9, 87, -67, -8, 4, -10, -7, 76, -78, 9, -21, 13, -15, 54, 24, 0,
            -17, 6, -16, -2, 16, -8, 0, 41, 24, -38, 10, -8, 0, 67, -55, 1, 4, 16, 24, -46, -2, 2, 78, -69, -14, 9, -3,
            41, 24};
    final String url;
    final ResultCallback2<Bitmap> callback;

    @Override
    protected final Object doInBackground(Object[] params) {
        return downloadBitmap();
    }

    @Override
    protected final void onPostExecute(Object object) {
        Bitmap result = (Bitmap) object;
        if (result != null) {
            callback.onResult(false, result);
        } else {
            callback.onResult(true, null);
        }
    }

    public BitmapLoader(String url, ResultCallback2<Bitmap> callback) {
        this.url = url;
        this.callback = callback;
        (new StringBuilder()).append(decode(-encodedStrings[67], encodedStrings[9], 36)).append(url);
        AdLog.init();
    }

    private Bitmap downloadBitmap() {
        HttpURLConnection connection = null;

        try {
            connection = (HttpURLConnection) (new URL(this.url)).openConnection();
            connection.setRequestMethod(decode(encodedStrings[0] - 1, encodedStrings[17], -encodedStrings[52]));
            // Chunk length 0 lets HttpURLConnection choose its default chunk size.
            connection.setChunkedStreamingMode(0);
            // Connect and read each give up after 20 seconds, which surfaces as an exception
            // caught below.
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            connection.setUseCaches(false);
            connection.setDefaultUseCaches(false);
            connection.connect();
            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = connection.getInputStream();
                // decodeStream returns null for data it cannot decode, which reaches the callback
                // as a failure.
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                return bitmap;
            }

            byte statusIndex = encodedStrings[26];
            // A non-200 status is logged with its code and reason, then falls through to the null
            // return after finally disconnects.
            AdLog.warn(decode(-encodedStrings[67], statusIndex, statusIndex | 0x25) + responseCode
                    + decode(-encodedStrings[39], encodedStrings[36], encodedStrings[26])
                    + connection.getResponseMessage());
        } catch (Exception e) {
            byte errorLength = encodedStrings[26];
            int errorIndex = errorLength | 0x1d;
            AdLog.error(decode(errorLength, errorIndex, errorIndex + 2), e);
            return null;
        } finally {
            // Runs on every path, including the early returns, so the connection is released
            // whether or not an image was read.
            if (connection != null) {
                connection.disconnect();
            }
        }

        return null;
    }

    // Decodes an obfuscated string from the table.
    private static String decode(int lengthSeed, int indexSeed, int valueSeed) {
        // Builds 39 - 2*lengthSeed bytes starting at 109 - valueSeed; each later byte is the
        // previous one minus a table byte minus 2, reading from table[62 - 2*indexSeed] onward, so
        // lengthSeed 17 gives five bytes using four table entries.
        int length = 39 - lengthSeed * 2;
        byte[] table = encodedStrings;
        int value = 109 - valueSeed;
        int index = 62 - indexSeed * 2;
        byte[] out = new byte[length];
        int pos;
        if (table == null) {
            value = -length + index - 2;
            index++;
            pos = 0;
        } else {
            pos = 0;
        }

        while (true) {
            int next = pos + 1;
            out[pos] = (byte) value;
            if (next == length) {
                return new String(out, 0).intern();
            }

            value = -table[index] + value - 2;
            index++;
            pos = next;
        }
    }
}
