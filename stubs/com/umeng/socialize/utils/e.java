// Stand-in for Umeng social's log helper (obfuscated e; c = error).
package com.umeng.socialize.utils;

import android.util.Log;

public class e {
    public static void c(String tag, String message) {
        Log.e(tag, message);
    }
}
