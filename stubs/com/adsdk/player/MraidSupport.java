// Stand-in for the Airpush SDK's MRAID check and stats report: MRAID unsupported, a report sends nothing and ends failed.
package com.adsdk.player;

import android.content.Context;

import java.util.HashMap;

final class MraidSupport implements Runnable {
    private final ResultCallback2 callback;

    MraidSupport(Context context, ResultCallback2 callback, HashMap<String, Object> stats, String url, long delay, boolean post) {
        this.callback = callback;
    }

    static boolean isSupported(Context context) {
        return false;
    }

    @Override
    public void run() {
        callback.onResult(true, null);
    }
}
