/*
 * OkHttp callback for a request whose answer is not used: a failure is ignored and a successful
 * response is closed at once.
 */
package com.evsatix.player.player.views.adapter;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class TrackingCallback implements Callback {
    final HotVideoAdapter3 adapter;

    TrackingCallback(HotVideoAdapter3 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Closing the unread response releases its connection back to OkHttp.
        response.close();
    }
}
