// Stand-in for the Airpush SDK's task callback (the one shape the present helpers call ResultCallback2 and TaskCallback).
package com.adsdk.player;

public interface ResultCallback2<T> {
    void onResult(boolean failed, T result);

    void start();
}
