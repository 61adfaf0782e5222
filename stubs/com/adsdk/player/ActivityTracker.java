// Stand-in for the Airpush SDK's stats tracker: no ad host (buildUrl names none).
package com.adsdk.player;

import android.content.Context;

final class ActivityTracker {
    enum StatType {
        videostat
    }

    static void prepare(Context context) {
    }

    static String buildUrl(StatType type, String path) {
        return type + "/" + path;
    }
}
