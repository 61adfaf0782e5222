/*
 * Turns connectivity-change broadcasts into typed callbacks for listeners kept in a static list of
 * weak references. onReceive passes only the connectivity action on. handleConnectivityChange
 * reads the network type from the intent extra and asks ConnectivityManager whether that network
 * is connected. notifyListeners then hands the resulting pair to every listener that is still
 * reachable.
 */
package com.evsatix.player.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NetReceiver extends BroadcastReceiver {

    public enum NetType {
        NET_NO,
        NET_MOBILE,
        NET_WIFI,
        NET_UNKNOWN
    }

    public enum ConnectState {
        CONNECTED,
        DISCONNECTED
    }

    /**
     * Shared by all receiver instances; entries whose listener has been garbage-collected stay in
     * the list until removed.
     */
    public static List<WeakReference<NetStateListener>> listeners = new ArrayList<>();

    public interface NetStateListener {
        void onNetStateChanged(NetType netType, ConnectState connectState);
    }

    /**
     * Matching is by identity, so registering the same listener twice leaves a single entry.
     */
    public static void addListener(NetStateListener listener) {
        for (WeakReference<NetStateListener> ref : listeners) {
            if (ref.get() == listener) {
                return;
            }
        }
        listeners.add(new WeakReference<>(listener));
    }

    /**
     * Every entry whose referent is identical to the argument is dropped, so passing null also
     * clears entries whose listeners were collected.
     */
    public static void removeListener(NetStateListener listener) {
        Iterator<WeakReference<NetStateListener>> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().get() == listener) {
                iterator.remove();
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            handleConnectivityChange(context, intent);
        }
    }

    private void handleConnectivityChange(Context context, Intent intent) {
        ConnectivityManager connMgr =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The type comes from the broadcast extra rather than the active network, so each
        // broadcast reports on the network it names.
        int netType = intent.getExtras().getInt(ConnectivityManager.EXTRA_NETWORK_TYPE);
        boolean netWifi = netType == ConnectivityManager.TYPE_WIFI;
        boolean netMobile = netType == ConnectivityManager.TYPE_MOBILE;
        NetworkInfo info = connMgr.getNetworkInfo(netType);
        // A null NetworkInfo is reported as disconnected.
        boolean connected = info != null && info.isConnected();
        if (netWifi) {
            if (connected) {
                notifyListeners(NetType.NET_WIFI, ConnectState.CONNECTED);
            } else {
                notifyListeners(NetType.NET_WIFI, ConnectState.DISCONNECTED);
            }
        } else if (netMobile) {
            if (connected) {
                notifyListeners(NetType.NET_MOBILE, ConnectState.CONNECTED);
            } else {
                notifyListeners(NetType.NET_MOBILE, ConnectState.DISCONNECTED);
            }
        } else {
            // Any type other than Wi-Fi or mobile maps to NET_UNKNOWN; NET_NO is never sent from
            // here.
            if (connected) {
                notifyListeners(NetType.NET_UNKNOWN, ConnectState.CONNECTED);
            } else {
                notifyListeners(NetType.NET_UNKNOWN, ConnectState.DISCONNECTED);
            }
        }
    }

    private void notifyListeners(NetType type, ConnectState state) {
        for (WeakReference<NetStateListener> ref : listeners) {
            NetStateListener listener = ref.get();
            // Collected listeners are skipped, not removed.
            if (null != listener) {
                listener.onNetStateChanged(type, state);
            }
        }
    }
}
