/*
 * Writes Android log messages at info, warn and error level, each under one tag that decode
 * rebuilds from the byte table on every call; logIgnored and init do nothing.
 */
package com.adsdk.player;

import android.util.Log;

final class AdLog {
    static final void info(String msg) {
        Log.i(decode(0, 0, 0).intern(), msg);
    }

    static final void info(String msg, Throwable ex) {
        Log.i(decode(0, 0, 0).intern(), msg, ex);
    }

    static final void warn(String msg) {
        Log.w(decode(0, 0, 0).intern(), msg);
    }

    static final void error(String msg) {
        Log.e(decode(0, 0, 0).intern(), msg);
    }

    static final void warn(String msg, Throwable ex) {
        Log.w(decode(0, 0, 0).intern(), msg, ex);
    }

    static final void error(String msg, Throwable ex) {
        Log.e(decode(0, 0, 0).intern(), msg, ex);
    }
    static final void logIgnored(String msg, Throwable throwable) {}

    static final void init() {
    }


    private static int key = 110;
    private static final byte[] encodedStrings = {2, -120, -113, -100, 4, -11, 11};

    // Decodes the log tag from the table; the arguments are not used.
    private static String decode(int lengthSeed, int indexSeed, int valueSeed) {
        byte[] table = encodedStrings;
        // Always four bytes: the first is 83, and each next one adds table[4], table[5] and
        // table[6] in turn to the previous byte and subtracts 4.
        byte[] out = new byte[4];
        int pos;
        int value;
        int index;
        if (table == null) {
            pos = 0;
            value = 3 + 4 - 4;
            index = 4 + 1;
        } else {
            index = 4;
            value = 83;
            pos = 0;
        }

        while (true) {
            out[pos] = (byte) value;
            if (pos == 3) {
                // Each byte maps to the char with that low byte; the callers do the interning.
                return new String(out, 0);
            }
            byte delta = table[index];
            pos++;
            value = delta + value - 4;
            index++;
        }
    }
}
