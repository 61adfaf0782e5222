// Stand-in for the Airpush SDK's ad controller: sends nothing; requestAd ends in the listener's error (NO_FILL) on the main thread.
package com.adsdk.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdController {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AdController(Context context, ResultCallback2<Boolean> callback) {
    }

    static void prepare(Context context) {
    }

    public void requestAd(AdSdkInfo.AdFormat format, ab listener) {
        handler.post(() -> listener.a(ab.A.NO_FILL, "No fill"));
    }
}
