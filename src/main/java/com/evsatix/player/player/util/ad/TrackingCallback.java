/*
 * OkHttp callback for requests whose outcome is not used. Failures are ignored, and each response
 * is closed without reading the body so its resources are released.
 */
package com.evsatix.player.player.util.ad;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class TrackingCallback implements Callback {
    final AdController controller;

    TrackingCallback(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) {
        response.close();
    }
}
