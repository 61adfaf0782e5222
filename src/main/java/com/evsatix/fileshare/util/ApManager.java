/*
 * Controls the device hotspot by calling WifiManager hotspot methods looked up by name through
 * reflection. Once start has registered the receiver, it passes the state of each hotspot
 * broadcast to the registered listeners. The first createAp saves the user's current hotspot
 * configuration in a static field, then turns off Wi-Fi and opens an open network with the given
 * SSID. resetAp writes that saved configuration back and clears it, and restoreWifi turns Wi-Fi
 * back on. A failed reflective call is logged and yields null, which the boolean methods report as
 * false.
 */
package com.evsatix.fileshare.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The sender's hotspot (ZED_SHARE_...), driven through WifiManager's hotspot calls; listeners get the
 * hotspot state (WIFI_AP_STATE_*) as it changes.
 */
public class ApManager {
    private static final String ACTION_AP_STATE_CHANGED = "android.net.wifi.WIFI_AP_STATE_CHANGED";
    private static final String EXTRA_AP_STATE = "wifi_state";
    /**
     * The hotspot-up state that isApActive compares getWifiApState against.
     */
    private static final int AP_STATE_ENABLED = 13;

    public interface ApListener {
        void onEvent(int state);
    }

    private final Context context = AppContext.getContext();
    private final WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    /**
     * Copy-on-write, so listeners can be added or removed while onReceive loops over them without
     * a ConcurrentModificationException.
     */
    private final CopyOnWriteArrayList<ApListener> listeners = new CopyOnWriteArrayList<>();
    private boolean started;
    /**
     * Static, so the configuration saved by the first createAp lasts across instances until
     * resetAp clears it.
     */
    private static WifiConfiguration savedConfig;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the state extra reaches listeners as -1.
            int state = intent.getIntExtra(EXTRA_AP_STATE, -1);
            for (ApListener listener : listeners) {
                listener.onEvent(state);
            }
        }
    };

    /**
     * The started flag keeps the receiver from being registered twice, and release unregisters
     * only what start registered.
     */
    public void start() {
        if (!started) {
            context.registerReceiver(receiver, new IntentFilter(ACTION_AP_STATE_CHANGED));
            started = true;
        }
    }

    public void release() {
        if (started) {
            context.unregisterReceiver(receiver);
            started = false;
        }
    }

    public boolean isStarted() {
        return started;
    }

    public void addListener(ApListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ApListener listener) {
        listeners.remove(listener);
    }

    public boolean isApEnabled() {
        Object enabled = call("isWifiApEnabled", new Class[0]);
        // A null from a failed reflective call fails the instanceof test, so the result is false.
        return enabled instanceof Boolean && (Boolean) enabled;
    }

    /** The hotspot is up (not only starting). */
    public boolean isApActive() {
        Object state = call("getWifiApState", new Class[0]);
        return state instanceof Integer && (Integer) state == AP_STATE_ENABLED;
    }

    public String getSsid() {
        WifiConfiguration config = (WifiConfiguration) call("getWifiApConfiguration", new Class[0]);
        // Strips quote characters, so a configured SSID stored as "abc" in quotes comes back as
        // abc; a null configuration or an empty SSID gives null.
        return config == null || TextUtils.isEmpty(config.SSID) ? null : config.SSID.replace("\"", "");
    }

    /** Opens an open hotspot named ssid. */
    public boolean createAp(String ssid) {
        // Saved only when nothing is saved yet, so repeated createAp calls without resetAp keep
        // the user's original settings and not a share configuration.
        if (savedConfig == null) {
            savedConfig = (WifiConfiguration) call("getWifiApConfiguration", new Class[0]);
        }
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = ssid;
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        // Wi-Fi is switched off before the hotspot is enabled; restoreWifi turns it back on later.
        if (wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(false);
        }
        return setApEnabled(config, true);
    }

    /** Opens the hotspot with its saved configuration. */
    public boolean startAp() {
        return setApEnabled((WifiConfiguration) call("getWifiApConfiguration", new Class[0]), true);
    }

    public boolean stopAp() {
        // Disabling passes a null configuration.
        return setApEnabled(null, false);
    }

    /** Puts back the hotspot settings the user had before the share hotspot. */
    public boolean resetAp() {
        if (savedConfig == null) {
            return false;
        }
        Object done = call("setWifiApConfiguration", new Class[]{WifiConfiguration.class}, savedConfig);
        // Cleared whatever the result, so a second resetAp returns false without writing again.
        savedConfig = null;
        return done instanceof Boolean && (Boolean) done;
    }

    /** Turns Wi-Fi back on once the hotspot is closed. */
    public boolean restoreWifi() {
        // Short-circuits: returns true at once if Wi-Fi is already on, and only otherwise asks for
        // it to be enabled.
        return wifiManager.isWifiEnabled() || wifiManager.setWifiEnabled(true);
    }

    private boolean setApEnabled(WifiConfiguration config, boolean enabled) {
        Object done = call("setWifiApEnabled", new Class[]{WifiConfiguration.class, boolean.class}, config, enabled);
        return done instanceof Boolean && (Boolean) done;
    }

    private Object call(String name, Class[] types, Object... args) {
        try {
            // getMethod finds only public methods with exactly these parameter types; any lookup
            // or invocation exception is logged as unavailable and null is returned.
            Method method = WifiManager.class.getMethod(name, types);
            return method.invoke(wifiManager, args);
        } catch (Exception e) {
            Logger.warn(this, "%s unavailable: %s", name, e);
            return null;
        }
    }
}
