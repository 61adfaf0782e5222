/*
 * Watches Wi-Fi on the receiving side through one broadcast receiver, registered by start and
 * removed by stop. The receiver sends three kinds of event: Wi-Fi on or off states to
 * ReceiveServerListeners, connected or disconnected to WifiConnectionListeners, and the share
 * hotspots from each finished scan to WifiListeners. startMonitor only requests a scan, and its
 * results arrive later through the scan broadcast. getHotspots filters the latest scan results by
 * SSID prefix, drops the SSID set through setNeighborSsid and removes duplicates. connect adds an
 * open network and joins it.
 */
package com.evsatix.fileshare.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.evsatix.fileshare.protocol.model.ShapHot;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Wi-Fi monitor of the receiving side: Wi-Fi state, connection to a network and the ZED_SHARE hotspots
 * found by scans, through WifiManager and ConnectivityManager.
 */
public class ReceiveServer {
    /**
     * getHotspots ignores scan results whose SSID does not start with this prefix.
     */
    private static final String SSID_PREFIX = "ZED_SHARE";

    public interface ReceiveServerListener {
        void onEvent(int state);
    }

    public interface WifiListener {
        void onHotspotsChanged(List<ShapHot> hotspots);
    }

    public interface WifiConnectionListener {
        void onConnected();

        void onDisconnected();
    }

    private final Context context;
    private final WifiManager wifiManager;
    private final ConnectivityManager connectivityManager;
    /**
     * Copy-on-write lists let listeners be added or removed, even from inside a callback, while
     * onReceive loops over them.
     */
    private final CopyOnWriteArrayList<ReceiveServerListener> listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<WifiListener> wifiListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<WifiConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private boolean running;
    /**
     * The SSID that getHotspots leaves out; while it is null nothing is left out, because equals
     * against null is false.
     */
    private String neighborSsid;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                // Passes WIFI_STATE_UNKNOWN when the extra is absent.
                int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                for (ReceiveServerListener l : listeners) l.onEvent(state);
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // A missing NetworkInfo counts as disconnected, so every connection listener gets
                // onDisconnected.
                boolean connected = info != null && info.isConnected();
                for (WifiConnectionListener l : connectionListeners) {
                    if (connected) l.onConnected();
                    else l.onDisconnected();
                }
            } else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
                // The list is built once, and every WifiListener gets that same list.
                List<ShapHot> hotspots = getHotspots();
                for (WifiListener l : wifiListeners) l.onHotspotsChanged(hotspots);
            }
        }
    };

    public ReceiveServer(Context context) {
        // Keeps the application context rather than the caller's, so an Activity passed in is not
        // held for the receiver's lifetime.
        this.context = context.getApplicationContext();
        wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public void start() {
        // The running flag prevents registering twice and makes stop do nothing when start was not
        // called.
        if (!running) {
            IntentFilter filter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            context.registerReceiver(receiver, filter);
            running = true;
        }
    }

    public void stop() {
        if (running) {
            context.unregisterReceiver(receiver);
            running = false;
        }
    }

    public boolean isRunning() {
        return running;
    }

    /** Scans for hotspots; results come to the WifiListeners. */
    public boolean startMonitor() {
        return wifiManager.startScan();
    }

    public List<ShapHot> getHotspots() {
        List<ShapHot> hotspots = new ArrayList<>();
        List<ScanResult> results = wifiManager.getScanResults();
        if (results != null) {
            for (ScanResult result : results) {
                if (result.SSID != null && result.SSID.startsWith(SSID_PREFIX) && !result.SSID.equals(neighborSsid)) {
                    ShapHot hotspot = new ShapHot(result.SSID, result.BSSID);
                    // contains relies on ShapHot's equals to drop a hotspot already added from an
                    // earlier result.
                    if (!hotspots.contains(hotspot)) hotspots.add(hotspot);
                }
            }
        }
        return hotspots;
    }

    /** The hotspot of the linked sender; it is no longer offered among the hotspots. */
    public void setNeighborSsid(String ssid) {
        neighborSsid = ssid;
    }

    /** Joins an open share hotspot. */
    public boolean connect(String ssid, String bssid) {
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration expects the SSID wrapped in double quotes, unlike the bare name that
        // scan results carry.
        config.SSID = "\"" + ssid + "\"";
        config.BSSID = bssid;
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        int networkId = wifiManager.addNetwork(config);
        // Short-circuits: if addNetwork returns -1 nothing is enabled. Passing true to
        // enableNetwork disables the other saved networks, and reconnect then starts joining. True
        // means the requests were accepted, not that the link is up; the link state arrives later
        // through the network-state broadcast.
        return networkId != -1 && wifiManager.enableNetwork(networkId, true) && wifiManager.reconnect();
    }

    public boolean isWifiEnabled() {
        return wifiManager.isWifiEnabled();
    }

    public boolean enableWifi() {
        return wifiManager.setWifiEnabled(true);
    }

    public boolean disableWifi() {
        return wifiManager.setWifiEnabled(false);
    }

    public boolean isWifiConnected() {
        // Asks ConnectivityManager directly rather than relying on the broadcasts, so it gives the
        // current state even before start is called.
        NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }

    public WifiInfo getConnectionInfo() {
        return wifiManager.getConnectionInfo();
    }

    public void addListener(ReceiveServerListener l) {
        // Null and already-registered listeners are ignored, so each listener is called once per
        // event.
        if (l != null && !listeners.contains(l)) listeners.add(l);
    }

    public void removeListener(ReceiveServerListener l) {
        listeners.remove(l);
    }

    public void addWifiListener(WifiListener l) {
        if (l != null && !wifiListeners.contains(l)) wifiListeners.add(l);
    }

    public void addConnectionListener(WifiConnectionListener l) {
        if (l != null && !connectionListeners.contains(l)) connectionListeners.add(l);
    }

    public void removeConnectionListener(WifiConnectionListener l) {
        connectionListeners.remove(l);
    }
}
