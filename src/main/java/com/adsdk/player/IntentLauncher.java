/*
 * Starts activities for ad actions: opening a URL, opening a store page for an id, and sharing
 * text. For URLs with either of two decoded prefixes, openIntentUrl first tries an intent aimed at
 * one explicit component, then a second component given as a flattened name. If both throw, it
 * falls back to an intent with no component. Exceptions from startActivity reach the caller,
 * except the two handled inside openIntentUrl; actions, categories, extra keys and components all
 * come from decode.
 */
package com.adsdk.player;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

final class IntentLauncher {
    private static int key = 71;
    private static final byte[] encodedStrings = {95, 20, -123, -80, -15, -1, 60, -54, -16, 7, -17,
            0, 3, 2, 51, -56, -8, -13, 0, -1, 5, 51, -55, -15, -1, 60, -60, -11, -3, 5, -8, 4, 52,
            -54, -16, 7, -17, 0, 3, 2, 51, -54, -18, -3, -6, 66, -56, -8, -13, 0, -1, 5, 52, -34,
            -23, -11, -8, -36, 2, 9, -11, 72, -69, -19, 0, -11, 1, 11, -16, 79, -81, -4, -8, 81,
            -73, -12, -9, 4, 7, 51, -15, -3, 1, 51, 8, -3, 3, -9, 17, -6, -16, 8, -24, -16, 7, -17,
            0, 3, 2, 51, -62, -8, -9, 12, -12, -9, 67, -56, -1, -22, 12, -5, -11, -6, -10, 72, -33,
            8, -23, 4, 8, -8, 0, -16, -16, 7, -17, 0, 3, 2, 51, -62, -8, -9, 12, -12, -9, 67, -54,
            -5, -20, 8, -9, -2, 61, -25, -8, 5, -14, 12, -10, 47, 5, 7, 51, -54, -16, 7, -17, 0, 3,
            2, 52, -58, -8, -12, 64, -65, -3, -9, 67, -73, 3, -9, -15, -3, 1, -6, 54, 8, -3, -15, -1,
            60, -54, -16, 7, -17, 0, 3, 2, 51, -55, -19, 0, -11, 1, 11, -16, 65, -23, -51, 0, -11, 1,
            11, -16, 46, -37, -20, 8, -16, 10, -14, -8, -15, -1, 60, -54, -16, 7, -17, 0, 3, 2, 51,
            -55, -19, 0, -11, 1, 11, -16, -40, -13, 0, -1, 5, 66, -69, -19, 0, -11, 1, 11, -16, 79,
            -81, -4, -8, 81, -73, -12, -9, 4, 7, 51, -6, -3, -17, 10, -17, -3, -16, 7, -17, 0, 3, 2,
            51, -62, -8, -9, 12, -12, -9, 67, -54, -5, -20, 8, -9, -2, 61, -43, 10, 1, -21};
    static final void openIntentUrl(Context context, String url) throws Exception {

        int prefixValue = -encodedStrings[208];
        byte prefixLength = encodedStrings[12];
        // url must not be null; a URL matching neither prefix skips both attempts and goes
        // straight to the generic intent at the end.
        if (url.startsWith(decode(prefixValue, prefixLength, prefixLength | 0x48))
                || url.startsWith(decode(-encodedStrings[208], encodedStrings[31], 169))) {
            try {
                String packageName = decode(32, -encodedStrings[4], 210);
                String className = decode(32, 31, 176);
                Intent intent = new Intent(decode(30, -encodedStrings[109], 258), Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.addCategory(decode(30, 28, 88));
                // setClassName pins the intent to one package and class; if that app is absent,
                // startActivity throws and the catch tries the next component.
                intent.setClassName(packageName, className);
                context.startActivity(intent);
                // Returning here keeps a successful launch from also opening the generic intent
                // below.
                return;
            } catch (Exception e) {
                AdLog.warn(decode(-encodedStrings[8], encodedStrings[1], encodedStrings[32]));
                try {
                    Intent intent = new Intent(decode(30, -encodedStrings[109], 258));
                    // unflattenFromString expects a package and a class separated by a slash.
                    intent.setComponent(ComponentName.unflattenFromString(decode(32, 50, encodedStrings[5])));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    intent.addCategory(decode(30, 28, 88));
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                    return;
                } catch (Exception e1) {
                    AdLog.warn(decode(encodedStrings[11], -encodedStrings[287], 228));
                }
            }
        }
        // Reached when neither prefix matched or both explicit attempts failed; any exception here
        // propagates.
        Intent intent = new Intent(decode(30, -encodedStrings[109], 258), Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }
    static void openMarket(Context context, String id) throws Exception {
        byte prefixLength = encodedStrings[11];
        // The id is appended unencoded to the decoded prefix before parsing.
        Uri uri = Uri.parse(decode(49, prefixLength, prefixLength | 0x90) + id);
        int actionLength = -encodedStrings[109];
        Intent marketIntent = new Intent(decode(30, actionLength, actionLength | 0x61), uri);
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(marketIntent);
    }
    static void shareText(Context context, String text, String subject) throws Exception {

        // The subject and the text go under two separate decoded extra keys, with a decoded MIME
        // type.
        Intent intent = new Intent(decode(30, -encodedStrings[109], 258));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        byte typeValue = encodedStrings[14];
        int typeLength = -encodedStrings[63];
        intent.setType(decode(typeValue, typeLength, typeLength | 0x80));

        intent.putExtra(decode(30, encodedStrings[12], 252), subject);
        intent.putExtra(decode(encodedStrings[151] + 1, encodedStrings[31], encodedStrings[73]), text);
        context.startActivity(intent);
    }


    // Decodes an obfuscated string from the table.
    private static String decode(int valueSeed, int lengthSeed, int indexSeed) {
        // Builds lengthSeed + 4 bytes starting at valueSeed + 67; each later byte k is byte k-1
        // minus table[indexSeed + 4 + k] minus 3, so lengthSeed 28 gives 32 bytes.
        int length = lengthSeed + 4;
        byte[] table = encodedStrings;
        int value = valueSeed + 67;
        int index = indexSeed + 4;
        byte[] out = new byte[length];
        int pos;
        if (table == null) {
            pos = 0;
            value = -index + length - 3;
        } else {
            pos = 0;
        }

        while (true) {
            index++;
            out[pos] = (byte) value;
            if (++pos == length) {
                return new String(out, 0).intern();
            }
            value = -table[index] + value - 3;
        }
    }

}
