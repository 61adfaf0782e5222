/*
 * Bridges the platform network callback to a small listener interface. register wraps each
 * listener in a NetworkCallback, remembers the pair in a map, and registers the callback with the
 * system ConnectivityManager obtained from the app context.
 */
package com.evsatix.fileshare.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;

import com.evsatix.fileshare.util.AppContext;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Tells listeners when a network comes up or goes away (ConnectivityManager callbacks).
 */
public class ConnectivityRegistry {

    public interface ConnectivityListener {
        void onConnected();

        void onDisconnected();
    }

    /**
     * Keyed by listener, so registering the same listener again is a no-op.
     */
    private final ConcurrentHashMap<ConnectivityListener, ConnectivityManager.NetworkCallback> callbacks = new ConcurrentHashMap<>();

    private static final class InstanceHolder {
        private static final ConnectivityRegistry instance = new ConnectivityRegistry();
    }

    public static ConnectivityRegistry getInstance() {
        return InstanceHolder.instance;
    }

    public void register(final ConnectivityListener listener) {
        if (callbacks.containsKey(listener)) {
            return;
        }
        ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // Called for each network that becomes available, so onConnected can fire more
                // than once while several networks are up.
                listener.onConnected();
            }

            @Override
            public void onLost(Network network) {
                listener.onDisconnected();
            }
        };
        callbacks.put(listener, callback);
        ConnectivityManager cm = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        cm.registerNetworkCallback(new NetworkRequest.Builder().build(), callback);
    }
}
