// Stand-in for the Airpush SDK's ad response: nothing is fetched; loading ends in no fill.
package com.adsdk.player;

import android.content.Context;

import org.json.JSONObject;

import java.io.IOException;

final class RemoteConfig {
    RemoteConfig(Context context, JSONObject json) {
    }

    void loadConfig() throws IOException {
        throw new IOException("No fill");
    }

    boolean isFlagEnabled() {
        return false;
    }

    AdErrors.AdErrorType getStatusCode() {
        return AdErrors.AdErrorType.NO_FILL;
    }

    String getStatusText() {
        return "No fill";
    }
}
