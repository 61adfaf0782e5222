/*
 * Receives WebView download events and asks the user before saving. Each event gets a file name
 * guessed from the URL, content disposition and MIME type, plus a DownloadManager request for the
 * URL. With a MIME type, a dialog offers the download: its positive button passes the request to
 * DownloadConfirmListener and its negative one goes to DismissListener. Without a MIME type, the
 * URL goes to an intent for another app to handle.
 */
package com.adsdk.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

/**
 * Handler to perform browser initiated download operations.
 */
final class DownloadHandler implements DownloadListener {

    private final Activity activity;

    /**
     * Kept as a plain Activity; it supplies both the dialog context and the system service lookup.
     */
    public DownloadHandler(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition,
                                      String mimetype, long contentLength) {

        String filename = URLUtil.guessFileName(url, contentDisposition, mimetype);
        System.out.println(decode(encodedStrings[7], 45, encodedStrings[6]) + mimetype);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimetype);
        // Fetched for every event but used only in the dialog branch.
        DownloadManager dm = (DownloadManager) activity.getSystemService(decode(encodedStrings[20], key & 0x14e,
                -encodedStrings[86]));
        if (mimetype != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            byte titleLength = encodedStrings[16];
            int titleValue = key & 0x2e;
            builder.setTitle(decode(titleLength, titleValue, titleValue | 0x11));
            builder.setIcon(android.R.drawable.ic_dialog_info);
            // The message is the guessed file name followed by a fixed decoded suffix.
            builder.setMessage(filename + decode(-encodedStrings[89], encodedStrings[6], -encodedStrings[26]));

            byte positiveLength = encodedStrings[6];
            builder.setPositiveButton(decode(positiveLength, positiveLength | 0x2f, encodedStrings[93]),
                    new DownloadConfirmListener(this, filename, request, dm));

            byte negativeLength = encodedStrings[36];
            int negativeValue = negativeLength | 0x22;
            builder.setNegativeButton(decode(negativeLength, negativeValue, negativeValue - 5),
                    new DismissListener(this));
            builder.show();
        } else {
            Uri data = Uri.parse(url);
            // The intent names no component, so Android resolves it from its action and the URL;
            // setFlags replaces all flags, so it must come before the addFlags calls.
            Intent intent = new Intent(decode(encodedStrings[92], -encodedStrings[12], -encodedStrings[50]), data);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            activity.startActivity(intent);
        }
    }
    private static int key = 245;
    private static final byte[] encodedStrings = {109, 34, 113, -80, -84, 17, 0, 3, 79, -63, 0, 72, -65, -8, -5,
            12, 5, 0, 17, 0, 2, 4, 71, -81, 8, 82, -86, 13, -3, 6, 85, -65, 2, -14, 16, 9, 1, -40, -5, 12, 5, 0, 17,
            0, -2, -2, 10, 60, 3, 3, -25, 13, -21, -8, -5, 12, 5, 0, 17, 0, -27, -10, 14, 1, -4, -10, 13, -11, 6, 9,
            8, 57, -56, -2, -3, 18, -6, -3, 73, -48, 1, -14, 14, -3, 4, 67, -37, 16, 7, -15, 7, -1, 11, 40, -49, -2,
            12, 14, 40};

    // Decodes an obfuscated string from the table.
    private static String decode(int lengthSeed, int valueSeed, int indexSeed) {
        int value = valueSeed + 32;
        // Builds 2*lengthSeed + 4 bytes starting at valueSeed + 32; each later byte k is byte k-1
        // minus table[89 - indexSeed + k] plus 3, so lengthSeed 3 gives ten bytes.
        int length = lengthSeed * 2 + 4;
        byte[] table = encodedStrings;
        int index = 89 - indexSeed;
        byte[] out = new byte[length];
        int last = length - 1;
        int pos;
        if (table == null) {
            pos = 0;
            value = -value + index + 3;
        } else {
            pos = 0;
        }

        while (true) {
            index++;
            out[pos] = (byte) value;
            if (pos == last) {
                return new String(out, 0).intern();
            }
            pos++;
            value = -table[index] + value + 3;
        }
    }
}
